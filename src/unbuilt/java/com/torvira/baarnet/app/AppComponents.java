package com.torvira.baarnet.app;

import activity.ActivityInjector;
import bh.p_2;
import callback.CallbackViewModelModule;
import callback.DriverViewModelModule;
import com.torvira.baarnet.services.MessagingServiceComponent;
import com.torvira.baarnet.ui.address.dialog.AddressDialogInjector;
import com.torvira.baarnet.ui.address.fargment.AddressFragmentInjector;
import com.torvira.baarnet.ui.address.fargment.FavoriteAddressFragmentInjector;
import com.torvira.baarnet.ui.auth.activity.LoginActivityInjector;
import com.torvira.baarnet.ui.auth.activity.SignUpActivityInjector;
import com.torvira.baarnet.ui.auth.activity.VerifyActivityInjector;
import com.torvira.baarnet.ui.driverSearch.activity.DriverSearchActivityInjector;
import com.torvira.baarnet.ui.general.fragment.GeneralFragmentAltInjector;
import com.torvira.baarnet.ui.general.fragment.GeneralFragmentInjector;
import com.torvira.baarnet.ui.gift.fragment.GiftCardFragmentInjector;
import com.torvira.baarnet.ui.home.fragment.HomeDetailFragmentInjector;
import com.torvira.baarnet.ui.home.fragment.HomeFragmentInjector;
import com.torvira.baarnet.ui.home.fragment.HomeListFragmentInjector;
import com.torvira.baarnet.ui.home.fragment.HomeTabFragmentInjector;
import com.torvira.baarnet.ui.invoice.activity.InvoiceActivityInjector;
import com.torvira.baarnet.ui.invoice.dialog.InvoiceDetailsDialogInjector;
import com.torvira.baarnet.ui.invoice.dialog.InvoiceDialogInjector;
import com.torvira.baarnet.ui.main.activity.MainActivityInjector;
import com.torvira.baarnet.ui.map.fragment.MapFragmentInjector;
import com.torvira.baarnet.ui.map.fragment.MapSecondaryFragmentInjector;
import com.torvira.baarnet.ui.map.fragment.MapTertiaryFragmentInjector;
import com.torvira.baarnet.ui.notificationsReceived.fragment.NotificationsReceivedFragmentInjector;
import com.torvira.baarnet.ui.order.activity.OrderDetailsActivityInjector;
import com.torvira.baarnet.ui.order.activity.OrderTrackingActivityInjector;
import com.torvira.baarnet.ui.order.dialog.OrderDialogFragmentInjector;
import com.torvira.baarnet.ui.order.dialog.SignatureDialogFragmentInjector;
import com.torvira.baarnet.ui.order.fragment.ServiceReportFragmentInjector;
import com.torvira.baarnet.ui.profile.fragment.ProfileFragmentInjector;
import com.torvira.baarnet.ui.registerOrder.activity.RegisterOrderActivityInjector;
import com.torvira.baarnet.ui.splash.activity.SplashActivityInjector;
import com.torvira.baarnet.ui.transaction.fragment.TransactionsFragmentInjector;
import com.torvira.baarnet.ui.wallet.fragment.WalletFragmentComponent;
import com.torvira.baarnet.viewModel.address.AddAddressViewModelModules;
import com.torvira.baarnet.viewModel.address.EditAddressViewModelModules;
import com.torvira.baarnet.viewModel.address.FavoriteAddressViewModelModules;
import com.torvira.baarnet.viewModel.address.SearchAddressViewModelModules;
import com.torvira.baarnet.viewModel.auth.AuthViewModelHiltModule;
import com.torvira.baarnet.viewModel.driverSearch.DriverSearchViewModelHiltModule;
import com.torvira.baarnet.viewModel.home.HomeViewModelHiltModule;
import com.torvira.baarnet.viewModel.invoice.CargoValueViewModelHiltModule;
import com.torvira.baarnet.viewModel.invoice.InvoiceViewModelHiltModule;
import com.torvira.baarnet.viewModel.main.MainViewModelModule;
import com.torvira.baarnet.viewModel.option.OptionViewModelModule;
import com.torvira.baarnet.viewModel.order.OrderDetailsViewModelModule;
import com.torvira.baarnet.viewModel.order.OrderListViewModelModule;
import com.torvira.baarnet.viewModel.order.OrderTrackingViewModelModule;
import com.torvira.baarnet.viewModel.order.PaymentViewModelModule;
import com.torvira.baarnet.viewModel.splash.SplashViewModelHiltModule;
import com.torvira.baarnet.viewModel.transaction.TransactionViewModelHiltModule;
import com.torvira.baarnet.viewModel.user.UserViewModelHiltModule;
import di.NetworkModule;
import di.StorageModule;
import fragment.FragmentBindingInjector;
import profile.ProfileViewModelModule;
import savedstate.SavedStateViewModelModule;
import user.UserViewModelModule;
import viewmodel.HiltViewModelModule;

