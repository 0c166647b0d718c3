/*
 * Resolves the material MaterialTextView class by reflective lookup in the constructor and returns
 * that stored class from getViewClass.
 */
package app.ui.viewtypes;

import app.support.ReflectionLookup;

public final class MaterialTextViewType extends ViewTypeBase {
    public final Class<?> viewClass;

    public MaterialTextViewType() {
        viewClass = ReflectionLookup.lookup("com.google.android.material.textview.MaterialTextView");
    }

    @Override
    public final Class<?> getViewClass() {
        return viewClass;
    }
}
