/*
 * Typed holder for the four MaterialButtons of fragment_dialog_search_result: cancel order, cargo
 * announcement, reorder and telephone registration. The bind and inflate overloads that omit a
 * component fetch DataBindingUtil's default one. They delegate to deprecated overloads, which pass
 * the layout id to ViewDataBinding and cast what it returns. A subclass finds the buttons and
 * passes them into the constructor, where each is stored once in a final field.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.torvira.baarnet.R;

public abstract class DialogSearchResultBinding extends ViewDataBinding {
    @NonNull
    public final MaterialButton cancelOrderButton;
    @NonNull
    public final MaterialButton cargoAnnouncementButton;
    @NonNull
    public final MaterialButton reorderButton;
    @NonNull
    public final MaterialButton telephoneRegistrationButton;

    public static DialogSearchResultBinding bind(@NonNull View root) {
        return bind(root, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogSearchResultBinding bind(@NonNull View root, @Nullable Object component) {
        // root must be the top view of an inflated fragment_dialog_search_result, since the layout
        // id decides which binding class wraps it.
        return (DialogSearchResultBinding) ViewDataBinding.bind(component, root, R.layout.fragment_dialog_search_result);
    }

    @NonNull
    public static DialogSearchResultBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogSearchResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogSearchResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot true adds the new view to root; false returns it detached and only borrows
        // root's layout parameters.
        return (DialogSearchResultBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_dialog_search_result, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static DialogSearchResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so no parent layout parameters are applied.
        return (DialogSearchResultBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_dialog_search_result, null, false, component);
    }

    /**
     * Parameters are in alphabetical order by button, not the order the ids appear in the layout,
     * so a caller must put each button in its named slot. Swapping two would still compile because
     * they share one type.
     */
    public DialogSearchResultBinding(Object component, View root, int localFieldCount, MaterialButton cancelOrderButton, MaterialButton cargoAnnouncementButton, MaterialButton reorderButton, MaterialButton telephoneRegistrationButton) {
        super(component, root, localFieldCount);
        this.cancelOrderButton = cancelOrderButton;
        this.cargoAnnouncementButton = cargoAnnouncementButton;
        this.reorderButton = reorderButton;
        this.telephoneRegistrationButton = telephoneRegistrationButton;
    }
}
