/*
 * Typed access to the action button, signature image and hint text of the
 * fragment_dialog_signature layout. The bind and inflate overloads without a component argument
 * use DataBindingUtil's default component. They forward to the deprecated overloads, which hand
 * the layout id to ViewDataBinding and cast the returned binding to this type. A concrete subclass
 * supplies the three views through the constructor, and they stay fixed for the binding's life.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.torvira.baarnet.R;

public abstract class DialogSignatureBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatButton actionButton;
    @NonNull
    public final ImageView signatureImage;
    @NonNull
    public final TextView hintText;

    public static DialogSignatureBinding bind(@NonNull View root) {
        return bind(root, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogSignatureBinding bind(@NonNull View root, @Nullable Object component) {
        // root has to be the top view of an inflated fragment_dialog_signature, because the layout
        // id is what selects the binding class.
        return (DialogSignatureBinding) ViewDataBinding.bind(component, root, R.layout.fragment_dialog_signature);
    }

    @NonNull
    public static DialogSignatureBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogSignatureBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogSignatureBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, the new view is returned detached and root only provides layout
        // parameters; with true, it is added to root.
        return (DialogSignatureBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_dialog_signature, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static DialogSignatureBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is passed, so the inflated view gets no parent layout parameters.
        return (DialogSignatureBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_dialog_signature, null, false, component);
    }

    /**
     * The three views are expected to be already located in the inflated tree; localFieldCount
     * sizes the base class's table of observed fields.
     */
    public DialogSignatureBinding(Object component, View root, int localFieldCount, AppCompatButton actionButton, ImageView signatureImage, TextView hintText) {
        super(component, root, localFieldCount);
        this.actionButton = actionButton;
        this.signatureImage = signatureImage;
        this.hintText = hintText;
    }
}
