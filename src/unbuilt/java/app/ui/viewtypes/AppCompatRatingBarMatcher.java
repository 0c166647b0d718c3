/*
 * Reports AppCompatRatingBar, looked up by name when an instance is created, as its view class.
 */
package app.ui.viewtypes;

import app.support.ReflectionLookup;

public final class AppCompatRatingBarMatcher extends RatingBarTypeBase {

    public final Class<?> viewClass = ReflectionLookup.toClassOrNull("androidx.appcompat.widget.AppCompatRatingBar");

    @Override
    public final Class<?> getViewClass() { return this.viewClass; }

}
