/*
 * Builds the app's object graph and supplies the application object, activities, fragments, view
 * models and the messaging service with their dependencies, using Dagger's Provider and
 * DoubleCheck types. builder() leads to one SingletonCImpl, which holds sixteen cached providers
 * for the OkHttp client, Retrofit, the preference store, ApiHttpClient and the API service
 * interfaces. Shorter-lived components are made through the builder classes at the end, and each
 * keeps references to its parents, so an ActivityCImpl or FragmentCImpl reaches singletons through
 * singletonCImpl instead of owning copies. ViewModelCImpl builds view models per request and
 * creates fresh repositories around the shared singleton services. Constructing a component wraps
 * providers but creates no dependency; each singleton is made on the first get of its provider.
 */
package com.torvira.baarnet.app;

import android.app.Activity;
import android.app.Service;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import app.di.PackageTypeViewModelKeySet;
import app.di.VehicleTypeViewModelKeySet;

import bottomsheet.BottomSheetFragment;
import bottomsheet.BottomSheetFragmentInjector;

import client.ApiHttpClient;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.torvira.baarnet.data.remote.api.AddressApiService;
import com.torvira.baarnet.data.remote.api.AppApiService;
import com.torvira.baarnet.data.remote.api.AuthApiService;
import com.torvira.baarnet.data.remote.api.DriverApiService;
import com.torvira.baarnet.data.remote.api.GiftApiService;
import com.torvira.baarnet.data.remote.api.MapApiService;
import com.torvira.baarnet.data.remote.api.NotificationApiService;
import com.torvira.baarnet.data.remote.api.OptionApiService;
import com.torvira.baarnet.data.remote.api.OrderApiService;
import com.torvira.baarnet.data.remote.api.TransactionApiService;
import com.torvira.baarnet.data.remote.api.UserApiService;
import com.torvira.baarnet.data.remote.api.WalletApiService;
import com.torvira.baarnet.data.repository.AddressRepository;
import com.torvira.baarnet.data.repository.AppRepository;
import com.torvira.baarnet.data.repository.AuthRepository;
import com.torvira.baarnet.data.repository.DriverRepository;
import com.torvira.baarnet.data.repository.GiftCardRepository;
import com.torvira.baarnet.data.repository.MapRepository;
import com.torvira.baarnet.data.repository.NotificationRepository;
import com.torvira.baarnet.data.repository.OptionRepository;
import com.torvira.baarnet.data.repository.OrderRepository;
import com.torvira.baarnet.data.repository.TransactionRepository;
import com.torvira.baarnet.data.repository.UserRepository;
import com.torvira.baarnet.data.repository.WalletRepository;
import com.torvira.baarnet.data.repository.dataStore.PreferenceStore;
import com.torvira.baarnet.services.MessagingServiceMembersInjector;
import com.torvira.baarnet.services.MyFirebaseMessagingService;
import com.torvira.baarnet.ui.address.activity.AddFavoriteAddressActivity;
import com.torvira.baarnet.ui.address.dialog.AddressDialogFragment;
import com.torvira.baarnet.ui.address.fargment.FavoriteAddressFragment;
import com.torvira.baarnet.ui.address.fargment.SearchAddressFragment;
import com.torvira.baarnet.ui.auth.activity.LoginActivity;
import com.torvira.baarnet.ui.auth.activity.SignUpActivity;
import com.torvira.baarnet.ui.auth.activity.VerifyActivity;
import com.torvira.baarnet.ui.driverSearch.activity.DriverSearchActivity;
import com.torvira.baarnet.ui.general.fragment.PackageTypeFragment;
import com.torvira.baarnet.ui.general.fragment.VehicleTypeFragment;
import com.torvira.baarnet.ui.gift.fragment.GiftCardFragment;
import com.torvira.baarnet.ui.home.fragment.ArchiveOrdersFragment;
import com.torvira.baarnet.ui.home.fragment.CargoAnnouncementFragment;
import com.torvira.baarnet.ui.home.fragment.CurrentOrdersFragment;
import com.torvira.baarnet.ui.home.fragment.HomeFragment;
import com.torvira.baarnet.ui.invoice.activity.InvoiceActivity;
import com.torvira.baarnet.ui.invoice.dialog.CargoValueDialogFragment;
import com.torvira.baarnet.ui.invoice.dialog.WorkerCountDialogFragment;
import com.torvira.baarnet.ui.main.activity.MainActivity;
import com.torvira.baarnet.ui.map.fragment.AddAddressMapFragment;
import com.torvira.baarnet.ui.map.fragment.EditAddressMapFragment;
import com.torvira.baarnet.ui.map.fragment.OrderTrackingMapFragment;
import com.torvira.baarnet.ui.notificationsReceived.fragment.NotificationsReceivedFragment;
import com.torvira.baarnet.ui.order.activity.OrderDetailsActivity;
import com.torvira.baarnet.ui.order.activity.OrderTrackingActivity;
import com.torvira.baarnet.ui.order.activity.OrderTrackingActivityMembersInjector;
import com.torvira.baarnet.ui.order.dialog.PaymentDialogFragment;
import com.torvira.baarnet.ui.order.dialog.SignatureDialogFragment;
import com.torvira.baarnet.ui.order.dialog.SignatureDialogFragmentMembersInjector;
import com.torvira.baarnet.ui.order.fragment.ServiceReportFragment;
import com.torvira.baarnet.ui.profile.fragment.ProfileFragment;
import com.torvira.baarnet.ui.profile.fragment.ProfileFragmentMembersInjector;
import com.torvira.baarnet.ui.registerOrder.activity.RegisterOrderActivity;
import com.torvira.baarnet.ui.splash.activity.SplashActivity;
import com.torvira.baarnet.ui.transaction.fragment.TransactionsFragment;
import com.torvira.baarnet.ui.wallet.fragment.WalletFragment;
import com.torvira.baarnet.viewModel.address.AddAddressViewModel;
import com.torvira.baarnet.viewModel.address.AddAddressViewModelKeys;
import com.torvira.baarnet.viewModel.address.EditAddressViewModel;
import com.torvira.baarnet.viewModel.address.EditAddressViewModelKeys;
import com.torvira.baarnet.viewModel.address.FavoriteAddressViewModel;
import com.torvira.baarnet.viewModel.address.FavoriteAddressViewModelKeys;
import com.torvira.baarnet.viewModel.address.SearchAddressViewModel;
import com.torvira.baarnet.viewModel.address.SearchAddressViewModelKeys;
import com.torvira.baarnet.viewModel.auth.AuthViewModel;
import com.torvira.baarnet.viewModel.auth.AuthViewModelKeyProvider;
import com.torvira.baarnet.viewModel.driverSearch.DriverSearchViewModel;
import com.torvira.baarnet.viewModel.driverSearch.DriverSearchViewModelKeyProvider;
import com.torvira.baarnet.viewModel.general.PackageTypeViewModel;
import com.torvira.baarnet.viewModel.general.VehicleTypeViewModel;
import com.torvira.baarnet.viewModel.gift.GiftCardViewModel;
import com.torvira.baarnet.viewModel.home.HomeViewModel;
import com.torvira.baarnet.viewModel.home.HomeViewModelKeyProvider;
import com.torvira.baarnet.viewModel.invoice.CargoValueViewModel;
import com.torvira.baarnet.viewModel.invoice.CargoValueViewModelKeyProvider;
import com.torvira.baarnet.viewModel.invoice.InvoiceViewModel;
import com.torvira.baarnet.viewModel.invoice.InvoiceViewModelKeyProvider;
import com.torvira.baarnet.viewModel.main.MainViewModel;
import com.torvira.baarnet.viewModel.main.MainViewModelKeySet;
import com.torvira.baarnet.viewModel.notification.NotificationsReceivedViewModel;
import com.torvira.baarnet.viewModel.option.OptionViewModel;
import com.torvira.baarnet.viewModel.option.OptionViewModelKeySet;
import com.torvira.baarnet.viewModel.order.OrderDetailsViewModel;
import com.torvira.baarnet.viewModel.order.OrderDetailsViewModelKeySet;
import com.torvira.baarnet.viewModel.order.OrderListViewModel;
import com.torvira.baarnet.viewModel.order.OrderListViewModelKeySet;
import com.torvira.baarnet.viewModel.order.OrderTrackingViewModel;
import com.torvira.baarnet.viewModel.order.OrderTrackingViewModelKeySet;
import com.torvira.baarnet.viewModel.order.PaymentViewModel;
import com.torvira.baarnet.viewModel.order.PaymentViewModelKeySet;
import com.torvira.baarnet.viewModel.registerOrder.RegisterOrderViewModel;
import com.torvira.baarnet.viewModel.splash.SplashViewModel;
import com.torvira.baarnet.viewModel.splash.SplashViewModelModule;
import com.torvira.baarnet.viewModel.transaction.TransactionViewModel;
import com.torvira.baarnet.viewModel.transaction.TransactionViewModelModule;
import com.torvira.baarnet.viewModel.user.UserViewModel;
import com.torvira.baarnet.viewModel.user.UserViewModelModule;
import com.torvira.baarnet.viewModel.wallet.WalletViewModel;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;
import dagger.internal.SetBuilder;

