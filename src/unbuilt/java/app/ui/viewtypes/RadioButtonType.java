/*
 * Uses RadioButton.class directly rather than a reflective lookup; AppCompatRadioButtonType
 * extends this and returns its own class.
 */
package app.ui.viewtypes;

import android.widget.RadioButton;

public class RadioButtonType extends CompoundButtonTypeBase {
    public final Class<?> viewClass;

    public RadioButtonType() {
        viewClass = RadioButton.class;
    }

    @Override
    public Class<?> getViewClass() {
        return viewClass;
    }
}
