// Stand-in for ShowCaseView's listener.GuideListener (smartdevelop.ir.eram:showcaseviewlib, not
// served by Maven Central): told when a guide has been dismissed.
package smartdevelop.ir.eram.showcaseviewlib.listener;

import android.view.View;

public interface GuideListener {
    /** Called once the guide is gone, with the view it pointed at. */
    void onDismiss(View view);
}
