/*
 * Declares typed handles for the home layout: a button, a card, a tab strip and a ViewPager2. The
 * static bind and inflate methods all pass the fragment_home layout id to ViewDataBinding, and the
 * concrete subclass supplies the four views. This class does not connect the tabs to the pager, so
 * any pairing is left to the caller.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.torvira.baarnet.AppResources;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class HomeBinding extends ViewDataBinding {

    @NonNull
    public final Button button;

    @NonNull
    public final CardView cardView;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final ViewPager2 viewPager;

    /**
     * Views are assigned by position in this exact order. The int is the observed field count,
     * passed to the superclass.
     */
    public HomeBinding(Object obj, View view, int i, Button button, CardView cardView, TabLayout tabLayout, ViewPager2 viewPager2) {
        super(obj, view, i);
        this.button = button;
        this.cardView = cardView;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager2;
    }

    /**
     * Expects the root of an already inflated fragment_home layout and returns the binding for it.
     */
    public static HomeBinding bind(@NonNull View view) {
        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static HomeBinding bindWithComponent(@NonNull View view, @Nullable Object obj) {
        // The layout id here is fragment_home, so the view must come from that layout even though
        // the class is named HomeBinding.
        return (HomeBinding) ViewDataBinding.bind(obj, view, AppResources.LayoutRes.fragment_home);
    }

    @NonNull
    public static HomeBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflateWithComponent(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static HomeBinding inflateWithParent(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // When z is true, the root is added to viewGroup. When z is false, viewGroup only supplies
        // layout parameters.
        return inflateWithParentAndComponent(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static HomeBinding inflateWithParentAndComponent(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        return (HomeBinding) ViewDataBinding.inflateInternal(layoutInflater, AppResources.LayoutRes.fragment_home, viewGroup, z, obj);
    }

    @Deprecated
    @NonNull
    public static HomeBinding inflateWithComponent(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        // The parent is null and attach is false, so root layout parameters from the XML are not
        // applied.
        return (HomeBinding) ViewDataBinding.inflateInternal(layoutInflater, AppResources.LayoutRes.fragment_home, null, false, obj);
    }
}
