/*
 * Declares typed access to the fragment_archive_orders layout: a RecyclerView list, a
 * SwipeRefreshLayout, an empty-state TextView and a ConstraintLayout. Static factories either bind
 * a view that is already inflated or inflate the layout through ViewDataBinding. When no component
 * is given, they use DataBindingUtil's default component. The inflate overload that takes a
 * ViewGroup and a flag is the one that can attach to a parent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.torvira.baarnet.AppResources;

public abstract class ArchiveOrdersBinding extends ViewDataBinding {

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView emptyView;

  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Views arrive in the order ConstraintLayout, RecyclerView, SwipeRefreshLayout, TextView, which
   * differs from the field order. Each one is stored as passed.
   */
  public ArchiveOrdersBinding(Object object, View view, int localFieldCount, ConstraintLayout constraintLayout,
                              RecyclerView recyclerView,
                              SwipeRefreshLayout swipeRefreshLayout, TextView textView) {
    super(object, view, localFieldCount);
    rootView = constraintLayout;
    this.recyclerView = recyclerView;
    swipeRefresh = swipeRefreshLayout;
    emptyView = textView;
  }

  public static ArchiveOrdersBinding bind(@NonNull View view) {
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ArchiveOrdersBinding bindWithComponent(@NonNull View view, @Nullable Object obj) {
    // The cast assumes the layout id resolves to an ArchiveOrdersBinding. If it resolves to
    // another type, a ClassCastException is thrown.
    return (ArchiveOrdersBinding) ViewDataBinding.bind(obj, view, AppResources.LayoutRes.fragment_archive_orders);
  }

  @NonNull
  public static ArchiveOrdersBinding inflate(@NonNull LayoutInflater layoutInflater) {
    // Inflates detached, with a null parent and no attaching. The caller places the root view.
    return inflateDetached(layoutInflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ArchiveOrdersBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
    // z is attachToParent. When it is false, viewGroup only supplies layout parameters for the
    // root.
    return inflateWithAttachAndComponent(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ArchiveOrdersBinding inflateWithAttachAndComponent(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
    return (ArchiveOrdersBinding) ViewDataBinding.inflateInternal(layoutInflater, AppResources.LayoutRes.fragment_archive_orders, viewGroup, z, obj);
  }

  @Deprecated
  @NonNull
  public static ArchiveOrdersBinding inflateDetached(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
    // Always passes a null parent and false, whatever the caller wants, and forwards obj as the
    // binding component.
    return (ArchiveOrdersBinding) ViewDataBinding.inflateInternal(layoutInflater, AppResources.LayoutRes.fragment_archive_orders, null, false, obj);
  }
}
