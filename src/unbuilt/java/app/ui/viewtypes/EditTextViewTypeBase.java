/*
 * Reports the platform EditText class; subclasses narrow it to more specific text fields.
 */
package app.ui.viewtypes;

import android.widget.EditText;

public class EditTextViewTypeBase extends TextViewTypeBase {

    public final Class<?> viewClass = EditText.class;

    @Override
    public Class<?> getViewClass() { return this.viewClass; }

}
