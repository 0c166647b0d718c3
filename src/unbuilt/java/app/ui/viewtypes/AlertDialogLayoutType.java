/*
 * Looks up the internal AlertDialogLayout class; its own field hides LinearLayoutType's
 * LinearLayout value, which getViewClass no longer returns.
 */
package app.ui.viewtypes;

import app.support.ReflectionLookup;

public final class AlertDialogLayoutType extends LinearLayoutType {
    public final Class<?> viewClass;

    public AlertDialogLayoutType() {
        viewClass = ReflectionLookup.lookup("com.android.internal.widget.AlertDialogLayout");
    }

    @Override
    public final Class<?> getViewClass() {
        return viewClass;
    }
}
