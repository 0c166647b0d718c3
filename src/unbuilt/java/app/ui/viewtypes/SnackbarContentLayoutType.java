/*
 * Looks up the material SnackbarContentLayout class; this field hides LinearLayoutType's
 * LinearLayout value, so the override reports SnackbarContentLayout.
 */
package app.ui.viewtypes;

import app.support.ReflectionLookup;

public final class SnackbarContentLayoutType extends LinearLayoutType {
    public final Class<?> viewClass;

    public SnackbarContentLayoutType() {
        viewClass = ReflectionLookup.lookup("com.google.android.material.snackbar.SnackbarContentLayout");
    }

    @Override
    public final Class<?> getViewClass() {
        return viewClass;
    }
}
