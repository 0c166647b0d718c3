/*
 * Reports the platform SeekBar class; a subclass narrows it to AppCompatSeekBar.
 */
package app.ui.viewtypes;

import android.widget.SeekBar;

public class SeekBarMatcher extends AbsSeekBarDescriptor {

    public final Class<?> viewClass26 = SeekBar.class;

    @Override
    public Class<?> getViewClass() { return this.viewClass26; }

}