import di.AddressApiModule;
import di.AppApiModule;
import di.AuthApiModule;
import di.DataStoreModule;
import di.DriverApiModule;
import di.GiftApiModule;
import di.MapApiModule;
import di.NotificationApiModule;
import di.OkHttpModule;
import di.OptionApiModule;
import di.OrderApiModule;
import di.RetrofitModule;
import di.SocketModule;
import di.TransactionApiModule;
import di.UserApiModule;
import di.WalletApiModule;

import giftcard.hilt.ViewModelKeySetFactory;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

import notification.NotificationsReceivedViewModelKeys;

import okhttp3.OkHttpClient;

import registerorder.RegisterOrderViewModelKeys;

import retrofit2.Retrofit;

import wallet.WalletViewModelKeys;

// Dependency graph wiring the application's singletons, activities, fragments, services and view models.
@DaggerGenerated
public final class ApplicationComponent {
    /**
     * Returns a new, empty Builder on every call, so separate callers never share builder state.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * build requires applicationContextModule to have been called first. The application
     * context module is the only input the singleton graph takes.
     */
    public static final class Builder {
        /**
         * Stays null until applicationContextModule is called; build checks it and throws
         * IllegalStateException when it is still null, instead of handing out a graph that would
         * fail later on its first Context lookup.
         */
        public ApplicationContextModule applicationContextModule;

        public Builder() {}

        public Builder applicationContextModule(ApplicationContextModule app) {
            // A null module fails here at once with NullPointerException from checkNotNull.
            // Calling this again replaces the earlier module, and returning this lets calls chain
            // before build.
            this.applicationContextModule = Preconditions.checkNotNull(app);
            return this;
        }

        public AppComponents.ApplicationModuleHolder build() {
            // build passes applicationContextModule and its class to
            // Preconditions.checkBuilderRequirement before constructing the component.
            Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
            // Each build call constructs a new SingletonCImpl with its own cached providers, so
            // two builds give two independent graphs whose cached objects are not shared, even
            // when both wrap the same module.
            return new SingletonCImpl(applicationContextModule);
        }
    }

    /**
     * Root of the graph: it owns the cached providers for application-wide objects and passes
     * itself to every child builder, which is how every lower component reaches those objects.
     */
    public static final class SingletonCImpl extends AppComponents.ApplicationModuleHolder {
        /**
         * Kept so that the store case and the PackageType and VehicleType view model cases can ask
         * ApplicationContextModule_ProvideContextFactory for the Context whenever they run; no
         * Context field is stored separately.
         */
        public final ApplicationContextModule applicationContextModule;

        /**
         * Self-reference captured by each SwitchingProvider and child builder; field initializers
         * run before the constructor body, so it is already set when initialize reads it.
         */
        public final SingletonCImpl singletonCImpl = this;

        /**
         * Assigned in initialize and read by createUserRepository; each get returns the one cached
         * UserApiService of this root component.
         */
        public Provider<UserApiService> userApiServiceProvider;

        public Provider<OkHttpClient> okHttpClientProvider;

        /**
         * Cached Retrofit read by cases 0 and 5 to 15 of SwitchingProvider.get, so every API
         * service interface is created from the same Retrofit object.
         */
        public Provider<Retrofit> retrofitProvider;

        /**
         * Cached PreferenceStore read by createUserRepository, by many view model cases and by
         * ServiceCImpl, so all of them use the one store that belongs to this SingletonCImpl.
         */
        public Provider<PreferenceStore> appDataStoreProvider;

        /**
         * Cached ApiHttpClient; this single instance is given to OrderTrackingActivity,
         * ProfileFragment, BottomSheetFragment and SignatureDialogFragment.
         */
        public Provider<ApiHttpClient> socketManagerProvider;

        public Provider<MapApiService> mapApiServiceProvider;

        public Provider<AuthApiService> authApiServiceProvider;

        public Provider<OrderApiService> orderApiServiceProvider;

        public Provider<AddressApiService> addressApiServiceProvider;

        public Provider<GiftApiService> giftApiServiceProvider;

        public Provider<NotificationApiService> notificationApiServiceProvider;

        public Provider<OptionApiService> optionApiServiceProvider;

        public Provider<DriverApiService> driverApiServiceProvider;

        public Provider<AppApiService> appApiServiceProvider;

        public Provider<TransactionApiService> transactionApiServiceProvider;

        public Provider<WalletApiService> walletApiServiceProvider;

        public SingletonCImpl(ApplicationContextModule applicationContextModuleParam) {
            this.applicationContextModule = applicationContextModuleParam;
            // Runs last in the constructor so that applicationContextModule and the self-reference
            // are set before any provider is created; it only wraps providers and makes no
            // dependency yet.
            initialize(applicationContextModuleParam);
        }

