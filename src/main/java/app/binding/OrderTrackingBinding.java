/*
 * Holds typed references to every view of the activity_order_tracking layout, plus the binding of
 * its included toolbar, and offers static factories that either bind an existing view or inflate
 * the layout. The fields are final and set only in the constructor, so the concrete subclass that
 * the data binding library resolves for this layout must pass views in that constructor's
 * parameter order. Every factory ends in ViewDataBinding.bind or inflateInternal with
 * R.layout.activity_order_tracking, and the forms without a component argument pass
 * DataBindingUtil.getDefaultComponent().
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torvira.baarnet.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class OrderTrackingBinding
  extends ViewDataBinding
{
  @NonNull
  public final Button buttonAction;
  @NonNull
  public final Guideline guideline;
  @NonNull
  public final View dividerOne;
  @NonNull
  public final View dividerThree;
  @NonNull
  public final View dividerTwo;
  @NonNull
  public final FrameLayout frameMap;
  @NonNull
  public final FrameLayout frameStatus;
  @NonNull
  public final ImageView imageArrow;
  @NonNull
  public final ImageView imageCar;
  @NonNull
  public final ImageView imageDriver;
  @NonNull
  public final ImageView imageEnd;
  @NonNull
  public final ImageView imagePin;
  @NonNull
  public final ImageView imageStart;
  @NonNull
  public final LinearLayout layoutDetails;
  @NonNull
  public final RelativeLayout layoutEnd;
  @NonNull
  public final RelativeLayout rootView;
  @NonNull
  public final RelativeLayout layoutStart;
  @NonNull
  public final RecyclerView recyclerSteps;
  @NonNull
  public final TextView textAddress;
  @NonNull
  public final TextView textDate;
  @NonNull
  public final TextView textDistance;
  @NonNull
  public final TextView textExtraFour;
  @NonNull
  public final TextView textExtraOne;
  @NonNull
  public final TextView textExtraThree;
  @NonNull
  public final TextView textExtraTwo;
  @NonNull
  public final TextView textFare;
  @NonNull
  public final TextView textPrice;
  @NonNull
  public final TextView textStatus;
  @NonNull
  public final TextView textTitle;
  @NonNull
  public final DefaultToolbarBinding toolbar;
  
  /**
   * paramObject is the binding component, paramView the root view and paramInt the number of
   * observed local fields, all handed to ViewDataBinding. Parameters do not follow field order:
   * the six ImageViews become imageStart, imageEnd, imageDriver, imagePin, imageCar and imageArrow
   * in turn. paramFrameLayout is frameMap, paramFrameLayout1 is frameStatus, and the three
   * RelativeLayouts become layoutStart, layoutEnd and then rootView.
   */
  public OrderTrackingBinding(Object paramObject, View paramView, int paramInt, Button paramButton, FrameLayout paramFrameLayout, Guideline paramGuideline, ImageView paramImageView1, ImageView paramImageView2, ImageView paramImageView3, ImageView paramImageView4, ImageView paramImageView5, ImageView paramImageView6, LinearLayout paramLinearLayout, FrameLayout paramFrameLayout1, RelativeLayout paramRelativeLayout1, RelativeLayout paramRelativeLayout2, RelativeLayout paramRelativeLayout3, RecyclerView paramRecyclerView, DefaultToolbarBinding paramDefaultToolbarBinding, TextView paramTextView1, TextView paramTextView2, TextView paramTextView3, TextView paramTextView4, TextView paramTextView5, TextView paramTextView6, TextView paramTextView7, TextView paramTextView8, TextView paramTextView9, TextView paramTextView10, TextView paramTextView11, View paramView2, View paramView3, View paramView4)
  {
    super(paramObject, paramView, paramInt);
    this.buttonAction = paramButton;
    this.frameMap = paramFrameLayout;
    this.guideline = paramGuideline;
    this.imageStart = paramImageView1;
    this.imageEnd = paramImageView2;
    this.imageDriver = paramImageView3;
    this.imagePin = paramImageView4;
    this.imageCar = paramImageView5;
    this.imageArrow = paramImageView6;
    this.layoutDetails = paramLinearLayout;
    this.frameStatus = paramFrameLayout1;
    this.layoutStart = paramRelativeLayout1;
    this.layoutEnd = paramRelativeLayout2;
    this.rootView = paramRelativeLayout3;
    this.recyclerSteps = paramRecyclerView;
    // toolbar is the included layout's binding object, not a View, so its views are reached
    // through that binding's own fields.
    this.toolbar = paramDefaultToolbarBinding;
    // The eleven TextViews map in turn to title, status, date, price, address, the four extra
    // texts, fare and distance; a subclass passing them in another order silently swaps which text
    // lands where.
    this.textTitle = paramTextView1;
    this.textStatus = paramTextView2;
    this.textDate = paramTextView3;
    this.textPrice = paramTextView4;
    this.textAddress = paramTextView5;
    this.textExtraOne = paramTextView6;
    this.textExtraTwo = paramTextView7;
    this.textExtraThree = paramTextView8;
    this.textExtraFour = paramTextView9;
    this.textFare = paramTextView10;
    this.textDistance = paramTextView11;
    // paramView2 to paramView4 are the dividers; paramView itself goes only to the super call as
    // the root.
    this.dividerOne = paramView2;
    this.dividerTwo = paramView3;
    this.dividerThree = paramView4;
  }
  
  public static OrderTrackingBinding bind(@NonNull View paramView)
  {
    // Uses the default component; the view given should be the root of an inflated
    // activity_order_tracking layout.
    return bindWithComponent(paramView, DataBindingUtil.getDefaultComponent());
  }
  
  @Deprecated
  public static OrderTrackingBinding bindWithComponent(@NonNull View paramView, @Nullable Object paramObject)
  {
    // ViewDataBinding.bind looks up the concrete class registered for this layout id, so the cast
    // to this type holds.
    return (OrderTrackingBinding)ViewDataBinding.bind(paramObject, paramView, R.layout.activity_order_tracking);
  }
  
  @NonNull
  public static OrderTrackingBinding inflate(@NonNull LayoutInflater paramLayoutInflater)
  {
    // With no parent, the layout is inflated detached, so the layout_ attributes on its root are
    // not applied until it is added to a parent.
    return inflateWithComponent(paramLayoutInflater, DataBindingUtil.getDefaultComponent());
  }
  
  @NonNull
  public static OrderTrackingBinding inflate(@NonNull LayoutInflater paramLayoutInflater, @Nullable ViewGroup paramViewGroup, boolean paramBoolean)
  {
    // paramBoolean is attachToParent: true adds the inflated root to paramViewGroup at once, while
    // false uses the parent only to build layout params.
    return inflateWithComponent(paramLayoutInflater, paramViewGroup, paramBoolean, DataBindingUtil.getDefaultComponent());
  }
  
  @Deprecated
  @NonNull
  public static OrderTrackingBinding inflateWithComponent(@NonNull LayoutInflater paramLayoutInflater, @Nullable ViewGroup paramViewGroup, boolean paramBoolean, @Nullable Object paramObject)
  {
    return (OrderTrackingBinding)ViewDataBinding.inflateInternal(paramLayoutInflater, R.layout.activity_order_tracking, paramViewGroup, paramBoolean, paramObject);
  }
  
  @Deprecated
  @NonNull
  public static OrderTrackingBinding inflateWithComponent(@NonNull LayoutInflater paramLayoutInflater, @Nullable Object paramObject)
  {
    // Same as the four-argument form with a null parent and no attaching.
    return (OrderTrackingBinding)ViewDataBinding.inflateInternal(paramLayoutInflater, R.layout.activity_order_tracking, null, false, paramObject);
  }
}
