package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Base binding for fragment_dialog_driver_score; concrete views are supplied by the Impl subclass.
 */
public abstract class FragmentDialogDriverScoreBinding extends androidx.databinding.ViewDataBinding {

    @metadata.NonNull
    public final androidx.appcompat.widget.AppCompatButton btnRegister;
    @metadata.NonNull
    public final android.widget.EditText etComment;
    @metadata.NonNull
    public final android.widget.ImageView ivClose;
    @metadata.NonNull
    public final android.widget.ImageView ivUserImg;
    @metadata.NonNull
    public final android.widget.SeekBar seekBar;
    @metadata.NonNull
    public final android.widget.TextView tvUserName;


    /**
     * Argument order must match the casts in the Impl constructor, which pass views by binding
     * index.
     */
    public FragmentDialogDriverScoreBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatButton btnRegister, android.widget.EditText etComment,
        android.widget.ImageView ivClose, android.widget.ImageView ivUserImg, android.widget.SeekBar seekBar,
        android.widget.TextView tvUserName) {
        // The local field count sizes the observer slots in ViewDataBinding; the Impl passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnRegister = btnRegister;
        this.etComment = etComment;
        this.ivClose = ivClose;
        this.ivUserImg = ivUserImg;
        this.seekBar = seekBar;
        this.tvUserName = tvUserName;
    }

    @metadata.NonNull
    public static FragmentDialogDriverScoreBinding inflate(@metadata.NonNull LayoutInflater inflater) {
        // Uses the app-wide default binding component from DataBindingUtil.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }


    @metadata.NonNull
    public static FragmentDialogDriverScoreBinding inflate(@metadata.NonNull LayoutInflater inflater, @metadata.Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only supplies layout params and the view is returned
        // unattached.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

   @Deprecated
    @metadata.NonNull
    public static FragmentDialogDriverScoreBinding inflate(@metadata.NonNull LayoutInflater inflater, @metadata.Nullable ViewGroup root, boolean attachToRoot, @metadata.Nullable Object bindingComponent) {
        // The cast holds only when the layout resource maps to this binding class.
        return (FragmentDialogDriverScoreBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.torvira.baarnet.AppResources.LayoutRes.fragment_dialog_driver_score, root, attachToRoot, bindingComponent);
    }
    @Deprecated
    @metadata.NonNull
    public static FragmentDialogDriverScoreBinding inflate(@metadata.NonNull LayoutInflater inflater, @metadata.Nullable Object bindingComponent) {
        // Inflates with no parent, so layout params from the root element are not applied.
        return (FragmentDialogDriverScoreBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.torvira.baarnet.AppResources.LayoutRes.fragment_dialog_driver_score, null, false, bindingComponent);
    }
    public static FragmentDialogDriverScoreBinding bind(@metadata.NonNull View view) {
        // The view must be the root of a fragment_dialog_driver_score layout.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentDialogDriverScoreBinding bind(@metadata.NonNull View view, @metadata.Nullable Object bindingComponent) {
        // Fails if the view's tag does not match this layout.
        return (FragmentDialogDriverScoreBinding)bind(bindingComponent, view, com.torvira.baarnet.AppResources.LayoutRes.fragment_dialog_driver_score);
    }

}
