/*
 * Declares typed access to the layout_item_driver_status row layout: a RelativeLayout background
 * and two TextViews, statusText and timeText. Static bind methods wrap a view that is already
 * inflated, and inflate methods inflate the layout through ViewDataBinding. Calls without a
 * component use DataBindingUtil's default one, and each result is cast to this type.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvira.baarnet.AppResources;

public abstract class DriverStatusItemBinding extends ViewDataBinding {

    @NonNull
    public final TextView statusText;

    @NonNull
    public final TextView timeText;

    @NonNull
    public final RelativeLayout backgroundView;

    /**
     * The first TextView becomes statusText and the second becomes timeText. Swapping them
     * compiles but shows each value in the other view.
     */
    public DriverStatusItemBinding(Object obj, View view, int localFieldCount, RelativeLayout relativeLayout, TextView textView, TextView textView2) {
        super(obj, view, localFieldCount);
        backgroundView = relativeLayout;
        statusText = textView;
        timeText = textView2;
    }

    public static DriverStatusItemBinding bind(@NonNull View view) {
        // The view must be the root of layout_item_driver_status, or the cast in bindWithComponent
        // fails.
        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DriverStatusItemBinding bindWithComponent(@NonNull View view, @Nullable Object obj) {
        // The cast assumes this layout id resolves to a DriverStatusItemBinding. Any other type
        // throws a ClassCastException.
        return (DriverStatusItemBinding) ViewDataBinding.bind(obj, view, AppResources.LayoutRes.layout_item_driver_status);
    }

    @NonNull
    public static DriverStatusItemBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Inflates with no parent and without attaching. A list adapter would normally use the
        // overload with a parent so the row gets its layout parameters.
        return inflateDetached(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DriverStatusItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // z is attachToParent. When it is false, viewGroup only supplies layout parameters.
        return inflateWithAttachAndComponent(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DriverStatusItemBinding inflateWithAttachAndComponent(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        return (DriverStatusItemBinding) ViewDataBinding.inflateInternal(layoutInflater, AppResources.LayoutRes.layout_item_driver_status, viewGroup, z, obj);
    }

    @Deprecated
    @NonNull
    public static DriverStatusItemBinding inflateDetached(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        // Passes null and false, so the root has no parent at return.
        return (DriverStatusItemBinding) ViewDataBinding.inflateInternal(layoutInflater, AppResources.LayoutRes.layout_item_driver_status, null, false, obj);
    }
}
