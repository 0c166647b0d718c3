/*
 * Declares the Dagger component tree that Hilt builds for the app: one nested subcomponent per
 * Android scope, plus one small module per subcomponent that binds its generated builder to Hilt's
 * builder type. The root ApplicationModuleHolder installs FragmentBuilder and ServiceBuilder,
 * which puts the activity-retained FragmentBuilderComponent and the service-level
 * ServiceBuilderComponent directly under it. FragmentBuilderComponent installs the builders of
 * ActivityComponent and ViewModelComponent. ActivityComponent installs those of FragmentComponent
 * and ViewComponent, and FragmentComponent installs that of the view-with-fragment
 * ServiceComponent. To place a binding, go by each class's scope annotation and Hilt interface
 * rather than by its name.
 */
package com.torvira.baarnet.app;

import activity.ActivityInjector;
import app.di.PackageTypeViewModelModule;
import app.di.VehicleTypeViewModelModule;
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
import dagger.Binds;
import dagger.Component;
import dagger.Module;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule;
import dagger.hilt.android.internal.managers.HiltWrapper_SavedStateHandleModule;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.android.scopes.ActivityRetainedScoped;
import dagger.hilt.android.scopes.ActivityScoped;
import dagger.hilt.android.scopes.FragmentScoped;
import dagger.hilt.android.scopes.ServiceScoped;
import dagger.hilt.android.scopes.ViewModelScoped;
import dagger.hilt.android.scopes.ViewScoped;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;
import dagger.hilt.migration.DisableInstallInCheck;
import di.NetworkModule;
import di.StorageModule;
import fragment.FragmentBindingInjector;
import giftcard.hilt.GiftCardViewModelModule;
import javax.inject.Singleton;
import notification.NotificationsReceivedViewModelModule;
import registerorder.RegisterOrderViewModelModule;
import wallet.WalletViewModelModule;

/**
 * AppComponents are a set of Dagger subcomponents to define the component hierarchy graph.
 */
public final class AppComponents {

  /**
   * Subcomponent created from {@link FragmentComponent}.
   */
  @Subcomponent
  @ViewScoped
  public abstract static class ServiceComponent implements ViewWithFragmentComponent, GeneratedComponent {
    /**
     * The ServiceComponentBuilder module binds this contract as Hilt's
     * ViewWithFragmentComponentBuilder. FragmentComponent installs that module and implements
     * ViewWithFragmentComponentBuilderEntryPoint, so Hilt reaches this builder through a
     * fragment's component. Views built here can therefore use fragment, activity, retained and
     * application bindings, but no ancestor can see bindings added at this level.
     */
    @Subcomponent.Builder
    public interface ViewWithFragmentBuilderContract extends ViewWithFragmentComponentBuilder {
    }
  }

  /**
   * Subcomponent that injects the fragments.
   */
  @Subcomponent(
      modules = AppComponents.ServiceComponentBuilder.class
  )
  @FragmentScoped
  public abstract static class FragmentComponent implements AddressDialogInjector, FavoriteAddressFragmentInjector, AddressFragmentInjector, FragmentBindingInjector, GeneralFragmentInjector, GeneralFragmentAltInjector, GiftCardFragmentInjector, HomeListFragmentInjector, HomeTabFragmentInjector, HomeDetailFragmentInjector, HomeFragmentInjector, InvoiceDialogInjector, InvoiceDetailsDialogInjector, MapFragmentInjector, MapSecondaryFragmentInjector, MapTertiaryFragmentInjector, NotificationsReceivedFragmentInjector, OrderDialogFragmentInjector, SignatureDialogFragmentInjector, ServiceReportFragmentInjector, ProfileFragmentInjector, TransactionsFragmentInjector, WalletFragmentComponent, dagger.hilt.android.components.FragmentComponent, DefaultViewModelFactories.FragmentEntryPoint, ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint, GeneratedComponent {
    /**
     * FragmentComponentBuilder binds this contract, and ActivityComponent installs that module, so
     * each fragment component is a child of an activity component. The activity hands the builder
     * to Hilt through FragmentComponentManager.FragmentComponentBuilderEntryPoint. A new fragment
     * injector goes into FragmentComponent's implements list. Any binding that fragment needs must
     * live here or in an ancestor, not in ServiceComponent below it.
     */
    @Subcomponent.Builder
    public interface FragmentBuilderContract extends dagger.hilt.android.internal.builders.FragmentComponentBuilder {
    }
  }

