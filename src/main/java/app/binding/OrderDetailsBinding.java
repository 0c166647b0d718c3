/*
 * Holds direct references to the views of the activity_order_details layout: three buttons, two
 * LinearLayouts, a RelativeLayout, a NestedScrollView, an included toolbar binding, sixteen text
 * labels and seven divider views. Subclass constructors pass every view in the constructor's fixed
 * parameter order. The static inflate overloads reach ViewDataBinding.inflateInternal and the bind
 * overloads reach ViewDataBinding.bind, using DataBindingUtil.getDefaultComponent() when no
 * component is given. This class declares no variables or observed fields of its own.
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

public abstract class OrderDetailsBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.Button buttonPrimary;
    @NonNull
    public final android.widget.Button buttonSecondary;
    @NonNull
    public final android.widget.Button buttonTertiary;
    @NonNull
    public final android.widget.LinearLayout layoutHeader;
    @NonNull
    public final android.widget.LinearLayout layoutBody;
    /**
     * A RelativeLayout kept in its own field, apart from the root view passed as _root; the two
     * need not be the same view.
     */
    @NonNull
    public final android.widget.RelativeLayout rootView;
    @NonNull
    public final androidx.core.widget.NestedScrollView scrollContent;
    /**
     * A nested binding rather than a view; the toolbar's own views are reached through its fields.
     */
    @NonNull
    public final DefaultToolbarBinding includeToolbar;
    /**
     * This class only stores the labels and writes nothing to them.
     */
    @NonNull
    public final TextView labelTitle;
    @NonNull
    public final TextView labelStatus;
    @NonNull
    public final TextView labelDate;
    @NonNull
    public final TextView labelPrice;
    @NonNull
    public final TextView labelIncome;
    @NonNull
    public final TextView labelDropoff;
    @NonNull
    public final TextView labelDriver;
    @NonNull
    public final TextView labelVehicle;
    @NonNull
    public final TextView labelFare;
    @NonNull
    public final TextView labelDistance;
    @NonNull
    public final TextView labelDuration;
    @NonNull
    public final TextView labelNote;
    @NonNull
    public final TextView labelExtra;
    @NonNull
    public final TextView labelExtraTwo;
    @NonNull
    public final TextView labelExtraThree;
    @NonNull
    public final TextView labelExtraFour;
    /**
     * Typed as plain View, so only View methods such as setVisibility are available without a
     * cast.
     */
    @NonNull
    public final View dividerOne;
    @NonNull
    public final View dividerTwo;
    @NonNull
    public final View dividerThree;
    @NonNull
    public final View dividerFour;
    @NonNull
    public final View dividerFive;
    @NonNull
    public final View dividerSix;
    @NonNull
    public final View dividerSeven;
    /**
     * Arguments are positional and many share a type, so swapping two TextView or View arguments
     * still compiles yet binds the wrong view; subclasses must pass them in this order.
     */
    public OrderDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.Button buttonPrimary
        , android.widget.Button buttonSecondary
        , android.widget.Button buttonTertiary
        , android.widget.LinearLayout layoutHeader
        , android.widget.LinearLayout layoutBody
        , android.widget.RelativeLayout rootView
        , androidx.core.widget.NestedScrollView scrollContent
        , DefaultToolbarBinding includeToolbar
        , TextView labelTitle
        , TextView labelStatus
        , TextView labelDate
        , TextView labelPrice
        , TextView labelIncome
        , TextView labelDropoff
        , TextView labelDriver
        , TextView labelVehicle
        , TextView labelFare
        , TextView labelDistance
        , TextView labelDuration
        , TextView labelNote
        , TextView labelExtra
        , TextView labelExtraTwo
        , TextView labelExtraThree
        , TextView labelExtraFour
        , View dividerOne
        , View dividerTwo
        , View dividerThree
        , View dividerFour
        , View dividerFive
        , View dividerSix
        , View dividerSeven
    ) {
        // _localFieldCount goes to the superclass as the number of observed fields; this class
        // adds none of its own.
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonPrimary = buttonPrimary;
        this.buttonSecondary = buttonSecondary;
        this.buttonTertiary = buttonTertiary;
        this.layoutHeader = layoutHeader;
        this.layoutBody = layoutBody;
        this.rootView = rootView;
        this.scrollContent = scrollContent;
        this.includeToolbar = includeToolbar;
        this.labelTitle = labelTitle;
        this.labelStatus = labelStatus;
        this.labelDate = labelDate;
        this.labelPrice = labelPrice;
        this.labelIncome = labelIncome;
        this.labelDropoff = labelDropoff;
        this.labelDriver = labelDriver;
        this.labelVehicle = labelVehicle;
        this.labelFare = labelFare;
        this.labelDistance = labelDistance;
        this.labelDuration = labelDuration;
        this.labelNote = labelNote;
        this.labelExtra = labelExtra;
        this.labelExtraTwo = labelExtraTwo;
        this.labelExtraThree = labelExtraThree;
        this.labelExtraFour = labelExtraFour;
        this.dividerOne = dividerOne;
        this.dividerTwo = dividerTwo;
        this.dividerThree = dividerThree;
        this.dividerFour = dividerFour;
        this.dividerFive = dividerFive;
        this.dividerSix = dividerSix;
        this.dividerSeven = dividerSeven;
    }
    //static methods
    // inflate
    @NonNull
    public static OrderDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // root may be null; the view is attached to it only when attachToRoot is true.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static OrderDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as passing a null parent and attachToRoot false.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static OrderDetailsBinding inflate(
        @NonNull LayoutInflater inflater
        , @Nullable ViewGroup root
        , boolean attachToRoot
        , @Nullable Object dummy
        ) {
        // Inflates activity_order_details and casts the binding it produces; the cast throws if
        // that layout's binding is not an OrderDetailsBinding.
        return (OrderDetailsBinding) ViewDataBinding.inflateInternal(inflater
            , LayoutRes.activity_order_details, root, attachToRoot, dummy);
    }
    @Deprecated
    @NonNull
    public static OrderDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object dummy) {
        return (OrderDetailsBinding) ViewDataBinding.inflateInternal(inflater
            , LayoutRes.activity_order_details, null, false, dummy);
    }
    public static OrderDetailsBinding bind(@NonNull View view) {
        // Uses the default component, like the non-deprecated inflate overloads.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static OrderDetailsBinding bind(@NonNull View view, @Nullable Object dummy) {
        // Gets the binding for a view already inflated from activity_order_details.
        return (OrderDetailsBinding) ViewDataBinding.bind(dummy, view, LayoutRes.activity_order_details);
    }
}
