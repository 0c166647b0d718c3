/*
 * Abstract base binding for the main activity layout. The constructor takes the views and the
 * included toolbar binding already resolved and stores them in final fields, and it passes the
 * local field count i to ViewDataBinding. Static bind and inflate overloads build the concrete
 * binding for AppResources.LayoutRes.activity_main. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to the deprecated ones, which call ViewDataBinding
 * directly and cast the result.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.navigation.NavigationView;
import com.torvira.baarnet.AppResources;

/**
 * Base binding for the main layout: the drawer, the home toolbar with its logo and menu button, the
 * included default toolbar, the navigation host and the navigation view with its footer icons.
 */
public abstract class MainActivityBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatImageButton btnMenu;

    /**
     * This is the binding of the included default toolbar layout, not a plain view.
     */
    @NonNull
    public final DefaultToolbarBinding appBar;

    @NonNull
    public final DrawerLayout drawerLayout;

    @NonNull
    public final Toolbar homeToolbar;

    @NonNull
    public final ImageView ivInstagram;

    @NonNull
    public final AppCompatImageView ivLogo;

    @NonNull
    public final ImageView ivWeb;

    @NonNull
    public final FragmentContainerView navHostFragment;

    @NonNull
    public final NavigationView navView;

    /**
     * Arguments arrive in field order, ending with the navigation view; ivInstagram takes
     * imageView and ivWeb takes imageView2.
     */
    public MainActivityBinding(Object obj, View view, int i, AppCompatImageButton appCompatImageButton, DefaultToolbarBinding defaultToolbarBinding, DrawerLayout drawerLayout, Toolbar toolbar, ImageView imageView, AppCompatImageView appCompatImageView, ImageView imageView2, FragmentContainerView fragmentContainerView, NavigationView navigationView) {
        super(obj, view, i);
        this.btnMenu = appCompatImageButton;
        this.appBar = defaultToolbarBinding;
        this.drawerLayout = drawerLayout;
        this.homeToolbar = toolbar;
        this.ivInstagram = imageView;
        this.ivLogo = appCompatImageView;
        this.ivWeb = imageView2;
        this.navHostFragment = fragmentContainerView;
        this.navView = navigationView;
    }

    public static MainActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MainActivityBinding bind(@NonNull View view, @Nullable Object obj) {
        // Finds or creates the binding for a view inflated from activity_main and casts it to this
        // type.
        return (MainActivityBinding) ViewDataBinding.bind(obj, view, AppResources.LayoutRes.activity_main);
    }

    @NonNull
    public static MainActivityBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MainActivityBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static MainActivityBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        // When z is true, the inflated layout is added to viewGroup; inflateInternal returns the
        // binding for the layout's root.
        return (MainActivityBinding) ViewDataBinding.inflateInternal(layoutInflater, AppResources.LayoutRes.activity_main, viewGroup, z, obj);
    }

    @Deprecated
    @NonNull
    public static MainActivityBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        // There is no parent and no attaching, so the caller must add the binding's root to a
        // container itself.
        return (MainActivityBinding) ViewDataBinding.inflateInternal(layoutInflater, AppResources.LayoutRes.activity_main, null, false, obj);
    }
}
