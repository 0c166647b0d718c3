/*
 * Holds typed references to the confirm button, count field, close icon and support text of the
 * worker-count dialog layout. It offers static entry points that inflate that layout or bind to a
 * view that is already inflated. Each overload without a component forwards to its deprecated twin
 * with DataBindingUtil's default component. That twin hands the fragment_dialog_worker_count
 * layout id to ViewDataBinding and casts the result to this type.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvira.baarnet.AppResources;

public abstract class WorkerCountDialogBinding extends ViewDataBinding {

  @NonNull

  public final AppCompatButton btnConfirm;

  @NonNull

  public final EditText etCount;

  @NonNull

  public final ImageView ivClose;

  @NonNull

  public final TextView tvSupport;

  /**
   * The argument order is button, edit text, close icon, support text. The subclass passes
   * bindings[4], [2], [1] and [3] in that order, matching the slots its id table assigns.
   */
  public WorkerCountDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton btnConfirm, EditText etCount, ImageView ivClose, TextView tvSupport) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnConfirm = btnConfirm;
    this.etCount = etCount;
    this.ivClose = ivClose;
    this.tvSupport = tvSupport;
  }

  @NonNull
  public static WorkerCountDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WorkerCountDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and a false attach flag mean the returned root view is not added to any
    // container.
    return (WorkerCountDialogBinding)ViewDataBinding.inflateInternal(inflater,
        AppResources.LayoutRes.fragment_dialog_worker_count, null, false, component);
  }

  @NonNull
  public static WorkerCountDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WorkerCountDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (WorkerCountDialogBinding)ViewDataBinding.inflateInternal(inflater, AppResources.LayoutRes.fragment_dialog_worker_count, root, attachToRoot, component);
  }

  public static WorkerCountDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WorkerCountDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells ViewDataBinding which binding to build for the given view.
    return (WorkerCountDialogBinding)bind(component, view, AppResources.LayoutRes.fragment_dialog_worker_count);
  }
}
