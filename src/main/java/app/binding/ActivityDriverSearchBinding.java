/*
 * Declares typed view handles for the driver search screen, along with the static entry points
 * that produce them. Every inflate or bind variant ends in one of two ViewDataBinding calls that
 * use the activity_driver_search layout id. Each variant passes either the caller's component or
 * DataBindingUtil's default component. The concrete subclass created for that layout locates the
 * views and fills these final fields through the constructor.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.torvira.baarnet.AppResources;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class ActivityDriverSearchBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatButton searchButton;

    @NonNull
    public final LottieAnimationView ivGift;

    @NonNull
    public final RelativeLayout rootLayout;

    /**
     * This field holds a nested binding for the included toolbar layout, not a view. The toolbar's
     * own views are reached through its fields, and the subclass forwards lifecycle, invalidation
     * and execution to it.
     */
    @NonNull
    public final DefaultToolbarBinding toolbarBinding;

    @NonNull
    public final TextView emptyText;

    /**
     * The int goes unchanged to ViewDataBinding as the count of observed local fields. The view
     * arguments arrive already located and are assigned strictly by position, so a caller must
     * keep this order.
     */
    public ActivityDriverSearchBinding(Object obj, View view, int i, AppCompatButton appCompatButton, LottieAnimationView lottieAnimationView, RelativeLayout relativeLayout, DefaultToolbarBinding defaultToolbarBinding, TextView textView) {
        super(obj, view, i);
        this.searchButton = appCompatButton;
        this.ivGift = lottieAnimationView;
        this.rootLayout = relativeLayout;
        this.toolbarBinding = defaultToolbarBinding;
        this.emptyText = textView;
    }

    /**
     * Expects the root view of an already inflated activity_driver_search layout and returns the
     * binding for it.
     */
    public static ActivityDriverSearchBinding bind(@NonNull View view) {
        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityDriverSearchBinding bindWithComponent(@NonNull View view, @Nullable Object obj) {
        return (ActivityDriverSearchBinding) ViewDataBinding.bind(obj, view, AppResources.LayoutRes.activity_driver_search);
    }

    @NonNull
    public static ActivityDriverSearchBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflateWithComponent(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityDriverSearchBinding inflateWithParent(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        return inflateWithParentAndComponent(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityDriverSearchBinding inflateWithParentAndComponent(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        return (ActivityDriverSearchBinding) ViewDataBinding.inflateInternal(layoutInflater, AppResources.LayoutRes.activity_driver_search, viewGroup, z, obj);
    }

    @Deprecated
    @NonNull
    public static ActivityDriverSearchBinding inflateWithComponent(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        // There is no parent and no attach here, so layout parameters declared on the root element
        // are not applied when it is inflated.
        return (ActivityDriverSearchBinding) ViewDataBinding.inflateInternal(layoutInflater, AppResources.LayoutRes.activity_driver_search, null, false, obj);
    }
}
