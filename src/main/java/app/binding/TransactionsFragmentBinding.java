/*
 * Typed access to the views of fragment_transactions. These are a ConstraintLayout exposed as
 * rootView, the transactions RecyclerView, the SwipeRefreshLayout and the emptyText TextView.
 * Overloads of bind and inflate that take no component use DataBindingUtil's default one. They
 * forward to deprecated overloads, which pass the layout id to ViewDataBinding and cast the
 * result. A concrete subclass passes the four views into the constructor, where each is stored
 * once in a final field.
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
import com.torvira.baarnet.R;

public abstract class TransactionsFragmentBinding extends ViewDataBinding {
    /**
     * Despite its name, this is the ConstraintLayout found by the root_view id, a descendant of
     * the inflated root rather than the root itself.
     */
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final RecyclerView transactionsList;
    @NonNull
    public final SwipeRefreshLayout refreshLayout;
    @NonNull
    public final TextView emptyText;

    public static TransactionsFragmentBinding bind(@NonNull View root) {
        return bind(root, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static TransactionsFragmentBinding bind(@NonNull View root, @Nullable Object component) {
        // root must be the top view of an inflated fragment_transactions; the layout id picks the
        // binding class.
        return (TransactionsFragmentBinding) ViewDataBinding.bind(component, root, R.layout.fragment_transactions);
    }

    @NonNull
    public static TransactionsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static TransactionsFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static TransactionsFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only supplies layout parameters and the view comes back
        // detached; with true, it is added to root.
        return (TransactionsFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_transactions, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static TransactionsFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflated without a parent, so no parent layout parameters apply.
        return (TransactionsFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_transactions, null, false, component);
    }

    /**
     * Parameter order is fixed by the subclass call; refreshLayout here is the layout's root view,
     * not rootView.
     */
    public TransactionsFragmentBinding(Object component, View root, int localFieldCount, ConstraintLayout rootLayout, RecyclerView transactionsList, SwipeRefreshLayout refreshLayout, TextView emptyText) {
        super(component, root, localFieldCount);
        // The rootLayout parameter fills the rootView field; the names differ, so callers must
        // match by position, not by name.
        this.rootView = rootLayout;
        this.transactionsList = transactionsList;
        this.refreshLayout = refreshLayout;
        this.emptyText = emptyText;
    }
}
