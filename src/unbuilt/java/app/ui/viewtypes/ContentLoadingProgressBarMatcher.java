/*
 * Reports ContentLoadingProgressBar, looked up by name when an instance is created, as its view
 * class.
 */
package app.ui.viewtypes;

import app.support.ReflectionLookup;

public final class ContentLoadingProgressBarMatcher extends ProgressBarInspector {

    public final Class<?> viewClass = ReflectionLookup.toClassOrNull("androidx.core.widget.ContentLoadingProgressBar");

    @Override
    public final Class<?> getViewClass() { return this.viewClass; }

}
