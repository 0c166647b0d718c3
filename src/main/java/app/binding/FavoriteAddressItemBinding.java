/*
 * Declares typed access to the layout_item_favorite_address row: an AppCompatButton, an ImageView
 * icon, a RelativeLayout container, and title and subtitle TextViews. Static bind methods wrap a
 * view that is already inflated, and inflate methods build the layout through
 * ViewDataBinding.inflateInternal. Overloads without a component pass DataBindingUtil's default
 * component, and each result is cast to this type.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvira.baarnet.AppResources;

public abstract class FavoriteAddressItemBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatButton button;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final RelativeLayout container;

    @NonNull
    public final TextView subtitle;

    @NonNull
    public final TextView title;

    /**
     * The first TextView becomes title and the second becomes subtitle. Swapping them compiles
     * without error but shows each text in the other view.
     */
    public FavoriteAddressItemBinding(Object obj, View view, int localFieldCount, AppCompatButton appCompatButton,
                                      ImageView imageView,
                                      RelativeLayout relativeLayout, TextView textView,
                                      TextView textView2) {
        super(obj, view, localFieldCount);
        button = appCompatButton;
        icon = imageView;
        container = relativeLayout;
        title = textView;
        subtitle = textView2;
    }

    public static FavoriteAddressItemBinding bind(@NonNull View view) {
        // The view must be the root of layout_item_favorite_address, or the cast in
        // bindWithComponent fails.
        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FavoriteAddressItemBinding bindWithComponent(@NonNull View view, @Nullable Object obj) {
        // The cast assumes this layout id resolves to a FavoriteAddressItemBinding. Any other
        // binding type throws a ClassCastException.
        return (FavoriteAddressItemBinding) ViewDataBinding.bind(obj, view, AppResources.LayoutRes.layout_item_favorite_address);
    }

    @NonNull
    public static FavoriteAddressItemBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Inflates with no parent and without attaching, so the row gets no parent layout
        // parameters here.
        return inflateDetached(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FavoriteAddressItemBinding inflateWithAttach(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // z is attachToParent. When it is false, viewGroup only supplies layout parameters, which
        // is the usual case for list rows.
        return inflateWithAttachAndComponent(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FavoriteAddressItemBinding inflateWithAttachAndComponent(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        return (FavoriteAddressItemBinding) ViewDataBinding.inflateInternal(layoutInflater, AppResources.LayoutRes.layout_item_favorite_address, viewGroup, z, obj);
    }

    @Deprecated
    @NonNull
    public static FavoriteAddressItemBinding inflateDetached(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        // Always passes a null parent and false, and forwards obj as the binding component.
        return (FavoriteAddressItemBinding) ViewDataBinding.inflateInternal(layoutInflater, AppResources.LayoutRes.layout_item_favorite_address, null, false, obj);
    }
}
