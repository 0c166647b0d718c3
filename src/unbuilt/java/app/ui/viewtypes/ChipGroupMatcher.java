/*
 * Replaces the FlowLayout reported by its parent with ChipGroup, looked up by name at instance
 * creation.
 */
package app.ui.viewtypes;

import app.support.ReflectionLookup;

public final class ChipGroupMatcher extends FlowLayoutMatcher {

    public final Class<?> viewClass17 = ReflectionLookup.toClassOrNull("com.google.android.material.chip.ChipGroup");

    @Override
    public final Class<?> getViewClass() { return this.viewClass17; }

}
