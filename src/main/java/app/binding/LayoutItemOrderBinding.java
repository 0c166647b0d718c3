/*
 * Holds final typed references to the twenty views of a list-item layout whose fields are named
 * for order details: three action buttons, five icons, a button row and eleven text views. Static
 * methods either inflate that layout, with or without a parent, or wrap a view that was already
 * inflated. The non-deprecated methods add the default binding component and forward; the
 * deprecated ones call the library with this layout's id and cast the result.
 * LayoutItemOrderBindingImpl supplies the constructor arguments from its mapped view array.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public abstract class LayoutItemOrderBinding extends androidx.databinding.ViewDataBinding {

    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatButton btnCancelOrder;
    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatButton btnDetails;
    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatButton btnReorder;
    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivCalendar;
    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivCar;
    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivClock;
    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivDestination;
    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivOrigin;
    /**
     * The row holding the buttons; LayoutItemOrderBindingImpl casts array slot 17 to it.
     */
    @androidx.annotation.NonNull
    public final android.widget.LinearLayout llBtn;
    @androidx.annotation.NonNull
    public final TextView tvCost;
    @androidx.annotation.NonNull
    public final TextView tvDate;
    @androidx.annotation.NonNull
    public final TextView tvDestination;
    @androidx.annotation.NonNull
    public final TextView tvInsurance;
    @androidx.annotation.NonNull
    public final TextView tvOrderNumber;
    @androidx.annotation.NonNull
    public final TextView tvOrigin;
    @androidx.annotation.NonNull
    public final TextView tvStatus;
    @androidx.annotation.NonNull
    public final TextView tvTimeAgo;
    @androidx.annotation.NonNull
    public final TextView tvType;
    @androidx.annotation.NonNull
    public final TextView tvTypeTitle;
    @androidx.annotation.NonNull
    public final TextView tvWorker;


    /**
     * Parameters follow the alphabetical order of the field names, not the layout's view order. A
     * caller must pass views in exactly this order, because swapping two same-typed arguments,
     * such as tvOrigin and tvDestination, still compiles but binds the wrong views.
     */
    public LayoutItemOrderBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatButton btnCancelOrder
        , androidx.appcompat.widget.AppCompatButton btnDetails
        , androidx.appcompat.widget.AppCompatButton btnReorder
        , androidx.appcompat.widget.AppCompatImageView ivCalendar
        , androidx.appcompat.widget.AppCompatImageView ivCar
        , androidx.appcompat.widget.AppCompatImageView ivClock
        , androidx.appcompat.widget.AppCompatImageView ivDestination
        , androidx.appcompat.widget.AppCompatImageView ivOrigin
        , android.widget.LinearLayout llBtn, TextView tvCost, TextView tvDate
        , TextView tvDestination, TextView tvInsurance, TextView tvOrderNumber
        , TextView tvOrigin, TextView tvStatus, TextView tvTimeAgo
        , TextView tvType, TextView tvTypeTitle, TextView tvWorker) {
        // The base class keeps the root view and binding component; only the twenty view fields
        // are assigned here.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnCancelOrder = btnCancelOrder;
        this.btnDetails = btnDetails;
        this.btnReorder = btnReorder;
        this.ivCalendar = ivCalendar;
        this.ivCar = ivCar;
        this.ivClock = ivClock;
        this.ivDestination = ivDestination;
        this.ivOrigin = ivOrigin;
        this.llBtn = llBtn;
        this.tvCost = tvCost;
        this.tvDate = tvDate;
        this.tvDestination = tvDestination;
        this.tvInsurance = tvInsurance;
        this.tvOrderNumber = tvOrderNumber;
        this.tvOrigin = tvOrigin;
        this.tvStatus = tvStatus;
        this.tvTimeAgo = tvTimeAgo;
        this.tvType = tvType;
        this.tvTypeTitle = tvTypeTitle;
        this.tvWorker = tvWorker;
    }

    @androidx.annotation.NonNull
    public static LayoutItemOrderBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        // The result has no parent and is not attached; the caller decides where it goes.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }


    @androidx.annotation.NonNull
    public static LayoutItemOrderBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        // In a RecyclerView adapter, pass the list as root with attachToRoot false, so the item
        // gets the list's layout parameters while the list itself adds the item.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

   @Deprecated
    @androidx.annotation.NonNull
    public static LayoutItemOrderBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable Object bindingComponent) {
        // The cast holds because the library instantiates the binding registered for this layout
        // id.
        return (LayoutItemOrderBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.torvira.baarnet.AppResources.LayoutRes.layout_item_order, root, attachToRoot, bindingComponent);
    }
    @Deprecated
    @androidx.annotation.NonNull
    public static LayoutItemOrderBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable Object bindingComponent) {
        // Equivalent to the four-argument form with a null root and attachToRoot false.
        return (LayoutItemOrderBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.torvira.baarnet.AppResources.LayoutRes.layout_item_order, null, false, bindingComponent);
    }
    public static LayoutItemOrderBinding bind(@androidx.annotation.NonNull View view) {
        // Use this when the item view already exists, for example a recycled view that lost its
        // binding reference.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static LayoutItemOrderBinding bind(@androidx.annotation.NonNull View view, @androidx.annotation.Nullable Object bindingComponent) {
        // The view must be the root of this item layout for the library to build the matching
        // binding.
        return (LayoutItemOrderBinding)bind(bindingComponent, view, com.torvira.baarnet.AppResources.LayoutRes.layout_item_order);
    }

}
