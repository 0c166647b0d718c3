/*
 * Resolves the material Chip class by reflective lookup in the constructor and returns that stored
 * class from getViewClass.
 */
package app.ui.viewtypes;

import app.support.ReflectionLookup;

public final class ChipType extends ChipGroupTypeBase {
    public final Class<?> viewClass;

    public ChipType() {
        viewClass = ReflectionLookup.lookup("com.google.android.material.chip.Chip");
    }

    @Override
    public final Class<?> getViewClass() {
        return viewClass;
    }
}
