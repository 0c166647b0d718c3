/*
 * Builds ShowcaseView overlays that highlight one view with a title and text, block every other
 * touch and send events to the caller's listener. showUserHelper can optionally swap in
 * CustomShowcaseView as the drawer. It can also optionally move the overlay's button using getlps,
 * which pins the button to the bottom-left corner with a 16dp margin on each side.
 */
package com.torvira.baarnet.Utils;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.github.amlcurran.showcaseview.OnShowcaseEventListener;
import com.github.amlcurran.showcaseview.ShowcaseView;
import com.github.amlcurran.showcaseview.targets.ViewTarget;
import com.torvira.baarnet.BaarnetApp;

public class UserHelper {
    public static ShowcaseView showUserHelper(Activity activity , String title , String text , View anchorView , OnShowcaseEventListener listener , int style , boolean islayoutparam , boolean isDraw) {

        ViewTarget target = new ViewTarget(anchorView);
        ShowcaseView.Builder builder = new ShowcaseView.Builder(activity)
                .setContentTitle(title)
                .setContentText(text)
                .setTarget(target)
                .blockAllTouches()
                .setStyle(style)
                .withHoloShowcase()
                .setShowcaseEventListener(listener);

        if (isDraw){
            // Takes resources from the application context in BaarnetApp, not from the activity.
            builder.setShowcaseDrawer(new CustomShowcaseView(BaarnetApp.context.getResources()));
        }

        // The button position can only be set on the built view, so the layout step comes after
        // build().
        ShowcaseView sv = builder.build();

        if (islayoutparam){
            RelativeLayout.LayoutParams lp = getlps(activity);
            sv.setButtonPosition(lp);
        }
        return sv;
    }

    public static RelativeLayout.LayoutParams getlps(Activity activity){

        // set showCase button position at the left-bottom
        RelativeLayout.LayoutParams lps = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);

        lps.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        lps.addRule(RelativeLayout.ALIGN_PARENT_LEFT);

        // Converts 16dp to pixels by multiplying by screen density and truncating, e.g. density
        // 2.75 gives 44px, applied to all four sides.
        int margin = ((Number) (activity.getResources().getDisplayMetrics().density * 16)).intValue();
        lps.setMargins(margin, margin, margin, margin);

        return lps;
    }
}
