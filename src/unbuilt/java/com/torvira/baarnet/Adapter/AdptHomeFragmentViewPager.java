/*
 * Supplies the three home-screen request tabs to a ViewPager through FragmentStatePagerAdapter and
 * keeps a handle on each tab's fragment. The constructor creates one fragment per tab and gives
 * each the ActHome reference, and getItem hands those out by position. instantiateItem replaces
 * the held reference with the fragment the pager actually attached and resets its actHome. Before
 * instantiateItem runs for a position, that position's getter returns the instance made in the
 * constructor.
 */
package com.torvira.baarnet.Adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.torvira.baarnet.Activity.ActHome;
import com.torvira.baarnet.Fragment.FrgHomeCanceledRequests;
import com.torvira.baarnet.Fragment.FrgHomeInProgressRequests;
import com.torvira.baarnet.Fragment.FrgHomeListRequests;

public class AdptHomeFragmentViewPager extends FragmentStatePagerAdapter {

    /**
     * getItem and getPageTitle both map positions through these three constants, and getCount
     * returns 3 to match.
     */
    private static final int FRAG_CANCELED = 0;
    private static final int FRAG_IN_PROGRESS = 1;
    private static final int FRAG_IN_LIST = 2;

    /**
     * One fixed instance per tab is created with the adapter, so getItem returns the same object
     * every time. After a restore, instantiateItem swaps in the fragments the pager actually uses,
     * so the getters reach the live fragment.
     */
    private final ActHome actHome;
    private FrgHomeCanceledRequests frgHomeCanceledRequests = new FrgHomeCanceledRequests();
    private FrgHomeListRequests frgHomeListRequests = new FrgHomeListRequests();
    private FrgHomeInProgressRequests frgHomeInProgressRequests = new FrgHomeInProgressRequests();

    public AdptHomeFragmentViewPager(@NonNull FragmentManager fm, ActHome actHome) {
        super(fm);
        this.actHome = actHome;
        // Each fragment receives the activity through a field assigned here, not through its
        // arguments.
        frgHomeCanceledRequests.actHome = actHome;
        frgHomeListRequests.actHome = actHome;
        frgHomeInProgressRequests.actHome = actHome;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        if (position == FRAG_CANCELED) {
            return frgHomeCanceledRequests;
        } else if (position == FRAG_IN_PROGRESS) {
            return frgHomeInProgressRequests;
        } else if (position == FRAG_IN_LIST) {
            return frgHomeListRequests;
        }
        // Reached only for positions outside 0–2, which the pager does not request while getCount
        // returns 3.
        return null;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // The superclass returns either a fragment it already tracks for this position, including
        // one recreated from saved state, or the result of getItem.
        Object item = super.instantiateItem(container, position);
        // The fragment's class, not the position, decides which field is updated and which
        // instance gets actHome set again.
        if (item instanceof FrgHomeCanceledRequests) {
            frgHomeCanceledRequests = (FrgHomeCanceledRequests) item;
            frgHomeCanceledRequests.actHome = actHome;
        } else if (item instanceof FrgHomeInProgressRequests) {
            frgHomeInProgressRequests = (FrgHomeInProgressRequests) item;
            frgHomeInProgressRequests.actHome = actHome;
        } else if (item instanceof FrgHomeListRequests) {
            frgHomeListRequests = (FrgHomeListRequests) item;
            frgHomeListRequests.actHome = actHome;
        }
        return item;
    }

    public FrgHomeCanceledRequests getFrgHomeCanceledRequests() {
        return frgHomeCanceledRequests;
    }

    public FrgHomeInProgressRequests getFrgHomeInProgressRequests() {
        return frgHomeInProgressRequests;
    }

    public FrgHomeListRequests getFrgHomeListRequests() {
        return frgHomeListRequests;
    }

    @Override
    public int getCount() {
        return 3;
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        if (position == FRAG_CANCELED) {
            return "آرشیو";
        } else if (position == FRAG_IN_PROGRESS) {
            return "جاری";
        } else if (position == FRAG_IN_LIST) {
            return "اعلام بار";
        }
        return null;
    }
}
