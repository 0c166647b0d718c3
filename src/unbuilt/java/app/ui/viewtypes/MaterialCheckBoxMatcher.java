/*
 * Replaces the AppCompatCheckBox reported by its parent with MaterialCheckBox, looked up by name
 * at instance creation.
 */
package app.ui.viewtypes;

import app.support.ReflectionLookup;

public final class MaterialCheckBoxMatcher extends ChipGroupTypeBase {

    public final Class<?> viewClass19 = ReflectionLookup.toClassOrNull("com.google.android.material.checkbox.MaterialCheckBox");

    @Override
    public final Class<?> getViewClass() { return this.viewClass19; }

}
