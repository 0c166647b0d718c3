/*
 * Declares typed handles for a gift card item layout: two icons and a title text. Every bind and
 * inflate path resolves the layout_item_gift_card layout id through ViewDataBinding, using either
 * the caller's component or the default one. The concrete subclass built for that layout passes
 * the three views to the constructor.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvira.baarnet.AppResources;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class ItemGiftCardBinding extends ViewDataBinding {

    @NonNull
    public final ImageView leftIcon;

    @NonNull
    public final ImageView rightIcon;

    @NonNull
    public final TextView titleText;

    /**
     * The two ImageViews are assigned by position, the first to leftIcon and the second to
     * rightIcon. Swapping the arguments swaps the fields.
     */
    public ItemGiftCardBinding(Object obj, View view, int i, ImageView imageView, ImageView imageView2, TextView textView) {
        super(obj, view, i);
        this.leftIcon = imageView;
        this.rightIcon = imageView2;
        this.titleText = textView;
    }

    /**
     * Expects the root of an already inflated layout_item_gift_card layout and returns the binding
     * for it.
     */
    public static ItemGiftCardBinding bind(@NonNull View view) {
        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemGiftCardBinding bindWithComponent(@NonNull View view, @Nullable Object obj) {
        // obj is the component used for binding adapters, and it may be null.
        return (ItemGiftCardBinding) ViewDataBinding.bind(obj, view, AppResources.LayoutRes.layout_item_gift_card);
    }

    @NonNull
    public static ItemGiftCardBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflateWithComponent(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemGiftCardBinding inflateWithParent(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // Passing the list item's parent with z false gives the root correct layout parameters
        // without adding it to the parent.
        return inflateWithParentAndComponent(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemGiftCardBinding inflateWithParentAndComponent(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        return (ItemGiftCardBinding) ViewDataBinding.inflateInternal(layoutInflater, AppResources.LayoutRes.layout_item_gift_card, viewGroup, z, obj);
    }

    @Deprecated
    @NonNull
    public static ItemGiftCardBinding inflateWithComponent(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        // With no parent, layout parameters declared on the item's root element are not applied
        // when it is inflated.
        return (ItemGiftCardBinding) ViewDataBinding.inflateInternal(layoutInflater, AppResources.LayoutRes.layout_item_gift_card, null, false, obj);
    }
}
