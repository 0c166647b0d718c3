/*
 * Reports the platform ToggleButton class, replacing the class its parent returns.
 */
package app.ui.viewtypes;

import android.widget.ToggleButton;

public class ToggleViewTypeBase extends CompoundButtonTypeBase {

    public final Class<?> viewClass = ToggleButton.class;

    @Override
    public Class<?> getViewClass() { return this.viewClass; }

}
