/*
 * Reports CircleImageView, looked up by name when an instance is created, as its view class.
 */
package app.ui.viewtypes;

import app.support.ReflectionLookup;

public final class CircleImageViewMatcher extends ButtonHandler {

    public final Class<?> viewClass = ReflectionLookup.toClassOrNull("androidx.swiperefreshlayout.widget.CircleImageView");

    @Override
    public final Class<?> getViewClass() { return this.viewClass; }

}