/**
 * AppComponents are a set of Dagger subcomponents to define the component hierarchy graph.
 */
public final class AppComponents {

  /**
   * Subcomponent created from {@link FragmentComponent}.
   */
  @rg.k_2
  @gh.f_2
  public abstract static class ServiceComponent implements vg.g_2, jh.b_2 {
    /**
     * Builder contract for ServiceComponent. Its builder is bound in FragmentComponent through the
     * ServiceComponentBuilder module, so ServiceComponent can only be created from a
     * FragmentComponent.
     */
    @rg.k_2.a_2
    public interface ViewWithFragmentBuilderContract extends yg.g_2 {
    }
  }

  /**
   * Subcomponent that injects the fragments.
   */
  @rg.k_2(
      modules = AppComponents.ServiceComponentBuilder.class
  )
  @gh.c_2
  public abstract static class FragmentComponent implements AddressDialogInjector, FavoriteAddressFragmentInjector, AddressFragmentInjector, FragmentBindingInjector, GeneralFragmentInjector, GeneralFragmentAltInjector, GiftCardFragmentInjector, HomeListFragmentInjector, HomeTabFragmentInjector, HomeDetailFragmentInjector, HomeFragmentInjector, InvoiceDialogInjector, InvoiceDetailsDialogInjector, MapFragmentInjector, MapSecondaryFragmentInjector, MapTertiaryFragmentInjector, NotificationsReceivedFragmentInjector, OrderDialogFragmentInjector, SignatureDialogFragmentInjector, ServiceReportFragmentInjector, ProfileFragmentInjector, TransactionsFragmentInjector, WalletFragmentComponent, vg.c_2, dagger.hilt.android.internal.lifecycle.a_2.c_2, p_2.c_2, jh.b_2 {
    /**
     * Builder contract for FragmentComponent. ActivityComponent installs FragmentComponentBuilder,
     * so a FragmentComponent is always a child of an ActivityComponent and sees its bindings. A
     * fragment injector interface takes effect only if it is also listed in the FragmentComponent
     * implements clause.
     */
    @rg.k_2.a_2
    public interface FragmentBuilderContract extends yg.c_2 {
    }
  }

  /**
   * Subcomponent created from {@link ActivityComponent}.
   */
  @rg.k_2
  @gh.f_2
  public abstract static class ActivityRetainedComponent implements vg.e_2, jh.b_2 {
    /**
     * Builder contract for ActivityRetainedComponent. ActivityComponent lists
     * ActivityRetainedComponentBuilder among its modules, so this component hangs below an
     * ActivityComponent. Bindings here cannot be seen by ActivityComponent or any other parent.
     */
    @rg.k_2.a_2
    public interface ViewBuilderContract extends yg.e_2 {
    }
  }

  /**
   * Subcomponent holding the view model bindings.
   */
  @rg.k_2(
      modules = {
          AddAddressViewModelModules.BindModule.class,
          AuthViewModelHiltModule.AuthViewModelBinds.class,
          CargoValueViewModelHiltModule.CargoValueViewModelBinds.class,
          DriverSearchViewModelHiltModule.DriverSearchViewModelBinds.class,
          EditAddressViewModelModules.BindModule.class,
          FavoriteAddressViewModelModules.BindModule.class,
          SavedStateViewModelModule.BindModule.class,
          dagger.hilt.android.internal.lifecycle.i_2.class,
          HomeViewModelHiltModule.HomeViewModelBinds.class,
          InvoiceViewModelHiltModule.InvoiceViewModelBinds.class,
          MainViewModelModule.MainViewModelBinds.class,
          HiltViewModelModule.BindModule.class,
          OptionViewModelModule.OptionViewModelBinds.class,
          OrderDetailsViewModelModule.OrderDetailsViewModelBinds.class,
          OrderListViewModelModule.OrderListViewModelBinds.class,
          OrderTrackingViewModelModule.OrderTrackingViewModelBinds.class,
          CallbackViewModelModule.BindModule.class,
          PaymentViewModelModule.PaymentViewModelBinds.class,
          UserViewModelModule.BindModule.class,
          SearchAddressViewModelModules.BindModule.class,
          SplashViewModelHiltModule.SplashViewModelBinds.class,
          TransactionViewModelHiltModule.TransactionViewModelBinds.class,
          UserViewModelHiltModule.UserViewModelBinds.class,
          DriverViewModelModule.BindModule.class,
          ProfileViewModelModule.BindModule.class
      }
  )
  @gh.e_2
  public abstract static class ViewModelComponent implements vg.f_2, dagger.hilt.android.internal.lifecycle.d_2.d_3, jh.b_2 {
    // Builder contract for ViewModelComponent. Its parent is FragmentBuilderComponent, which
    // installs ViewModelComponentBuilder. The modules here are the Binds halves of each view model
    // module, while the matching Key halves sit in FragmentBuilderComponent. A new view model
    // needs its Binds module here and its Key module there, or the keyed map and the bindings fall
    // out of step.
    @rg.k_2.a_2
    public interface ViewModelBuilderContract extends yg.f_2 {
    }
  }

