/*
 * Typed view references for fragment_search_address: a search input, an address RecyclerView, five
 * city text views and the included toolbar binding. Static factories bind or inflate that layout
 * and cast the result. Subclasses fill the final fields through the constructor, whose five text
 * view parameters run Isfahan, Qazvin, Qom, Tabriz and then Tehran.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torvira.baarnet.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class SearchAddressBinding
  extends ViewDataBinding
{
  @NonNull
  public final RecyclerView addressList;
  @NonNull
  public final EditText searchInput;
  @NonNull
  public final TextView isfahanText;
  @NonNull
  public final TextView qazvinText;
  @NonNull
  public final TextView qomText;
  @NonNull
  public final TextView tabrizText;
  @NonNull
  public final TextView tehranText;
  @NonNull
  public final DefaultToolbarBinding toolbar;
  
  /**
   * paramInt is the number of observed local fields; SearchAddressBindingImpl passes 1, keeping
   * field 0 for the toolbar.
   */
  public SearchAddressBinding(Object paramObject, View paramView, int paramInt, EditText paramEditText, RecyclerView paramRecyclerView, DefaultToolbarBinding paramDefaultToolbarBinding, TextView paramTextView1, TextView paramTextView2, TextView paramTextView3, TextView paramTextView4, TextView paramTextView5)
  {
    super(paramObject, paramView, paramInt);
    this.searchInput = paramEditText;
    this.addressList = paramRecyclerView;
    // toolbar holds the included layout's binding rather than a View.
    this.toolbar = paramDefaultToolbarBinding;
    this.isfahanText = paramTextView1;
    this.qazvinText = paramTextView2;
    this.qomText = paramTextView3;
    this.tabrizText = paramTextView4;
    this.tehranText = paramTextView5;
  }
  
  public static SearchAddressBinding bind(@NonNull View paramView)
  {
    // Uses the default component; the view should be the root of fragment_search_address.
    return bindWithComponent(paramView, DataBindingUtil.getDefaultComponent());
  }
  
  @Deprecated
  public static SearchAddressBinding bindWithComponent(@NonNull View paramView, @Nullable Object paramObject)
  {
    // The layout id selects the registered concrete subclass, so the cast holds.
    return (SearchAddressBinding)ViewDataBinding.bind(paramObject, paramView, R.layout.fragment_search_address);
  }
  
  @NonNull
  public static SearchAddressBinding inflate(@NonNull LayoutInflater paramLayoutInflater)
  {
    // Detached inflate: the root's layout_ attributes apply only once it has a parent.
    return inflateWithComponent(paramLayoutInflater, DataBindingUtil.getDefaultComponent());
  }
  
  @NonNull
  public static SearchAddressBinding inflate(@NonNull LayoutInflater paramLayoutInflater, @Nullable ViewGroup paramViewGroup, boolean paramBoolean)
  {
    // With paramBoolean true the root is added to paramViewGroup at once; otherwise the parent
    // only supplies layout params.
    return inflateWithComponent(paramLayoutInflater, paramViewGroup, paramBoolean, DataBindingUtil.getDefaultComponent());
  }
  
  @Deprecated
  @NonNull
  public static SearchAddressBinding inflateWithComponent(@NonNull LayoutInflater paramLayoutInflater, @Nullable ViewGroup paramViewGroup, boolean paramBoolean, @Nullable Object paramObject)
  {
    return (SearchAddressBinding)ViewDataBinding.inflateInternal(paramLayoutInflater, R.layout.fragment_search_address, paramViewGroup, paramBoolean, paramObject);
  }
  
  @Deprecated
  @NonNull
  public static SearchAddressBinding inflateWithComponent(@NonNull LayoutInflater paramLayoutInflater, @Nullable Object paramObject)
  {
    // Same as the four-argument form with a null parent and false.
    return (SearchAddressBinding)ViewDataBinding.inflateInternal(paramLayoutInflater, R.layout.fragment_search_address, null, false, paramObject);
  }
}
