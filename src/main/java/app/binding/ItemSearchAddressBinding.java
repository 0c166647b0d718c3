/*
 * Holds the single address text view of the layout_item_search_address layout and gives static
 * inflate and bind entry points for it. Inflate overloads end in ViewDataBinding.inflateInternal
 * and bind overloads end in ViewDataBinding.bind, both with that layout. Those without a component
 * argument pass DataBindingUtil.getDefaultComponent(), and the result is cast to this type.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvira.baarnet.AppResources.LayoutRes;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class ItemSearchAddressBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvAddress;
    /**
     * tvAddress is final and set only here, from the view the subclass found.
     */
    public ItemSearchAddressBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView tvAddress
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvAddress = tvAddress;
    }
    //static methods
    // inflate
    @NonNull
    public static ItemSearchAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // root may be null; the view is added to it only when attachToRoot is true.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemSearchAddressBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as a null parent with attachToRoot false.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemSearchAddressBinding inflate(
        @NonNull LayoutInflater inflater
        , @Nullable ViewGroup root
        , boolean attachToRoot
        , @Nullable Object dummy
        ) {
        return (ItemSearchAddressBinding) ViewDataBinding.inflateInternal(inflater
            , LayoutRes.layout_item_search_address, root, attachToRoot, dummy);
    }
    @Deprecated
    @NonNull
    public static ItemSearchAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object dummy) {
        return (ItemSearchAddressBinding) ViewDataBinding.inflateInternal(inflater
            , LayoutRes.layout_item_search_address, null, false, dummy);
    }
    public static ItemSearchAddressBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemSearchAddressBinding bind(@NonNull View view, @Nullable Object dummy) {
        // Returns the binding for a view already inflated from this layout rather than inflating a
        // new one.
        return (ItemSearchAddressBinding) ViewDataBinding.bind(dummy, view, LayoutRes.layout_item_search_address);
    }
}
