/*
 * Looks up the appcompat DialogTitle class when constructed and returns that stored class as the
 * view class.
 */
package app.ui.viewtypes;

import app.support.ReflectionLookup;

public final class DialogTitleType extends ViewTypeBase {
    public final Class<?> viewClass;

    public DialogTitleType() {
        viewClass = ReflectionLookup.lookup("androidx.appcompat.widget.DialogTitle");
    }

    @Override
    public final Class<?> getViewClass() {
        return viewClass;
    }
}