  /**
   * Subcomponent that injects the activities.
   */
  @rg.k_2(
      modules = {
          dh.f_2.class,
          dagger.hilt.android.internal.lifecycle.g_2.class,
          FragmentComponentBuilder.class,
          ActivityRetainedComponentBuilder.class
      }
  )
  @gh.b_2
  public abstract static class ActivityComponent implements ActivityInjector, LoginActivityInjector, SignUpActivityInjector, VerifyActivityInjector, DriverSearchActivityInjector, InvoiceActivityInjector, MainActivityInjector, OrderDetailsActivityInjector, OrderTrackingActivityInjector, RegisterOrderActivityInjector, SplashActivityInjector, vg.a_2, dagger.hilt.android.internal.lifecycle.a_2.a_3, dagger.hilt.android.internal.lifecycle.h_2, bh.g_2.a_2, p_2.b_2, jh.b_2 {
    // Builder contract for ActivityComponent. It is created from FragmentBuilderComponent through
    // ActivityComponentBuilder. Activity injectors work only if the interface is listed in the
    // ActivityComponent implements clause.
    @rg.k_2.a_2
    public interface ActivityBuilderContract extends yg.a_2 {
    }
  }

  /**
   * Subcomponent holding the view model keys and creating the activity and view model subcomponents.
   */
  @rg.k_2(
      modules = {
          AddAddressViewModelModules.KeyModule.class,
          AuthViewModelHiltModule.AuthViewModelKey.class,
          CargoValueViewModelHiltModule.CargoValueViewModelKey.class,
          DriverSearchViewModelHiltModule.DriverSearchViewModelKey.class,
          EditAddressViewModelModules.KeyModule.class,
          FavoriteAddressViewModelModules.KeyModule.class,
          SavedStateViewModelModule.KeyModule.class,
          bh.j_2.class,
          bh.k_2.class,
          HomeViewModelHiltModule.HomeViewModelKey.class,
          InvoiceViewModelHiltModule.InvoiceViewModelKey.class,
          MainViewModelModule.MainViewModelKey.class,
          ActivityComponentBuilder.class,
          ViewModelComponentBuilder.class,
          HiltViewModelModule.KeyModule.class,
          OptionViewModelModule.OptionViewModelKey.class,
          OrderDetailsViewModelModule.OrderDetailsViewModelKey.class,
          OrderListViewModelModule.OrderListViewModelKey.class,
          OrderTrackingViewModelModule.OrderTrackingViewModelKey.class,
          CallbackViewModelModule.KeyModule.class,
          PaymentViewModelModule.PaymentViewModelKey.class,
          UserViewModelModule.KeyModule.class,
          SearchAddressViewModelModules.KeyModule.class,
          SplashViewModelHiltModule.SplashViewModelKey.class,
          TransactionViewModelHiltModule.TransactionViewModelKey.class,
          UserViewModelHiltModule.UserViewModelKey.class,
          DriverViewModelModule.KeyModule.class,
          ProfileViewModelModule.KeyModule.class
      }
  )
  @gh.a_2
  public abstract static class FragmentBuilderComponent implements vg.b_2, bh.a_2.a_3, bh.i_2, jh.b_2 {
    // Builder contract for FragmentBuilderComponent. The root installs it through the
    // FragmentBuilder module. It creates both the ActivityComponent and the ViewModelComponent, so
    // both see the view model keys declared in its module list.
    @rg.k_2.a_2
    public interface ActivityRetainedBuilderContract extends yg.b_2 {
    }
  }

