/*
 * Replaces the parent's CheckedTextView with AppCompatCheckedTextView; the parent's field is still
 * set but is no longer returned.
 */
package app.ui.viewtypes;

import app.support.ReflectionLookup;

public final class AppCompatCheckedTextViewMatcher extends CheckedTextViewMatcher {

    public final Class<?> viewClass42 = ReflectionLookup.toClassOrNull("androidx.appcompat.widget.AppCompatCheckedTextView");

    @Override
    public final Class<?> getViewClass() { return this.viewClass42; }

}
