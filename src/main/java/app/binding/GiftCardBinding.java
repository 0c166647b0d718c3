/*
 * Declares typed access to the fragment_gift_card layout: an AppCompatEditText and
 * AppCompatButton, a LinearLayout, a SpinKitView progress indicator, a RelativeLayout, a
 * RecyclerView list and an empty-state TextView. Static bind methods wrap a view that is already
 * inflated, and inflate methods build the layout through ViewDataBinding.inflateInternal.
 * Overloads without a component supply DataBindingUtil's default component. Every factory casts
 * its result to this type, so the layout id must resolve to a GiftCardBinding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.github.ybq.android.spinkit.SpinKitView;
import com.torvira.baarnet.AppResources;

public abstract class GiftCardBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout linearLayout;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView emptyView;

    /**
     * A SpinKitView from the SpinKit library, not a platform ProgressBar, so only that view's own
     * API applies to it.
     */
    @NonNull
    public final SpinKitView progressbar;

    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final AppCompatButton button;

    @NonNull
    public final AppCompatEditText editText;

    /**
     * Views arrive in the order button, editText, LinearLayout, SpinKitView, RelativeLayout,
     * RecyclerView, TextView. This order differs from the field order and must be kept by
     * subclasses.
     */
    public GiftCardBinding(Object obj, View view, int localFieldCount, AppCompatButton button, AppCompatEditText editText,
                           LinearLayout linearLayout, SpinKitView spinKitView,
                           RelativeLayout relativeLayout,
                           RecyclerView recyclerView,
                           TextView textView) {
        super(obj, view, localFieldCount);
        this.button = button;
        this.editText = editText;
        this.linearLayout = linearLayout;
        this.progressbar = spinKitView;
        this.rootView = relativeLayout;
        this.recyclerView = recyclerView;
        this.emptyView = textView;
    }

    public static GiftCardBinding bind(@NonNull View view) {
        // The view must be the root of fragment_gift_card for the cast in bindWithComponent to
        // succeed.
        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static GiftCardBinding bindWithComponent(@NonNull View view, @Nullable Object obj) {
        // The cast assumes the layout id resolves to a GiftCardBinding. Otherwise a
        // ClassCastException is thrown.
        return (GiftCardBinding) ViewDataBinding.bind(obj, view, AppResources.LayoutRes.fragment_gift_card);
    }

    @NonNull
    public static GiftCardBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Inflates detached, with a null parent and attachToParent false. The caller places the
        // root view.
        return inflateDetached(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static GiftCardBinding inflateWithAttach(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // z is attachToParent. When it is true, the inflated root is added to viewGroup at once.
        return inflateWithAttachAndComponent(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static GiftCardBinding inflateWithAttachAndComponent(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        return (GiftCardBinding) ViewDataBinding.inflateInternal(layoutInflater, AppResources.LayoutRes.fragment_gift_card, viewGroup, z, obj);
    }

    @Deprecated
    @NonNull
    public static GiftCardBinding inflateDetached(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        // Always passes a null parent and false, and forwards obj as the binding component.
        return (GiftCardBinding) ViewDataBinding.inflateInternal(layoutInflater, AppResources.LayoutRes.fragment_gift_card, null, false, obj);
    }
}
