/*
 * Looks up the appcompat ButtonBarLayout class; this field hides LinearLayoutType's LinearLayout
 * value, so getViewClass reports ButtonBarLayout.
 */
package app.ui.viewtypes;

import app.support.ReflectionLookup;

public final class ButtonBarLayoutType extends LinearLayoutType {
    public final Class<?> viewClass;

    public ButtonBarLayoutType() {
        viewClass = ReflectionLookup.lookup("androidx.appcompat.widget.ButtonBarLayout");
    }

    @Override
    public final Class<?> getViewClass() {
        return viewClass;
    }
}