  /**
   * Subcomponent created from {@link ActivityComponent}.
   */
  @Subcomponent
  @ViewScoped
  public abstract static class ViewComponent implements dagger.hilt.android.components.ViewComponent, GeneratedComponent {
    /**
     * Builder contract for ViewComponent. ActivityComponent lists
     * ActivityRetainedComponentBuilder among its modules, so this component hangs below an
     * ActivityComponent. Bindings here cannot be seen by ActivityComponent or any other parent.
     */
    @Subcomponent.Builder
    public interface ViewBuilderContract extends ViewComponentBuilder {
    }
  }

  /**
   * Subcomponent holding the view model bindings.
   */
  @Subcomponent(
      modules = {
          AddAddressViewModelModules.BindModule.class,
          AuthViewModelHiltModule.AuthViewModelBinds.class,
          CargoValueViewModelHiltModule.CargoValueViewModelBinds.class,
          DriverSearchViewModelHiltModule.DriverSearchViewModelBinds.class,
          EditAddressViewModelModules.BindModule.class,
          FavoriteAddressViewModelModules.BindModule.class,
          GiftCardViewModelModule.ViewModelBindsModule.class,
          HiltWrapper_HiltViewModelFactory_ViewModelModule.class,
          HomeViewModelHiltModule.HomeViewModelBinds.class,
          InvoiceViewModelHiltModule.InvoiceViewModelBinds.class,
          MainViewModelModule.MainViewModelBinds.class,
          NotificationsReceivedViewModelModule.BindModule.class,
          OptionViewModelModule.OptionViewModelBinds.class,
          OrderDetailsViewModelModule.OrderDetailsViewModelBinds.class,
          OrderListViewModelModule.OrderListViewModelBinds.class,
          OrderTrackingViewModelModule.OrderTrackingViewModelBinds.class,
          PackageTypeViewModelModule.PackageTypeViewModelBinds.class,
          PaymentViewModelModule.PaymentViewModelBinds.class,
          RegisterOrderViewModelModule.BindModule.class,
          SearchAddressViewModelModules.BindModule.class,
          SplashViewModelHiltModule.SplashViewModelBinds.class,
          TransactionViewModelHiltModule.TransactionViewModelBinds.class,
          UserViewModelHiltModule.UserViewModelBinds.class,
          VehicleTypeViewModelModule.VehicleTypeViewModelBinds.class,
          WalletViewModelModule.BindModule.class
      }
  )
  @ViewModelScoped
  public abstract static class ViewModelComponent implements dagger.hilt.android.components.ViewModelComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint, GeneratedComponent {
    // ViewModelComponentBuilder binds this contract, and only FragmentBuilderComponent installs
    // that module, so a view model component lives under the activity-retained component and never
    // under an activity. Each binds module above pairs with a key module for the same view model
    // in FragmentBuilderComponent, and the 24 view model entries in the two lists match one for
    // one. When you add or remove a view model, change both lists together.
    @Subcomponent.Builder
    public interface ViewModelBuilderContract extends dagger.hilt.android.internal.builders.ViewModelComponentBuilder {
    }
  }

  /**
   * Subcomponent that injects the activities.
   */
  @Subcomponent(
      modules = {
          HiltWrapper_ActivityModule.class,
          HiltWrapper_DefaultViewModelFactories_ActivityModule.class,
          FragmentComponentBuilder.class,
          ActivityRetainedComponentBuilder.class
      }
  )
  @ActivityScoped
  public abstract static class ActivityComponent implements ActivityInjector, LoginActivityInjector, SignUpActivityInjector, VerifyActivityInjector, DriverSearchActivityInjector, InvoiceActivityInjector, MainActivityInjector, OrderDetailsActivityInjector, OrderTrackingActivityInjector, RegisterOrderActivityInjector, SplashActivityInjector, dagger.hilt.android.components.ActivityComponent, DefaultViewModelFactories.ActivityEntryPoint, HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint, FragmentComponentManager.FragmentComponentBuilderEntryPoint, ViewComponentManager.ViewComponentBuilderEntryPoint, GeneratedComponent {
    // ActivityComponentBuilder binds this contract inside FragmentBuilderComponent, so an activity
    // component sits under the activity-retained component and can use the view model keys and the
    // SavedStateHandle module installed there. Through FragmentComponentBuilder and
    // ActivityRetainedComponentBuilder it is the parent of both FragmentComponent and
    // ViewComponent. It gives their builders to Hilt through the two ComponentBuilderEntryPoint
    // interfaces it implements. New activity injectors go into its implements list.
    @Subcomponent.Builder
    public interface ActivityBuilderContract extends dagger.hilt.android.internal.builders.ActivityComponentBuilder {
    }
  }

