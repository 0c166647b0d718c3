/*
 * Holds typed references to every view in the invoice layout, from buttons, switches and an entry
 * field to the price, discount and fee text, plus the nested toolbar binding. Instances are not
 * built here. The bind and inflate methods pass the activity_invoice layout id to ViewDataBinding,
 * and the concrete subclass made for that layout hands the views to the constructor in one fixed
 * positional order. The non-deprecated methods differ from their deprecated counterparts only in
 * supplying DataBindingUtil's default component. Every path therefore ends in either
 * ViewDataBinding.bind or inflateInternal.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torvira.baarnet.AppResources;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class ActivityInvoiceBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatButton addDestinationButton;

    @NonNull
    public final AppCompatButton cancelButton;

    @NonNull
    public final Button shareButton;

    @NonNull
    public final Button closeButton;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final CardView summaryCard;

    /**
     * This is a plain EditText. Nothing in this class reads or validates its text, so any checks
     * on the entered value belong to the code that uses the binding.
     */
    @NonNull
    public final EditText codeEditText;

    /**
     * Guidelines are zero-size ConstraintLayout positioning aids. The start and end guidelines are
     * exposed here, but they draw nothing and hold no content.
     */
    @NonNull
    public final Guideline startGuideline;

    @NonNull
    public final Guideline endGuideline;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final ImageView logoImage;

    @NonNull
    public final LinearLayout itemsLayout;

    @NonNull
    public final LinearLayout totalsLayout;

    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final RecyclerView itemsRecycler;

    /**
     * The three SwitchCompat fields are exposed only as views. No binding variable drives their
     * checked state in this class, so a caller must read and set it directly.
     */
    @NonNull
    public final SwitchCompat taxSwitch;

    @NonNull
    public final SwitchCompat codeChip;

    @NonNull
    public final SwitchCompat notifySwitch;

    /**
     * This field holds a child binding, not a view. The toolbar's own views are reached through
     * its fields.
     */
    @NonNull
    public final DefaultToolbarBinding toolbarBinding;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView dateText;

    @NonNull
    public final TextView tvPrice;

    @NonNull
    public final TextView statusText;

    @NonNull
    public final TextView amountText;

    @NonNull
    public final TextView tvOrderCost;

    @NonNull
    public final TextView tvDiscount;

    @NonNull
    public final TextView tvRandomCost;

    @NonNull
    public final TextView feeText;

    @NonNull
    public final TextView noteText;

    @NonNull
    public final TextView footerText;

    /**
     * Arguments are assigned strictly by position. The twelve TextViews map in sequence from
     * titleText to footerText, so reordering parameters would silently swap which view each field
     * points at.
     */
    public ActivityInvoiceBinding(Object obj, View view, int i, AppCompatButton appCompatButton, AppCompatButton appCompatButton2, Button button, Button button2, ConstraintLayout constraintLayout, CardView cardView, EditText editText, Guideline guideline, Guideline guideline2, ImageView imageView, ImageView imageView2, LinearLayout linearLayout, LinearLayout linearLayout2, RelativeLayout relativeLayout, RecyclerView recyclerView, SwitchCompat switchCompat, SwitchCompat switchCompat2, SwitchCompat switchCompat3, DefaultToolbarBinding defaultToolbarBinding, TextView textView, TextView textView2, TextView textView3, TextView textView4, TextView textView5, TextView textView6, TextView textView7, TextView textView8, TextView textView9, TextView textView10, TextView textView11, TextView textView12) {
        // The int is the number of observed local fields and is passed to ViewDataBinding
        // unchanged.
        super(obj, view, i);
        this.addDestinationButton = appCompatButton;
        this.cancelButton = appCompatButton2;
        this.shareButton = button;
        this.closeButton = button2;
        this.contentLayout = constraintLayout;
        this.summaryCard = cardView;
        this.codeEditText = editText;
        this.startGuideline = guideline;
        this.endGuideline = guideline2;
        this.iconImage = imageView;
        this.logoImage = imageView2;
        this.itemsLayout = linearLayout;
        this.totalsLayout = linearLayout2;
        this.rootView = relativeLayout;
        this.itemsRecycler = recyclerView;
        this.taxSwitch = switchCompat;
        this.codeChip = switchCompat2;
        this.notifySwitch = switchCompat3;
        this.toolbarBinding = defaultToolbarBinding;
        this.titleText = textView;
        this.subtitleText = textView2;
        this.dateText = textView3;
        this.tvPrice = textView4;
        this.statusText = textView5;
        this.amountText = textView6;
        this.tvOrderCost = textView7;
        this.tvDiscount = textView8;
        this.tvRandomCost = textView9;
        this.feeText = textView10;
        this.noteText = textView11;
        this.footerText = textView12;
    }

    /**
     * Expects the root view of an already inflated activity_invoice layout and returns the binding
     * for it, using the default component.
     */
    public static ActivityInvoiceBinding bind(@NonNull View view) {
        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityInvoiceBinding bindWithComponent(@NonNull View view, @Nullable Object obj) {
        // The layout id tells ViewDataBinding which layout the view must come from. obj is the
        // component used for any binding adapters, and it may be null.
        return (ActivityInvoiceBinding) ViewDataBinding.bind(obj, view, AppResources.LayoutRes.activity_invoice);
    }

    @NonNull
    public static ActivityInvoiceBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Inflates with no parent, taking the default component.
        return inflateWithComponent(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityInvoiceBinding inflateWithParent(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // When z is true, the inflated root is added to viewGroup. When z is false, viewGroup only
        // supplies layout parameters, and the caller adds the view itself.
        return inflateWithParentAndComponent(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityInvoiceBinding inflateWithParentAndComponent(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        return (ActivityInvoiceBinding) ViewDataBinding.inflateInternal(layoutInflater, AppResources.LayoutRes.activity_invoice, viewGroup, z, obj);
    }

    @Deprecated
    @NonNull
    public static ActivityInvoiceBinding inflateWithComponent(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        // Because the parent is null and attach is false, layout parameters declared on the root
        // element are not applied when it is inflated.
        return (ActivityInvoiceBinding) ViewDataBinding.inflateInternal(layoutInflater, AppResources.LayoutRes.activity_invoice, null, false, obj);
    }
}
