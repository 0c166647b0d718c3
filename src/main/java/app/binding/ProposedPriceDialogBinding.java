/*
 * Declares the typed view fields for the proposed-price dialog layout and the static entry points
 * that create them. Each inflate overload fills in the default binding component, and a null
 * unattached parent where none is given, then ends in inflateInternal with the dialog layout id.
 * Each bind overload ends in ViewDataBinding.bind for a view that is already inflated.
 * ProposedPriceDialogBindingImpl supplies the views through the constructor.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class ProposedPriceDialogBinding extends ViewDataBinding {

    @NonNull
    public final androidx.appcompat.widget.AppCompatButton confirmButton;
    @NonNull
    public final android.widget.ImageView closeIcon;
    @NonNull
    public final android.widget.SeekBar priceSeekBar;
    @NonNull
    public final android.widget.TextView priceText;

    /**
     * Stores the four views handed in by a subclass; _localFieldCount sizes the base class's table
     * of observed fields.
     */
    public ProposedPriceDialogBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatButton confirmButton
        , android.widget.ImageView closeIcon
        , android.widget.SeekBar priceSeekBar
        , android.widget.TextView priceText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.confirmButton = confirmButton;
        this.closeIcon = closeIcon;
        this.priceSeekBar = priceSeekBar;
        this.priceText = priceText;
        
    }

    @NonNull
    public static ProposedPriceDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and the default component by going through the overload below.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ProposedPriceDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ProposedPriceDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Passes a null parent with attachToRoot false, so the returned view is not added to any
        // parent and gets no parent layout params.
        return inflate(inflater, null, false, bindingComponent);
    }
    @NonNull
    @Deprecated
    public static ProposedPriceDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The result is cast to this type; the layout id passed here decides which binding class
        // the library builds.
        return (ProposedPriceDialogBinding)ViewDataBinding.inflateInternal(inflater,
                com.torvira.baarnet.AppResources.LayoutRes.fragment_dialog_proposed_price, root, attachToRoot, bindingComponent);
    }

    public static ProposedPriceDialogBinding bind(@NonNull View view) {
        // For a view already inflated from the dialog layout, using the default binding component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ProposedPriceDialogBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (ProposedPriceDialogBinding)bind(bindingComponent, view,
                com.torvira.baarnet.AppResources.LayoutRes.fragment_dialog_proposed_price);
    }
}