  /**
   * Subcomponent holding the view model keys and creating the activity and view model subcomponents.
   */
  @Subcomponent(
      modules = {
          AddAddressViewModelModules.KeyModule.class,
          AuthViewModelHiltModule.AuthViewModelKey.class,
          CargoValueViewModelHiltModule.CargoValueViewModelKey.class,
          DriverSearchViewModelHiltModule.DriverSearchViewModelKey.class,
          EditAddressViewModelModules.KeyModule.class,
          FavoriteAddressViewModelModules.KeyModule.class,
          GiftCardViewModelModule.ViewModelKeyModule.class,
          HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
          HiltWrapper_SavedStateHandleModule.class,
          HomeViewModelHiltModule.HomeViewModelKey.class,
          InvoiceViewModelHiltModule.InvoiceViewModelKey.class,
          MainViewModelModule.MainViewModelKey.class,
          ActivityComponentBuilder.class,
          ViewModelComponentBuilder.class,
          NotificationsReceivedViewModelModule.KeyModule.class,
          OptionViewModelModule.OptionViewModelKey.class,
          OrderDetailsViewModelModule.OrderDetailsViewModelKey.class,
          OrderListViewModelModule.OrderListViewModelKey.class,
          OrderTrackingViewModelModule.OrderTrackingViewModelKey.class,
          PackageTypeViewModelModule.PackageTypeViewModelKey.class,
          PaymentViewModelModule.PaymentViewModelKey.class,
          RegisterOrderViewModelModule.KeyModule.class,
          SearchAddressViewModelModules.KeyModule.class,
          SplashViewModelHiltModule.SplashViewModelKey.class,
          TransactionViewModelHiltModule.TransactionViewModelKey.class,
          UserViewModelHiltModule.UserViewModelKey.class,
          VehicleTypeViewModelModule.VehicleTypeViewModelKey.class,
          WalletViewModelModule.KeyModule.class
      }
  )
  @ActivityRetainedScoped
  public abstract static class FragmentBuilderComponent implements ActivityRetainedComponent, ActivityComponentManager.ActivityComponentBuilderEntryPoint, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint, GeneratedComponent {
    // FragmentBuilder in the root component binds this contract, which makes this
    // @ActivityRetainedScoped component the first level below the singleton graph. It is the only
    // place in this tree that installs the view model key modules, the retained lifecycle module
    // and the SavedStateHandle module. It also hands out ActivityComponent builders through
    // ActivityComponentBuilderEntryPoint, so every activity component and every view model
    // component descends from it.
    @Subcomponent.Builder
    public interface ActivityRetainedBuilderContract extends dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder {
    }
  }

  /**
   * Subcomponent that injects the services.
   */
  @Subcomponent
  @ServiceScoped
  public abstract static class ServiceBuilderComponent implements MessagingServiceComponent, dagger.hilt.android.components.ServiceComponent, GeneratedComponent {
    /**
     * ServiceBuilder in the root component binds this contract, so service components sit directly
     * under the singleton graph and see none of the activity-side bindings. Hilt obtains the
     * builder through ServiceComponentManager.ServiceComponentBuilderEntryPoint on the root. The
     * service's injection method comes in through MessagingServiceComponent.
     */
    @Subcomponent.Builder
    public interface ServiceComponentBuilderContract extends dagger.hilt.android.internal.builders.ServiceComponentBuilder {
    }
  }

  /**
   * Root component of the application.
   */
  @Singleton
  @Component(
      modules = {
          StorageModule.class,
          ApplicationContextModule.class,
          HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class,
          FragmentBuilder.class,
          ServiceBuilder.class,
          NetworkModule.class
      }
  )
  public abstract static class ApplicationModuleHolder implements AppInjector, FragmentGetContextFix.FragmentGetContextFixEntryPoint, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint, ServiceComponentManager.ServiceComponentBuilderEntryPoint, SingletonComponent, GeneratedComponent {
  }

