/*
 * Resolves the internal DialogViewAnimator class by reflective lookup at construction and hands it
 * back from getViewClass.
 */
package app.ui.viewtypes;

import app.support.ReflectionLookup;

public final class DialogViewAnimatorType extends AnimatorViewTypeBase {
    public final Class<?> viewClass;

    public DialogViewAnimatorType() {
        viewClass = ReflectionLookup.lookup("com.android.internal.widget.DialogViewAnimator");
    }

    @Override
    public final Class<?> getViewClass() {
        return viewClass;
    }
}
