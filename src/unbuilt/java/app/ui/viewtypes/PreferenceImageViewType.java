/*
 * Resolves the preference library's internal PreferenceImageView class at construction and returns
 * that stored class as this handler's view class.
 */
package app.ui.viewtypes;

import app.support.ReflectionLookup;

public final class PreferenceImageViewType extends PreferenceViewTypeBase {
    public final Class<?> viewClass;

    public PreferenceImageViewType() {
        viewClass = ReflectionLookup.lookup("androidx.preference.internal.PreferenceImageView");
    }

    @Override
    public final Class<?> getViewClass() {
        return viewClass;
    }
}
