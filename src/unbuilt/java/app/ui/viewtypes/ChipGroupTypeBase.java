/*
 * Reports AppCompatCheckBox, looked up by name, replacing the platform CheckBox its parent
 * returns.
 */
package app.ui.viewtypes;

import app.support.ReflectionLookup;

public class ChipGroupTypeBase extends CheckBoxMatcher {

    public final Class<?> viewClass18 = ReflectionLookup.toClassOrNull("androidx.appcompat.widget.AppCompatCheckBox");

    @Override
    public Class<?> getViewClass() { return this.viewClass18; }

}
