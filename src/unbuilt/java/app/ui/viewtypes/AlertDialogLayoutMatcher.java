/*
 * Narrows the inherited view class to AlertDialogLayout, looked up by name when an instance is
 * created.
 */
package app.ui.viewtypes;

import app.support.ReflectionLookup;

public final class AlertDialogLayoutMatcher extends LinearLayoutCompatType {

    public final Class<?> viewClass36 = ReflectionLookup.toClassOrNull("androidx.appcompat.widget.AlertDialogLayout");

    @Override
    public final Class<?> getViewClass() { return this.viewClass36; }

}
