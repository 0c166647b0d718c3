/*
 * Reports the platform RadioGroup class, replacing the class its parent returns.
 */
package app.ui.viewtypes;

import android.widget.RadioGroup;

public final class RadioGroupMatcher extends LinearLayoutType {

    public final Class<?> viewClass22 = RadioGroup.class;

    @Override
    public final Class<?> getViewClass() { return this.viewClass22; }

}