        @SuppressWarnings("unchecked")
        public final void initialize(final ApplicationContextModule applicationContextModuleParam) {
            // Each singleton provider is a SwitchingProvider passed through DoubleCheck.provider, and
            // its id picks the case in SwitchingProvider.get. The ids do not follow field order:
            // OkHttpClient is 2, Retrofit is 1 and UserApiService is 0. Assigning okHttp and
            // retrofit first is therefore not what makes the chain work; get resolves each
            // dependency through the fields when it is called. Renumbering a provider means
            // changing its case label too.
            this.okHttpClientProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 2));
            this.retrofitProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 1));
            this.userApiServiceProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 0));
            this.appDataStoreProvider = DoubleCheck.provider(new SwitchingProvider<PreferenceStore>(singletonCImpl, 3));
            // Id 4 reads okHttpClientProvider, so the ApiHttpClient and Retrofit are built on one
            // cached OkHttpClient.
            this.socketManagerProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 4));
            // Ids 5 to 15 each call retrofitProvider.get in their case. Each service is created
            // once, on its first request, and then kept by its DoubleCheck wrapper.
            this.mapApiServiceProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 5));
            this.authApiServiceProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 6));
            this.orderApiServiceProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 7));
            this.addressApiServiceProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 8));
            this.giftApiServiceProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 9));
            this.notificationApiServiceProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 10));
            this.optionApiServiceProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 11));
            this.driverApiServiceProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 12));
            this.appApiServiceProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 13));
            this.transactionApiServiceProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 14));
            this.walletApiServiceProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 15));
        }

        @Override
        public void inject(MyApplication myApplication) {
            // Delegates so that the member assignments live in one method that can also return the
            // instance to direct callers.
            injectApplication(myApplication);
        }

        @Override
        public Set<Boolean> getDisableFragmentGetContextFix() {
            // Returns an immutable empty set on each call; nothing in this graph contributes a
            // value for this flag.
            return Collections.<Boolean>emptySet();
        }

        @Override
        public dagger.hilt.android.internal.builders.ServiceComponentBuilder serviceComponentBuilder() {
            // A new builder per call; each service needs its own ServiceCImpl, made by calling
            // service() and then build().
            return new ServiceComponentBuilder(singletonCImpl);
        }

        @Override
        public dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder retainedComponentBuilder() {
            // A fresh builder per call; its build requires savedStateHandleHolder, so callers must
            // set it before an ActivityRetainedCImpl can be created.
            return new ActivityRetainedComponentBuilder(singletonCImpl);
        }

        @CanIgnoreReturnValue
        public final MyApplication injectApplication(MyApplication myApplication) {
            // The first call starts the lazy chain. userApiServiceProvider.get runs case 0, which
            // asks retrofitProvider for case 1, which asks okHttpClientProvider for case 2.
            // appDataStoreProvider then runs case 3 with the application Context. DoubleCheck
            // caches each result, so a later socketManagerProvider.get reuses the OkHttpClient
            // created here.
            ApplicationMembersInjector.injectUserRepository(myApplication, createUserRepository());
            return myApplication;
        }

        /**
         * Returns a new UserRepository on every call, not a cached one. The instances differ, but
         * all share the singleton UserApiService and PreferenceStore. Callers are
         * injectApplication, createAuthRepository, view model case 21 and the messaging service,
         * so state held inside one UserRepository is not seen by the others.
         */
        public final UserRepository createUserRepository() {
            return new UserRepository(this.userApiServiceProvider.get(), this.appDataStoreProvider.get());
        }

        /**
         * Holds no value of its own; caching comes only from the DoubleCheck wrapper in
         * initialize, so get on an unwrapped instance would call the module method again each
         * time.
         */
        public static final class SwitchingProvider<T> implements Provider<T> {
            public final SingletonCImpl singletonCImpl;

            /**
             * Set once in the constructor; 0 to 15 are the values get handles.
             */
            public final int id;

            public SwitchingProvider(SingletonCImpl singletonCImplParam, int id) {
                this.singletonCImpl = singletonCImplParam;
                this.id = id;
            }

            @SuppressWarnings("unchecked")
            @Override
            public T get() {
                // The cast to T is unchecked because of erasure. If an id were paired with a field
                // of the wrong type, the error would appear as a ClassCastException where the
                // caller uses the value, not inside this method.
                switch (id) {
                    case 0: // com.torvira.baarnet.data.remote.api.UserApiService
                    return (T) UserApiModule.provide(singletonCImpl.retrofitProvider.get());

                    case 1: // retrofit2.Retrofit
                    return (T) RetrofitModule.provide(singletonCImpl.okHttpClientProvider.get());

                    case 2: // okhttp3.OkHttpClient
                    // Case 2 takes no inputs, so it is the base of the chain: cases 1 and 4 read
                    // it, and case 1 in turn feeds every API service case.
                    return (T) OkHttpModule.provide();

                    case 3: // com.torvira.baarnet.data.repository.dataStore.PreferenceStore
                    // The Context is fetched from the module only when the store is first
                    // requested; the DoubleCheck wrapper then keeps the store, so the store module
                    // method runs once per root component.
                    return (T) DataStoreModule.provide(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

                    case 4: // client.ApiHttpClient
                    // Uses the same cached OkHttpClient as Retrofit, so the client configuration
                    // applies to both.
                    return (T) SocketModule.provide(singletonCImpl.okHttpClientProvider.get());

                    case 5: // com.torvira.baarnet.data.remote.api.MapApiService
                    return (T) MapApiModule.provide(singletonCImpl.retrofitProvider.get());

                    case 6: // com.torvira.baarnet.data.remote.api.AuthApiService
                    return (T) AuthApiModule.provide(singletonCImpl.retrofitProvider.get());

                    case 7: // com.torvira.baarnet.data.remote.api.OrderApiService
                    return (T) OrderApiModule.provide(singletonCImpl.retrofitProvider.get());

                    case 8: // com.torvira.baarnet.data.remote.api.AddressApiService
                    return (T) AddressApiModule.provide(singletonCImpl.retrofitProvider.get());

                    case 9: // com.torvira.baarnet.data.remote.api.GiftApiService
                    return (T) GiftApiModule.provide(singletonCImpl.retrofitProvider.get());

                    case 10: // com.torvira.baarnet.data.remote.api.NotificationApiService
                    return (T) NotificationApiModule.provide(singletonCImpl.retrofitProvider.get());

                    case 11: // com.torvira.baarnet.data.remote.api.OptionApiService
                    return (T) OptionApiModule.provide(singletonCImpl.retrofitProvider.get());

                    case 12: // com.torvira.baarnet.data.remote.api.DriverApiService
                    return (T) DriverApiModule.provide(singletonCImpl.retrofitProvider.get());

                    case 13: // com.torvira.baarnet.data.remote.api.AppApiService
                    return (T) AppApiModule.provide(singletonCImpl.retrofitProvider.get());

                    case 14: // com.torvira.baarnet.data.remote.api.TransactionApiService
                    return (T) TransactionApiModule.provide(singletonCImpl.retrofitProvider.get());

                    case 15: // com.torvira.baarnet.data.remote.api.WalletApiService
                    return (T) WalletApiModule.provide(singletonCImpl.retrofitProvider.get());

                    // Reached only for an id outside 0 to 15; the AssertionError carries the bad
                    // id as its detail.
                    default: throw new AssertionError(id);
                }
            }
        }
    }

    /**
     * Component for one retained activity scope. It holds only the root reference and a cached
     * lifecycle, and it is the parent that ActivityCImpl and ViewModelCImpl instances point to.
     */
    public static final class ActivityRetainedCImpl extends AppComponents.FragmentBuilderComponent {
        public final SingletonCImpl singletonCImpl;

        public final ActivityRetainedCImpl activityRetainedCImpl = this;

        /**
         * Cached, so every getActivityRetainedLifecycle call on this component returns the same
         * lifecycle object, while another ActivityRetainedCImpl gets its own.
         */
        public Provider<ActivityRetainedLifecycle> activityRetainedComponentManagerProvider;

        public ActivityRetainedCImpl(SingletonCImpl singletonCImplParam, SavedStateHandleHolder savedStateHandleHolderParam) {
            this.singletonCImpl = singletonCImplParam;

            initialize(savedStateHandleHolderParam);
        }

        @SuppressWarnings("unchecked")
        public final void initialize(final SavedStateHandleHolder savedStateHandleHolderParam) {
            // Only id 0 exists here. The DoubleCheck wrapper creates the lifecycle on the first
            // get and keeps it for as long as this component lives.
            this.activityRetainedComponentManagerProvider = DoubleCheck.provider(new ActivityRetainedSwitchingProvider<>(singletonCImpl, activityRetainedCImpl, 0));
        }

        @Override
        public dagger.hilt.android.internal.builders.ActivityComponentBuilder activityComponentBuilder() {
            // Each call makes a new builder carrying this retained component, so every
            // ActivityCImpl built from it points back here.
            return new ActivityComponentBuilder(singletonCImpl, activityRetainedCImpl);
        }

        @Override
        public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
            return activityRetainedComponentManagerProvider.get();
        }

        /**
         * Follows the root SwitchingProvider pattern with a single binding; any id other than 0
         * throws AssertionError.
         */
        public static final class ActivityRetainedSwitchingProvider<T> implements Provider<T> {
            public final SingletonCImpl singletonCImpl;

            public final ActivityRetainedCImpl activityRetainedCImpl;

            public final int id;

            public ActivityRetainedSwitchingProvider(SingletonCImpl singletonCImplParam,
                    ActivityRetainedCImpl activityRetainedCImplParam, int id) {
                this.singletonCImpl = singletonCImplParam;
                this.activityRetainedCImpl = activityRetainedCImplParam;
                this.id = id;
            }

            @SuppressWarnings("unchecked")
            @Override
            public T get() {
                switch (id) {
                    case 0: // dagger.hilt.android.ActivityRetainedLifecycle
                    // Needs nothing from the components; the module factory method makes the
                    // lifecycle object.
                    return (T) ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();

                    default: throw new AssertionError(id);
                }
            }
        }
    }

    /**
     * A new instance is built for each view model request by ViewModelComponentBuilder. It holds
     * one provider field per view model and the create methods that make repositories around the
     * singleton API services. It references the root and retained components but no ActivityCImpl.
     */
    public static final class ViewModelCImpl extends AppComponents.ViewModelComponent {
        public final SingletonCImpl singletonCImpl;

        public final ActivityRetainedCImpl activityRetainedCImpl;

        public final ViewModelCImpl viewModelCImpl = this;

        /**
         * Filled in initialize and read by getHiltViewModelMap; each field's name matches the
         * class that its SwitchingProvider id builds.
         */
        public Provider<AddAddressViewModel> addAddressViewModelProvider;

        public Provider<AuthViewModel> authViewModelProvider;

        public Provider<CargoValueViewModel> cargoValueViewModelProvider;

        public Provider<DriverSearchViewModel> driverSearchViewModelProvider;

        public Provider<EditAddressViewModel> editAddressViewModelProvider;

        public Provider<FavoriteAddressViewModel> favoriteAddressViewModelProvider;

        public Provider<GiftCardViewModel> giftCardViewModelProvider;

        public Provider<HomeViewModel> homeViewModelProvider;

        public Provider<InvoiceViewModel> invoiceViewModelProvider;

        public Provider<MainViewModel> mainViewModelProvider;

        public Provider<NotificationsReceivedViewModel> notificationsReceivedViewModelProvider;

        public Provider<OptionViewModel> optionViewModelProvider;

        public Provider<OrderDetailsViewModel> orderDetailsViewModelProvider;

        public Provider<OrderListViewModel> orderListViewModelProvider;

        public Provider<OrderTrackingViewModel> orderTrackingViewModelProvider;

        public Provider<PackageTypeViewModel> packageTypeViewModelProvider;

        public Provider<PaymentViewModel> paymentViewModelProvider;

        public Provider<RegisterOrderViewModel> registerOrderViewModelProvider;

        public Provider<SearchAddressViewModel> searchAddressViewModelProvider;

        public Provider<SplashViewModel> splashViewModelProvider;

        public Provider<TransactionViewModel> transactionViewModelProvider;

        public Provider<UserViewModel> userViewModelProvider;

        public Provider<VehicleTypeViewModel> vehicleTypeViewModelProvider;

        public Provider<WalletViewModel> walletViewModelProvider;

        public ViewModelCImpl(SingletonCImpl singletonCImplParam,
                ActivityRetainedCImpl activityRetainedCImplParam, SavedStateHandle savedStateHandleParam,
                ViewModelLifecycle viewModelLifecycleParam) {
            this.singletonCImpl = singletonCImplParam;
            this.activityRetainedCImpl = activityRetainedCImplParam;

            initialize(savedStateHandleParam, viewModelLifecycleParam);
        }

        @SuppressWarnings("unchecked")
        public final void initialize(final SavedStateHandle savedStateHandleParam,
                final ViewModelLifecycle viewModelLifecycleParam) {
            // Ids run from 0 to 23 in alphabetical order of the view model's simple name, the same
            // order as the entries in getHiltViewModelMap.
            this.addAddressViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 0);
            this.authViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 1);
            this.cargoValueViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 2);
            this.driverSearchViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 3);
            this.editAddressViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 4);
            this.favoriteAddressViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 5);
            this.giftCardViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 6);
            this.homeViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 7);
            this.invoiceViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 8);
            this.mainViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 9);
            this.notificationsReceivedViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 10);
            this.optionViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 11);
            this.orderDetailsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 12);
            this.orderListViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 13);
            this.orderTrackingViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 14);
            this.packageTypeViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 15);
            this.paymentViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 16);
            this.registerOrderViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 17);
            this.searchAddressViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 18);
            this.splashViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 19);
            this.transactionViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 20);
            this.userViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 21);
            this.vehicleTypeViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 22);
            this.walletViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 23);
        }

        @Override
        public Map<String, Provider<ViewModel>> getHiltViewModelMap() {
            // Keys are fully qualified class names written as strings, so moving or renaming a
            // view model class needs the matching string changed here. The raw Provider casts let
            // each typed provider fit the Provider<ViewModel> value type. The map is rebuilt on
            // each call, but it holds this component's provider fields, so repeated calls hand out
            // the same provider objects. 24 is the entry count given to MapBuilder.
            return MapBuilder.<String, Provider<ViewModel>>newMapBuilder(24).put("com.torvira.baarnet.viewModel.address.AddAddressViewModel", ((Provider) addAddressViewModelProvider)).put("com.torvira.baarnet.viewModel.auth.AuthViewModel", ((Provider) authViewModelProvider)).put("com.torvira.baarnet.viewModel.invoice.CargoValueViewModel", ((Provider) cargoValueViewModelProvider)).put("com.torvira.baarnet.viewModel.driverSearch.DriverSearchViewModel", ((Provider) driverSearchViewModelProvider)).put("com.torvira.baarnet.viewModel.address.EditAddressViewModel", ((Provider) editAddressViewModelProvider)).put("com.torvira.baarnet.viewModel.address.FavoriteAddressViewModel", ((Provider) favoriteAddressViewModelProvider)).put("com.torvira.baarnet.viewModel.gift.GiftCardViewModel", ((Provider) giftCardViewModelProvider)).put("com.torvira.baarnet.viewModel.home.HomeViewModel", ((Provider) homeViewModelProvider)).put("com.torvira.baarnet.viewModel.invoice.InvoiceViewModel", ((Provider) invoiceViewModelProvider)).put("com.torvira.baarnet.viewModel.main.MainViewModel", ((Provider) mainViewModelProvider)).put("com.torvira.baarnet.viewModel.notification.NotificationsReceivedViewModel", ((Provider) notificationsReceivedViewModelProvider)).put("com.torvira.baarnet.viewModel.option.OptionViewModel", ((Provider) optionViewModelProvider)).put("com.torvira.baarnet.viewModel.order.OrderDetailsViewModel", ((Provider) orderDetailsViewModelProvider)).put("com.torvira.baarnet.viewModel.order.OrderListViewModel", ((Provider) orderListViewModelProvider)).put("com.torvira.baarnet.viewModel.order.OrderTrackingViewModel", ((Provider) orderTrackingViewModelProvider)).put("com.torvira.baarnet.viewModel.general.PackageTypeViewModel", ((Provider) packageTypeViewModelProvider)).put("com.torvira.baarnet.viewModel.order.PaymentViewModel", ((Provider) paymentViewModelProvider)).put("com.torvira.baarnet.viewModel.registerOrder.RegisterOrderViewModel", ((Provider) registerOrderViewModelProvider)).put("com.torvira.baarnet.viewModel.address.SearchAddressViewModel", ((Provider) searchAddressViewModelProvider)).put("com.torvira.baarnet.viewModel.splash.SplashViewModel", ((Provider) splashViewModelProvider)).put("com.torvira.baarnet.viewModel.transaction.TransactionViewModel", ((Provider) transactionViewModelProvider)).put("com.torvira.baarnet.viewModel.user.UserViewModel", ((Provider) userViewModelProvider)).put("com.torvira.baarnet.viewModel.general.VehicleTypeViewModel", ((Provider) vehicleTypeViewModelProvider)).put("com.torvira.baarnet.viewModel.wallet.WalletViewModel", ((Provider) walletViewModelProvider)).build();
        }

        @Override
        public Map<String, Object> getHiltViewModelAssistedMap() {
            // Always empty, so looking up any view model in this map finds nothing.
            return Collections.<String, Object>emptyMap();
        }

        /**
         * Each create method returns a new repository per call; only the API service passed to it
         * comes from a cached singleton provider.
         */
        public final AddressRepository createAddressRepository() {
            return new AddressRepository(singletonCImpl.addressApiServiceProvider.get());
        }

        public final AppRepository createAppRepository() {
            return new AppRepository(singletonCImpl.appApiServiceProvider.get());
        }

        public final AuthRepository createAuthRepository() {
            // AuthRepository also gets a new UserRepository from the root component. It is
            // separate from the one injected into the application object but built on the same
            // UserApiService and PreferenceStore.
            return new AuthRepository(singletonCImpl.authApiServiceProvider.get(), singletonCImpl.createUserRepository());
        }

        public final DriverRepository createDriverRepository() {
            return new DriverRepository(singletonCImpl.driverApiServiceProvider.get());
        }

        public final GiftCardRepository createGiftRepository() {
            return new GiftCardRepository(singletonCImpl.giftApiServiceProvider.get());
        }

        public final MapRepository createMapRepository() {
            return new MapRepository(singletonCImpl.mapApiServiceProvider.get());
        }

        public final NotificationRepository createNotificationRepository() {
            return new NotificationRepository(singletonCImpl.notificationApiServiceProvider.get());
        }

        public final OptionRepository createOptionRepository() {
            return new OptionRepository(singletonCImpl.optionApiServiceProvider.get());
        }

        public final OrderRepository createOrderRepository() {
            return new OrderRepository(singletonCImpl.orderApiServiceProvider.get());
        }

        public final TransactionRepository createTransactionRepository() {
            return new TransactionRepository(singletonCImpl.transactionApiServiceProvider.get());
        }

        public final WalletRepository createWalletRepository() {
            return new WalletRepository(singletonCImpl.walletApiServiceProvider.get());
        }

        /**
         * Builds the view model numbered by id each time get is called. These providers are not
         * passed through DoubleCheck.provider the way the singleton ones are. The case number, the
         * field assigned in initialize and the entry in getHiltViewModelMap must all refer to the
         * same view model class.
         */
        public static final class SwitchingProvider<T> implements Provider<T> {
            public final SingletonCImpl singletonCImpl;

            public final ActivityRetainedCImpl activityRetainedCImpl;

            public final ViewModelCImpl viewModelCImpl;

            /**
             * Chooses the case in get; 0 to 23 are the values handled.
             */
            public final int id;

            public SwitchingProvider(SingletonCImpl singletonCImplParam,
                    ActivityRetainedCImpl activityRetainedCImplParam,
                    ViewModelCImpl viewModelCImplParam, int id) {
                this.singletonCImpl = singletonCImplParam;
                this.activityRetainedCImpl = activityRetainedCImplParam;
                this.viewModelCImpl = viewModelCImplParam;
                this.id = id;
            }

            @SuppressWarnings("unchecked")
            @Override
            public T get() {
                // Each case builds a new view model with new repositories. For example, id 14
                // creates an OrderRepository, a DriverRepository and a MapRepository and adds the
                // shared store, so two OrderTrackingViewModel instances never share a repository
                // object.
                switch (id) {
                    case 0: // com.torvira.baarnet.viewModel.address.AddAddressViewModel
                    return (T) new AddAddressViewModel(viewModelCImpl.createMapRepository(), singletonCImpl.appDataStoreProvider.get());

                    case 1: // com.torvira.baarnet.viewModel.auth.AuthViewModel
                    return (T) new AuthViewModel(singletonCImpl.appDataStoreProvider.get(), viewModelCImpl.createAuthRepository());

                    case 2: // com.torvira.baarnet.viewModel.invoice.CargoValueViewModel
                    // Takes no constructor inputs; the graph only has to create the object.
                    return (T) new CargoValueViewModel();

                    case 3: // com.torvira.baarnet.viewModel.driverSearch.DriverSearchViewModel
                    return (T) new DriverSearchViewModel(viewModelCImpl.createOrderRepository(), singletonCImpl.appDataStoreProvider.get());

                    case 4: // com.torvira.baarnet.viewModel.address.EditAddressViewModel
                    return (T) new EditAddressViewModel(viewModelCImpl.createMapRepository());

                    case 5: // com.torvira.baarnet.viewModel.address.FavoriteAddressViewModel
                    return (T) new FavoriteAddressViewModel(viewModelCImpl.createAddressRepository());

                    case 6: // com.torvira.baarnet.viewModel.gift.GiftCardViewModel
                    return (T) new GiftCardViewModel(viewModelCImpl.createGiftRepository());

                    case 7: // com.torvira.baarnet.viewModel.home.HomeViewModel
                    return (T) new HomeViewModel(singletonCImpl.appDataStoreProvider.get());

                    case 8: // com.torvira.baarnet.viewModel.invoice.InvoiceViewModel
                    return (T) new InvoiceViewModel(viewModelCImpl.createOrderRepository(), singletonCImpl.appDataStoreProvider.get());

                    case 9: // com.torvira.baarnet.viewModel.main.MainViewModel
                    return (T) new MainViewModel(singletonCImpl.appDataStoreProvider.get());

                    case 10: // com.torvira.baarnet.viewModel.notification.NotificationsReceivedViewModel
                    return (T) new NotificationsReceivedViewModel(viewModelCImpl.createNotificationRepository());

                    case 11: // com.torvira.baarnet.viewModel.option.OptionViewModel
                    return (T) new OptionViewModel(viewModelCImpl.createOptionRepository(), singletonCImpl.appDataStoreProvider.get());

                    case 12: // com.torvira.baarnet.viewModel.order.OrderDetailsViewModel
                    return (T) new OrderDetailsViewModel(viewModelCImpl.createOrderRepository(), viewModelCImpl.createDriverRepository(), singletonCImpl.appDataStoreProvider.get());

                    case 13: // com.torvira.baarnet.viewModel.order.OrderListViewModel
                    return (T) new OrderListViewModel(viewModelCImpl.createOrderRepository(), singletonCImpl.appDataStoreProvider.get());

                    case 14: // com.torvira.baarnet.viewModel.order.OrderTrackingViewModel
                    // The one case that takes four inputs; create calls run left to right, so a
                    // failure while building one repository stops the later ones from being
                    // created.
                    return (T) new OrderTrackingViewModel(viewModelCImpl.createOrderRepository(), viewModelCImpl.createDriverRepository(), singletonCImpl.appDataStoreProvider.get(), viewModelCImpl.createMapRepository());

                    case 15: // com.torvira.baarnet.viewModel.general.PackageTypeViewModel
                    // Receives the application Context taken from the root component's module, not
                    // a Context tied to any activity.
                    return (T) new PackageTypeViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

                    case 16: // com.torvira.baarnet.viewModel.order.PaymentViewModel
                    return (T) new PaymentViewModel(viewModelCImpl.createOrderRepository(), singletonCImpl.appDataStoreProvider.get());

                    case 17: // com.torvira.baarnet.viewModel.registerOrder.RegisterOrderViewModel
                    // Like case 2, built with no inputs.
                    return (T) new RegisterOrderViewModel();

                    case 18: // com.torvira.baarnet.viewModel.address.SearchAddressViewModel
                    return (T) new SearchAddressViewModel(viewModelCImpl.createMapRepository());

                    case 19: // com.torvira.baarnet.viewModel.splash.SplashViewModel
                    return (T) new SplashViewModel(viewModelCImpl.createAppRepository(), singletonCImpl.appDataStoreProvider.get());

                    case 20: // com.torvira.baarnet.viewModel.transaction.TransactionViewModel
                    return (T) new TransactionViewModel(viewModelCImpl.createTransactionRepository());

                    case 21: // com.torvira.baarnet.viewModel.user.UserViewModel
                    // createUserRepository belongs to SingletonCImpl, so unlike the other
                    // repository cases this one calls through singletonCImpl.
                    return (T) new UserViewModel(singletonCImpl.createUserRepository(), singletonCImpl.appDataStoreProvider.get());

                    case 22: // com.torvira.baarnet.viewModel.general.VehicleTypeViewModel
                    return (T) new VehicleTypeViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

                    case 23: // com.torvira.baarnet.viewModel.wallet.WalletViewModel
                    return (T) new WalletViewModel(viewModelCImpl.createWalletRepository());

                    // Any id outside 0 to 23 ends here with AssertionError.
                    default: throw new AssertionError(id);
                }
            }
        }
    }

    /**
     * Component for one activity. It keeps the root and retained references and hands them to the
     * builders for views, fragments and view models. Of the activities it injects, only
     * OrderTrackingActivity receives members; the other inject methods leave their activity
     * unchanged.
     */
    public static final class ActivityCImpl extends AppComponents.ActivityComponent {
        public final SingletonCImpl singletonCImpl;

        public final ActivityRetainedCImpl activityRetainedCImpl;

        public final ActivityCImpl activityCImpl = this;

        public ActivityCImpl(SingletonCImpl singletonCImplParam,
                ActivityRetainedCImpl activityRetainedCImplParam, Activity activityParam) {
            this.singletonCImpl = singletonCImplParam;
            this.activityRetainedCImpl = activityRetainedCImplParam;


        }

        @Override
        public dagger.hilt.android.internal.builders.ViewComponentBuilder viewComponentBuilder() {
            // New builder on each call; view() must be set before build or build throws
            // IllegalStateException.
            return new ViewComponentBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
        }

        @Override
        public dagger.hilt.android.internal.builders.ViewModelComponentBuilder getViewModelComponentBuilder() {
            // This builder receives only the root and retained components, so a ViewModelCImpl
            // built from it has no link to this activity component.
            return new ViewModelComponentBuilder(singletonCImpl, activityRetainedCImpl);
        }

        @Override
        public dagger.hilt.android.internal.builders.FragmentComponentBuilder fragmentComponentBuilder() {
            // Every fragment component built from this builder keeps this ActivityCImpl as its
            // parent, and FragmentCImpl uses that parent to get its view model factory.
            return new FragmentComponentBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
        }

        /**
         * Overrides the component contract but assigns no members, so the activity receives
         * nothing from this call; the same holds for every empty inject method below.
         */
        @Override
        public void inject(AddFavoriteAddressActivity addFavoriteAddressActivity) {
        }

        @Override
        public void inject(SignUpActivity signUpActivity) {
        }

        @Override
        public void inject(LoginActivity loginActivity) {
        }

        @Override
        public void inject(DriverSearchActivity driverSearchActivity) {
        }

        @Override
        public void inject(VerifyActivity verifyActivity) {
        }

        @Override
        public void injectMainActivity(MainActivity mainActivity) {
        }

        @CanIgnoreReturnValue
        public final OrderTrackingActivity injectOrderTracking(OrderTrackingActivity orderTrackingActivity) {
            // Passes the root component's cached ApiHttpClient, so this activity gets the same
            // instance as ProfileFragment, BottomSheetFragment and SignatureDialogFragment within
            // one SingletonCImpl.
            OrderTrackingActivityMembersInjector.injectImageLoading(orderTrackingActivity, singletonCImpl.socketManagerProvider.get());
            return orderTrackingActivity;
        }

        @Override
        public void injectActivity(RegisterOrderActivity registerOrderActivity) {
        }

        @Override
        public void injectActivity(OrderTrackingActivity orderTrackingActivity) {
            // Contract entry for OrderTrackingActivity; it delegates to injectOrderTracking, which
            // also returns the activity for direct callers.
            injectOrderTracking(orderTrackingActivity);
        }

        @Override
        public void injectActivity(OrderDetailsActivity orderDetailsActivity) {
        }

        @Override
        public void injectActivity(SplashActivity splashActivity) {
        }

        @Override
        public void injectInvoiceActivity(InvoiceActivity invoiceActivity) {
        }

        @Override
        public Set<String> getViewModelKeys() {
            // Rebuilt on every call, taking one key from each of twenty-four key sources in the
            // same order as the view model map. Keys from the ...KeyProvider, ...Keys and
            // ...Module sources come through provideKey, those from ...KeySet sources come through
            // mapKey, and one comes from ViewModelKeySetFactory.provideKeySet.
            return SetBuilder.<String>newSetBuilder(24).add(AddAddressViewModelKeys.provideKey()).add(AuthViewModelKeyProvider.provideKey()).add(CargoValueViewModelKeyProvider.provideKey()).add(DriverSearchViewModelKeyProvider.provideKey()).add(EditAddressViewModelKeys.provideKey()).add(FavoriteAddressViewModelKeys.provideKey()).add(ViewModelKeySetFactory.provideKeySet()).add(HomeViewModelKeyProvider.provideKey()).add(InvoiceViewModelKeyProvider.provideKey()).add(MainViewModelKeySet.mapKey()).add(NotificationsReceivedViewModelKeys.provideKey()).add(OptionViewModelKeySet.mapKey()).add(OrderDetailsViewModelKeySet.mapKey()).add(OrderListViewModelKeySet.mapKey()).add(OrderTrackingViewModelKeySet.mapKey()).add(PackageTypeViewModelKeySet.provideKey()).add(PaymentViewModelKeySet.mapKey()).add(RegisterOrderViewModelKeys.provideKey()).add(SearchAddressViewModelKeys.provideKey()).add(SplashViewModelModule.provideKey()).add(TransactionViewModelModule.provideKey()).add(UserViewModelModule.provideKey()).add(VehicleTypeViewModelKeySet.provideKey()).add(WalletViewModelKeys.provideKey()).build();
        }

        @Override
        public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
            // Builds the key set and a new ViewModelComponentBuilder on each call and hands both
            // to Hilt's factory, which uses the builder to create a ViewModelCImpl whenever it
            // makes a view model.
            return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), new ViewModelComponentBuilder(singletonCImpl, activityRetainedCImpl));
        }
    }

    /**
     * Component for a single View; it only stores its parent references and offers no bindings or
     * inject methods of its own.
     */
    public static final class ViewCImpl extends AppComponents.ViewComponent {
        public final SingletonCImpl singletonCImpl;

        public final ActivityRetainedCImpl activityRetainedCImpl;

        public final ActivityCImpl activityCImpl;

        public final ViewCImpl viewCImpl = this;

        public ViewCImpl(SingletonCImpl singletonCImplParam,
                ActivityRetainedCImpl activityRetainedCImplParam, ActivityCImpl activityCImplParam,
                View viewParam) {
            this.singletonCImpl = singletonCImplParam;
            this.activityRetainedCImpl = activityRetainedCImplParam;
            this.activityCImpl = activityCImplParam;


        }
    }

    /**
     * Component for one fragment. Three fragment types, BottomSheetFragment, ProfileFragment and
     * SignatureDialogFragment, receive the shared ApiHttpClient; the other inject methods assign
     * nothing.
     */
    public static final class FragmentCImpl extends AppComponents.FragmentComponent {
        public final SingletonCImpl singletonCImpl;

        public final ActivityRetainedCImpl activityRetainedCImpl;

        public final ActivityCImpl activityCImpl;

        public final FragmentCImpl fragmentCImpl = this;

        public FragmentCImpl(SingletonCImpl singletonCImplParam,
                ActivityRetainedCImpl activityRetainedCImplParam, ActivityCImpl activityCImplParam,
                Fragment fragmentParam) {
            this.singletonCImpl = singletonCImplParam;
            this.activityRetainedCImpl = activityRetainedCImplParam;
            this.activityCImpl = activityCImplParam;


        }

        @Override
        public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
            // Delegates to the parent activity component, so a fragment's view models get the same
            // key set and the same root and retained components as the activity's; a new factory
            // is still built on each call.
            return activityCImpl.getHiltInternalFactoryFactory();
        }

        @Override
        public dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
            // Passes this fragment component down, so a view built inside it keeps a link to its
            // fragment as well as to the activity.
            return new ViewWithFragmentComponentBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl);
        }

        @CanIgnoreReturnValue
        public final BottomSheetFragment injectBottomSheet(BottomSheetFragment bottomSheetFragment) {
            // The ApiHttpClient comes from the root component's DoubleCheck provider, so this
            // fragment receives the one shared instance and not a new client.
            BottomSheetFragmentInjector.injectImageLoader(bottomSheetFragment, singletonCImpl.socketManagerProvider.get());
            return bottomSheetFragment;
        }

        @CanIgnoreReturnValue
        public final ProfileFragment injectProfile(ProfileFragment profileFragment) {
            // Receives the same cached ApiHttpClient as injectBottomSheet and the activity
            // injector.
            ProfileFragmentMembersInjector.injectImageLoader(profileFragment, singletonCImpl.socketManagerProvider.get());
            return profileFragment;
        }

        @CanIgnoreReturnValue
        public final SignatureDialogFragment injectOrderRating(
                SignatureDialogFragment signatureDialogFragment) {
            // Uses the same shared ApiHttpClient as the other injectors, passed through
            // SignatureDialogFragmentMembersInjector.
            SignatureDialogFragmentMembersInjector.injectImageLoading(signatureDialogFragment, singletonCImpl.socketManagerProvider.get());
            return signatureDialogFragment;
        }

        @Override
        public void injectFragment(ServiceReportFragment serviceReportFragment) {
        }

        @Override
        public void injectBottomSheetFragment(BottomSheetFragment bottomSheetFragment) {
            // Contract entry; it delegates to injectBottomSheet, which also returns the fragment
            // for direct callers.
            injectBottomSheet(bottomSheetFragment);
        }

        @Override
        public void inject(SearchAddressFragment searchAddressFragment) {
        }

        @Override
        public void inject(CurrentOrdersFragment currentOrdersFragment) {
        }

        @Override
        public void injectInvoiceDetailsDialog(WorkerCountDialogFragment workerCountDialogFragment) {
        }

        @Override
        public void inject(VehicleTypeFragment vehicleTypeFragment) {
        }

        @Override
        public void injectRoutePreviewFragment(OrderTrackingMapFragment orderTrackingMapFragment) {
        }

        @Override
        public void injectFragment(ProfileFragment profileFragment) {
            // Contract entry; it delegates to injectProfile.
            injectProfile(profileFragment);
        }

        @Override
        public void inject(HomeFragment homeFragment) {
        }

        @Override
        public void inject(FavoriteAddressFragment favoriteAddressFragment) {
        }

        @Override
        public void injectFragment(TransactionsFragment transactionsFragment) {
        }

        @Override
        public void injectFragment(
                NotificationsReceivedFragment notificationsReceivedFragment) {
        }

        @Override
        public void inject(AddressDialogFragment addressDialogFragment) {
        }

        @Override
        public void inject(WalletFragment walletFragment) {
        }

        @Override
        public void inject(PackageTypeFragment packageTypeFragment) {
        }

        @Override
        public void injectDialog(PaymentDialogFragment paymentDialogFragment) {
        }

        @Override
        public void injectMapMarkerFragment(AddAddressMapFragment addAddressMapFragment) {
        }

        @Override
        public void injectMapPickerFragment(EditAddressMapFragment editAddressMapFragment) {
        }

        @Override
        public void inject(GiftCardFragment giftCardFragment) {
        }

        @Override
        public void injectDialog(
                SignatureDialogFragment signatureDialogFragment) {
            // Contract entry; it delegates to injectOrderRating, which sets the shared
            // ApiHttpClient on the signature dialog.
            injectOrderRating(signatureDialogFragment);
        }

        @Override
        public void injectInvoiceConfirmDialog(CargoValueDialogFragment cargoValueDialogFragment) {
        }

        @Override
        public void inject(CargoAnnouncementFragment cargoAnnouncementFragment) {
        }

        @Override
        public void inject(ArchiveOrdersFragment archiveOrdersFragment) {
        }
    }

    /**
     * Component for a View created inside a fragment; it stores all four parent references and
     * provides no bindings of its own.
     */
    public static final class ViewWithFragmentCImpl extends AppComponents.ServiceComponent {
        public final SingletonCImpl singletonCImpl;

        public final ActivityRetainedCImpl activityRetainedCImpl;

        public final ActivityCImpl activityCImpl;

        public final FragmentCImpl fragmentCImpl;

        public final ViewWithFragmentCImpl viewWithFragmentCImpl = this;

        public ViewWithFragmentCImpl(SingletonCImpl singletonCImplParam,
                ActivityRetainedCImpl activityRetainedCImplParam, ActivityCImpl activityCImplParam,
                FragmentCImpl fragmentCImplParam, View viewParam) {
            this.singletonCImpl = singletonCImplParam;
            this.activityRetainedCImpl = activityRetainedCImplParam;
            this.activityCImpl = activityCImplParam;
            this.fragmentCImpl = fragmentCImplParam;


        }
    }

    /**
     * Component for one service, reached through SingletonCImpl.serviceComponentBuilder. It has no
     * retained or activity parent, and MyFirebaseMessagingService is the only type it injects.
     */
    public static final class ServiceCImpl extends AppComponents.ServiceBuilderComponent {
        public final SingletonCImpl singletonCImpl;

        public final ServiceCImpl serviceCImpl = this;

        public ServiceCImpl(SingletonCImpl singletonCImplParam, Service serviceParam) {
            this.singletonCImpl = singletonCImplParam;


        }

        @CanIgnoreReturnValue
        public final MyFirebaseMessagingService injectFirebaseMessagingService(
                MyFirebaseMessagingService myFirebaseMessagingService) {
            // The store is the singleton instance shared with the application object and the view
            // models. The UserRepository set on the next line is created new for this service,
            // though it is built on the same singleton API service and store.
            MessagingServiceMembersInjector.injectDataStoreRepository(myFirebaseMessagingService, singletonCImpl.appDataStoreProvider.get());
            MessagingServiceMembersInjector.injectUserRepository(myFirebaseMessagingService, singletonCImpl.createUserRepository());
            return myFirebaseMessagingService;
        }

        @Override
        public void inject(MyFirebaseMessagingService myFirebaseMessagingService) {
            // Contract entry; it delegates to injectFirebaseMessagingService so that the two
            // assignments stay in one place.
            injectFirebaseMessagingService(myFirebaseMessagingService);
        }
    }

    /**
     * Collects a SavedStateHandle and a ViewModelLifecycle, and build requires both. Its fields
     * are never cleared, so one builder can build several ViewModelCImpl instances, and calling a
     * setter again replaces the earlier value.
     */
    public static final class ViewModelComponentBuilder implements AppComponents.ViewModelComponent.ViewModelBuilderContract {
        public final SingletonCImpl singletonCImpl;

        public final ActivityRetainedCImpl activityRetainedCImpl;

        public SavedStateHandle savedStateHandle;

        public ViewModelLifecycle viewModelLifecycle;

        public ViewModelComponentBuilder(SingletonCImpl singletonCImplParam,
                ActivityRetainedCImpl activityRetainedCImplParam) {
            this.singletonCImpl = singletonCImplParam;
            this.activityRetainedCImpl = activityRetainedCImplParam;
        }

        @Override
        public ViewModelComponentBuilder savedStateHandle(SavedStateHandle handle) {
            // checkNotNull turns a null handle into a NullPointerException at this call, so the
            // only missing-value case build can find is a setter that was never called.
            this.savedStateHandle = Preconditions.checkNotNull(handle);
            return this;
        }

        @Override
        public ViewModelComponentBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifeCycle) {
            this.viewModelLifecycle = Preconditions.checkNotNull(viewModelLifeCycle);
            return this;
        }

        @Override
        public AppComponents.ViewModelComponent build() {
            // The checks run in this order, so when both values are missing the
            // IllegalStateException names SavedStateHandle and the lifecycle check never runs.
            Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
            Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
            return new ViewModelCImpl(singletonCImpl, activityRetainedCImpl, savedStateHandle, viewModelLifecycle);
        }
    }

    /**
     * Needs a non-null View before build. Each build makes a new ViewCImpl tied to the activity
     * component that created this builder.
     */
    public static final class ViewComponentBuilder implements AppComponents.ViewComponent.ViewBuilderContract {
        public final SingletonCImpl singletonCImpl;

        public final ActivityRetainedCImpl activityRetainedCImpl;

        public final ActivityCImpl activityCImpl;

        public View view;

        public ViewComponentBuilder(SingletonCImpl singletonCImplParam,
                ActivityRetainedCImpl activityRetainedCImplParam, ActivityCImpl activityCImplParam) {
            this.singletonCImpl = singletonCImplParam;
            this.activityRetainedCImpl = activityRetainedCImplParam;
            this.activityCImpl = activityCImplParam;
        }

        @Override
        public ViewComponentBuilder view(View viewParam) {
            this.view = Preconditions.checkNotNull(viewParam);
            return this;
        }

        @Override
        public AppComponents.ViewComponent build() {
            // Throws IllegalStateException when view() was never called.
            Preconditions.checkBuilderRequirement(view, View.class);
            return new ViewCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, view);
        }
    }

    /**
     * Works like ViewComponentBuilder but also carries the fragment component, so the component it
     * builds is tied to a fragment.
     */
    public static final class ViewWithFragmentComponentBuilder implements AppComponents.ServiceComponent.ViewWithFragmentBuilderContract {
        public final SingletonCImpl singletonCImpl;

        public final ActivityRetainedCImpl activityRetainedCImpl;

        public final ActivityCImpl activityCImpl;

        public final FragmentCImpl fragmentCImpl;

        public View view;

        public ViewWithFragmentComponentBuilder(SingletonCImpl singletonCImplParam,
                ActivityRetainedCImpl activityRetainedCImplParam, ActivityCImpl activityCImplParam,
                FragmentCImpl fragmentCImplParam) {
            this.singletonCImpl = singletonCImplParam;
            this.activityRetainedCImpl = activityRetainedCImplParam;
            this.activityCImpl = activityCImplParam;
            this.fragmentCImpl = fragmentCImplParam;
        }

        @Override
        public ViewWithFragmentComponentBuilder view(View viewParam) {
            this.view = Preconditions.checkNotNull(viewParam);
            return this;
        }

        @Override
        public AppComponents.ServiceComponent build() {
            Preconditions.checkBuilderRequirement(view, View.class);
            return new ViewWithFragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, view);
        }
    }

    /**
     * fragment() must be called first; build throws IllegalStateException otherwise, and each
     * build makes a new FragmentCImpl.
     */
    public static final class FragmentComponentBuilder implements AppComponents.FragmentComponent.FragmentBuilderContract {
        public final SingletonCImpl singletonCImpl;

        public final ActivityRetainedCImpl activityRetainedCImpl;

        public final ActivityCImpl activityCImpl;

        public Fragment fragment;

        public FragmentComponentBuilder(SingletonCImpl singletonCImplParam,
                ActivityRetainedCImpl activityRetainedCImplParam, ActivityCImpl activityCImplParam) {
            this.singletonCImpl = singletonCImplParam;
            this.activityRetainedCImpl = activityRetainedCImplParam;
            this.activityCImpl = activityCImplParam;
        }

        @Override
        public FragmentComponentBuilder fragment(Fragment fragmentParam) {
            this.fragment = Preconditions.checkNotNull(fragmentParam);
            return this;
        }

        @Override
        public AppComponents.FragmentComponent build() {
            Preconditions.checkBuilderRequirement(fragment, Fragment.class);
            return new FragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragment);
        }
    }

    /**
     * activity() must be called first; each build returns a new ActivityCImpl that shares this
     * builder's retained component.
     */
    public static final class ActivityComponentBuilder implements AppComponents.ActivityComponent.ActivityBuilderContract {
        public final SingletonCImpl singletonCImpl;

        public final ActivityRetainedCImpl activityRetainedCImpl;

        public Activity activity;

        public ActivityComponentBuilder(SingletonCImpl singletonCImplParam,
                ActivityRetainedCImpl activityRetainedCImplParam) {
            this.singletonCImpl = singletonCImplParam;
            this.activityRetainedCImpl = activityRetainedCImplParam;
        }

        @Override
        public ActivityComponentBuilder activity(Activity activityParam) {
            this.activity = Preconditions.checkNotNull(activityParam);
            return this;
        }

        @Override
        public AppComponents.ActivityComponent build() {
            Preconditions.checkBuilderRequirement(activity, Activity.class);
            return new ActivityCImpl(singletonCImpl, activityRetainedCImpl, activity);
        }
    }

    /**
     * The holder must be set before build; it is then passed to the ActivityRetainedCImpl
     * constructor.
     */
    public static final class ActivityRetainedComponentBuilder implements AppComponents.FragmentBuilderComponent.ActivityRetainedBuilderContract {
        public final SingletonCImpl singletonCImpl;

        public SavedStateHandleHolder savedStateHandleHolder;

        public ActivityRetainedComponentBuilder(SingletonCImpl singletonCImplParam) {
            this.singletonCImpl = singletonCImplParam;
        }

        @Override
        public ActivityRetainedComponentBuilder savedStateHandleHolder(
                SavedStateHandleHolder savedStateHandleHolderParam) {
            this.savedStateHandleHolder = Preconditions.checkNotNull(savedStateHandleHolderParam);
            return this;
        }

        @Override
        public AppComponents.FragmentBuilderComponent build() {
            Preconditions.checkBuilderRequirement(savedStateHandleHolder, SavedStateHandleHolder.class);
            return new ActivityRetainedCImpl(singletonCImpl, savedStateHandleHolder);
        }
    }

    /**
     * service() must be called first; build returns a ServiceCImpl whose only parent is the root
     * component.
     */
    public static final class ServiceComponentBuilder implements AppComponents.ServiceBuilderComponent.ServiceComponentBuilderContract {
        public final SingletonCImpl singletonCImpl;

        public Service service;

        public ServiceComponentBuilder(SingletonCImpl singletonCImplParam) {
            this.singletonCImpl = singletonCImplParam;
        }

        @Override
        public ServiceComponentBuilder service(Service serviceParam) {
            this.service = Preconditions.checkNotNull(serviceParam);
            return this;
        }

        @Override
        public AppComponents.ServiceBuilderComponent build() {
            Preconditions.checkBuilderRequirement(service, Service.class);
            return new ServiceCImpl(singletonCImpl, service);
        }
    }
}