  /**
   * Binds the builder of {@link ServiceComponent}.
   */
  @Module(
      subcomponents = ServiceComponent.class
  )
  @DisableInstallInCheck
  public interface ServiceComponentBuilder {
    /**
     * Maps ServiceComponent's builder to Hilt's ViewWithFragmentComponentBuilder type, so a
     * request for that type receives a builder for this subcomponent. The subcomponents attribute
     * is what makes ServiceComponent a child of the component that installs this module, which
     * here is FragmentComponent.
     */
    @Binds
    ViewWithFragmentComponentBuilder subcomponentBuilder(ServiceComponent.ViewWithFragmentBuilderContract builder);
  }

  /**
   * Binds the builder of {@link FragmentComponent}.
   */
  @Module(
      subcomponents = FragmentComponent.class
  )
  @DisableInstallInCheck
  public interface FragmentComponentBuilder {
    /**
     * Exposes FragmentComponent's builder as Hilt's FragmentComponentBuilder. Because
     * ActivityComponent lists this module, each fragment component is created from an activity
     * component. The return type must be fully qualified because this module's own simple name is
     * also FragmentComponentBuilder.
     */
    @Binds
    dagger.hilt.android.internal.builders.FragmentComponentBuilder subcomponentBuilder(FragmentComponent.FragmentBuilderContract builder);
  }

  /**
   * Binds the builder of {@link ViewComponent}.
   */
  @Module(
      subcomponents = ViewComponent.class
  )
  @DisableInstallInCheck
  public interface ActivityRetainedComponentBuilder {
    /**
     * Makes the ViewComponent builder available to ActivityComponent, which installs
     * this module.
     */
    @Binds
    ViewComponentBuilder subcomponentBuilder(ViewComponent.ViewBuilderContract builder);
  }

  /**
   * Binds the builder of {@link ViewModelComponent}.
   */
  @Module(
      subcomponents = ViewModelComponent.class
  )
  @DisableInstallInCheck
  public interface ViewModelComponentBuilder {
    /**
     * Exposes ViewModelComponent's builder as Hilt's ViewModelComponentBuilder, and only
     * FragmentBuilderComponent installs it. The return type is fully qualified because this module
     * has the same simple name.
     */
    @Binds
    dagger.hilt.android.internal.builders.ViewModelComponentBuilder subcomponentBuilder(ViewModelComponent.ViewModelBuilderContract builder);
  }

  /**
   * Binds the builder of {@link ActivityComponent}.
   */
  @Module(
      subcomponents = ActivityComponent.class
  )
  @DisableInstallInCheck
  public interface ActivityComponentBuilder {
    /**
     * Exposes ActivityComponent's builder as Hilt's ActivityComponentBuilder, and
     * FragmentBuilderComponent installs it. The return type is fully qualified because this module
     * has the same simple name.
     */
    @Binds
    dagger.hilt.android.internal.builders.ActivityComponentBuilder subcomponentBuilder(ActivityComponent.ActivityBuilderContract builder);
  }

  /**
   * Binds the builder of {@link FragmentBuilderComponent}.
   */
  @Module(
      subcomponents = FragmentBuilderComponent.class
  )
  @DisableInstallInCheck
  public interface FragmentBuilder {
    /**
     * Exposes FragmentBuilderComponent's builder as Hilt's ActivityRetainedComponentBuilder. The
     * root component installs this module and implements the matching
     * ActivityRetainedComponentBuilderEntryPoint, which is how Hilt reaches it. The qualified name
     * keeps it apart from the local ActivityRetainedComponentBuilder module, which binds
     * ViewComponent instead.
     */
    @Binds
    dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder subcomponentBuilder(FragmentBuilderComponent.ActivityRetainedBuilderContract builder);
  }

  /**
   * Binds the builder of {@link ServiceBuilderComponent}.
   */
  @Module(
      subcomponents = ServiceBuilderComponent.class
  )
  @DisableInstallInCheck
  public interface ServiceBuilder {
    /**
     * Exposes ServiceBuilderComponent's builder as Hilt's ServiceComponentBuilder. The root
     * installs this module next to FragmentBuilder, so service components and activity-retained
     * components are siblings. The qualified name keeps it apart from the local
     * ServiceComponentBuilder module.
     */
    @Binds
    dagger.hilt.android.internal.builders.ServiceComponentBuilder subcomponentBuilder(ServiceBuilderComponent.ServiceComponentBuilderContract builder);
  }
}
