/*
 * Reports the platform ViewAnimator class, replacing the FrameLayout class its parent returns.
 */
package app.ui.viewtypes;

import android.widget.ViewAnimator;

public class AnimatorViewTypeBase extends FrameViewTypeBase {

    public final Class<?> viewClass16 = ViewAnimator.class;

    @Override
    public Class<?> getViewClass() { return this.viewClass16; }

}
