/*
 * Exposes the views of a dialog layout as final typed fields: a close icon, a user image, a name
 * label, a seek bar, a comment field and a register button. It also has static helpers that
 * inflate that layout or wrap an existing view. The helpers delegate step by step: overloads
 * without a component supply the default one. The two deprecated overloads make the actual library
 * call with this layout's id and cast the result.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class FragmentDialogDriverScoreBinding extends androidx.databinding.ViewDataBinding {

    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatButton btnRegister;
    @androidx.annotation.NonNull
    public final android.widget.EditText etComment;
    @androidx.annotation.NonNull
    public final android.widget.ImageView ivClose;
    @androidx.annotation.NonNull
    public final android.widget.ImageView ivUserImg;
    @androidx.annotation.NonNull
    public final android.widget.SeekBar seekBar;
    @androidx.annotation.NonNull
    public final android.widget.TextView tvUserName;


    /**
     * _localFieldCount tells the base class how many observable fields to track;
     * FragmentDialogDriverScoreBindingImpl passes 0.
     */
    public FragmentDialogDriverScoreBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatButton btnRegister, android.widget.EditText etComment,
        android.widget.ImageView ivClose, android.widget.ImageView ivUserImg, android.widget.SeekBar seekBar,
        android.widget.TextView tvUserName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnRegister = btnRegister;
        this.etComment = etComment;
        this.ivClose = ivClose;
        this.ivUserImg = ivUserImg;
        this.seekBar = seekBar;
        this.tvUserName = tvUserName;
    }

    @androidx.annotation.NonNull
    public static FragmentDialogDriverScoreBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }


    @androidx.annotation.NonNull
    public static FragmentDialogDriverScoreBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, the parent only supplies layout parameters and the caller adds
        // the view itself.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

   @Deprecated
    @androidx.annotation.NonNull
    public static FragmentDialogDriverScoreBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable Object bindingComponent) {
        // The cast holds because the library builds the binding class registered for this layout
        // id.
        return (FragmentDialogDriverScoreBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.torvira.baarnet.AppResources.LayoutRes.fragment_dialog_driver_score, root, attachToRoot, bindingComponent);
    }
    @Deprecated
    @androidx.annotation.NonNull
    public static FragmentDialogDriverScoreBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable Object bindingComponent) {
        // Same as the four-argument form with no parent and no attaching.
        return (FragmentDialogDriverScoreBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.torvira.baarnet.AppResources.LayoutRes.fragment_dialog_driver_score, null, false, bindingComponent);
    }
    public static FragmentDialogDriverScoreBinding bind(@androidx.annotation.NonNull View view) {
        // Wraps a view that was inflated elsewhere instead of creating a new one.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentDialogDriverScoreBinding bind(@androidx.annotation.NonNull View view, @androidx.annotation.Nullable Object bindingComponent) {
        return (FragmentDialogDriverScoreBinding)bind(bindingComponent, view, com.torvira.baarnet.AppResources.LayoutRes.fragment_dialog_driver_score);
    }

}
