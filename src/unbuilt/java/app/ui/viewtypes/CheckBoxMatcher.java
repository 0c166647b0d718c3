/*
 * Reports the platform CheckBox class; subclasses override it with their own classes.
 */
package app.ui.viewtypes;

import android.widget.CheckBox;

public class CheckBoxMatcher extends CompoundButtonTypeBase {

    public final Class<?> viewClass = CheckBox.class;

    @Override
    public Class<?> getViewClass() { return this.viewClass; }

}
