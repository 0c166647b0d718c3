/*
 * Reports the nested Snackbar$SnackbarLayout class, looked up by name at instance creation,
 * replacing FrameLayout.
 */
package app.ui.viewtypes;

import app.support.ReflectionLookup;

public final class SnackbarLayoutMatcher extends FrameViewTypeBase {

    public final Class<?> viewClass12 = ReflectionLookup.toClassOrNull("com.google.android.material.snackbar.Snackbar$SnackbarLayout");

    @Override
    public final Class<?> getViewClass() { return this.viewClass12; }

}
