/*
 * Looks up ActionMenuView at construction; this field hides the LinearLayout class kept by
 * LinearLayoutType, and the override returns this one.
 */
package app.ui.viewtypes;

import app.support.ReflectionLookup;

public final class ActionMenuViewType extends LinearLayoutType {
    public final Class<?> viewClass;

    public ActionMenuViewType() {
        viewClass = ReflectionLookup.lookup("android.widget.ActionMenuView");
    }

    @Override
    public final Class<?> getViewClass() {
        return viewClass;
    }
}