  /**
   * Subcomponent that injects the services.
   */
  @rg.k_2
  @gh.d_2
  public abstract static class ServiceBuilderComponent implements MessagingServiceComponent, vg.d_2, jh.b_2 {
    /**
     * Builder contract for ServiceBuilderComponent. The root installs it through the
     * ServiceBuilder module, so service injection works without any activity or fragment
     * component.
     */
    @rg.k_2.a_2
    public interface ServiceComponentBuilderContract extends yg.d_2 {
    }
  }

  /**
   * Root component of the application.
   */
  @ni.f_2
  @rg.d_2(
      modules = {
          StorageModule.class,
          dh.c_2.class,
          wg.b_2.class,
          FragmentBuilder.class,
          ServiceBuilder.class,
          NetworkModule.class
      }
  )
  public abstract static class ApplicationModuleHolder implements AppInjector, wg.a_2.b_2, bh.h_2, bh.o_2.a_2, ih.a_2, jh.b_2 {
  }

  /**
   * Binds the builder of {@link ServiceComponent}.
   */
  @rg.h_2(
      subcomponents = ServiceComponent.class
  )
  @sh.b_2
  public interface ServiceComponentBuilder {
    /**
     * Links the ServiceComponent builder contract to its binding; it works only in components that
     * install ServiceComponentBuilder.
     */
    @rg.a_2
    yg.g_2 subcomponentBuilder(ServiceComponent.ViewWithFragmentBuilderContract builder);
  }

  /**
   * Binds the builder of {@link FragmentComponent}.
   */
  @rg.h_2(
      subcomponents = FragmentComponent.class
  )
  @sh.b_2
  public interface FragmentComponentBuilder {
    /**
     * Makes the FragmentComponent builder available to components that install
     * FragmentComponentBuilder, here ActivityComponent.
     */
    @rg.a_2
    yg.c_2 subcomponentBuilder(FragmentComponent.FragmentBuilderContract builder);
  }

  /**
   * Binds the builder of {@link ActivityRetainedComponent}.
   */
  @rg.h_2(
      subcomponents = ActivityRetainedComponent.class
  )
  @sh.b_2
  public interface ActivityRetainedComponentBuilder {
    /**
     * Makes the ActivityRetainedComponent builder available to ActivityComponent, which installs
     * this module.
     */
    @rg.a_2
    yg.e_2 subcomponentBuilder(ActivityRetainedComponent.ViewBuilderContract builder);
  }

  /**
   * Binds the builder of {@link ViewModelComponent}.
   */
  @rg.h_2(
      subcomponents = ViewModelComponent.class
  )
  @sh.b_2
  public interface ViewModelComponentBuilder {
    /**
     * Makes the ViewModelComponent builder available to FragmentBuilderComponent, which installs
     * this module.
     */
    @rg.a_2
    yg.f_2 subcomponentBuilder(ViewModelComponent.ViewModelBuilderContract builder);
  }

  /**
   * Binds the builder of {@link ActivityComponent}.
   */
  @rg.h_2(
      subcomponents = ActivityComponent.class
  )
  @sh.b_2
  public interface ActivityComponentBuilder {
    /**
     * Makes the ActivityComponent builder available to FragmentBuilderComponent, which installs
     * this module.
     */
    @rg.a_2
    yg.a_2 subcomponentBuilder(ActivityComponent.ActivityBuilderContract builder);
  }

  /**
   * Binds the builder of {@link FragmentBuilderComponent}.
   */
  @rg.h_2(
      subcomponents = FragmentBuilderComponent.class
  )
  @sh.b_2
  public interface FragmentBuilder {
    /**
     * Listed in the root modules, so the root graph can build FragmentBuilderComponent.
     */
    @rg.a_2
    yg.b_2 subcomponentBuilder(FragmentBuilderComponent.ActivityRetainedBuilderContract builder);
  }

  /**
   * Binds the builder of {@link ServiceBuilderComponent}.
   */
  @rg.h_2(
      subcomponents = ServiceBuilderComponent.class
  )
  @sh.b_2
  public interface ServiceBuilder {
    /**
     * Listed in the root modules, so the root graph can build ServiceBuilderComponent.
     */
    @rg.a_2
    yg.d_2 subcomponentBuilder(ServiceBuilderComponent.ServiceComponentBuilderContract builder);
  }
}
