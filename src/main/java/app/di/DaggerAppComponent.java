/*
 * Builds the app's dependency graph as a chain of nested components. The application-level
 * AppComponentImpl holds cached network and repository providers. An ActivityRetainedComponentImpl
 * made from it builds ActivityCImpl instances, and those build FragmentCImpl and ViewModelCImpl
 * instances. Each child keeps references to its parents and reads their provider fields directly,
 * so objects cached at app level are shared by every activity and view model. Providers are
 * SwitchingProvider objects that choose what to create by an integer id and resolve dependencies
 * only when get() is called. The graph is started from builder() with an application context
 * module set.
 */
package app.di;

import android.app.Activity;

import api.AuthService;
import api.TaxiService;

import app.booking.RideBookingFragment;
import app.home.HomeViewModelKeys;
import app.ui.home.ScreenViewModelKeys;

import auth.AuthViewModelKeys;

import base.BaseActivity_MembersInjector;

import booking.BookingViewModelKeys;

import retrofit2.Retrofit;

import common.AppCache;

import com.zalranix.refactor.taxi.ui.fribe.places.FribePlacesViewModel;
import com.zalranix.refactor.taxi.ui.google.places.GooglePlacesViewModel;
import com.zalranix.refactor.taxi.ui.ompay.OmpayCardActivity;
import com.zalranix.refactor.taxi.ui.ompay.OmpayCardViewModel;
import com.zalranix.refactor.taxi.ui.ompay.OmpayVerificationOtpActivity;
import com.zalranix.refactor.taxi.ui.ompay.OmpayVerificationOtpViewModel;
import com.zalranix.taxi.AddressesSelectionActivity;
import com.zalranix.taxi.MainDrawerActivity;
import com.zalranix.taxi.ZalranixTaxiApp;
import com.zalranix.taxi.ui.home.HomeViewModel;
import com.zalranix.taxi.ui.metro.map.MapViewModel;
import com.zalranix.taxi.ui.screens.home.ComposeMainActivity;
import com.zalranix.taxi.ui.screens.home.HomeActivityViewModel;

import compose.ComposeViewModelKeys;

import di.network.AppCacheProvider;
import di.network.AuthServiceProvider;
import di.network.BookingServiceProvider;
import di.network.MapsRetrofitProvider;
import di.network.OkHttpClientProvider;
import di.network.OmpayRetrofitProvider;
import di.network.BackendRetrofitProvider;
import di.network.UserServiceProvider;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

import modules.ActivityRetainedModule;
import modules.PlacesRepositoryModule;
import modules.RideApiModule;

import ompay.MapViewModelKeys;
import ompay.OmpayViewModelKeys;

import repository.PlacesRepository;

import remote.RideApi;

import repository.FribeRepository;
import repository.OmPayRepository;

import okhttp3.OkHttpClient;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;
import dagger.internal.SetBuilder;
import javax.inject.Provider;

/**
 * Being abstract, it is not instantiated itself; callers get a ServiceComponent from
 * builder().build().
 */
public abstract class DaggerAppComponent {
  /**
   * Creates a new builder for {@link ServiceComponent}.
   */
  public static Builder builder() {
    // Each call returns a fresh builder, so each build() produces an independent graph with its
    // own cached instances.
    return new Builder();
  }

  /**
   * A builder for {@link ServiceComponent}.
   */
  public static final class Builder {
    /**
     * Required: build() rejects a builder where this was never set.
     */
    private ApplicationContextModule appModule;

    /**
     * Has no setter, so build() always fills it with a default ActivityRetainedModule.
     */
    private ActivityRetainedModule activityRetainedModule;

    private Builder() {
    }

    public Builder appModule(ApplicationContextModule appModule) {
      // A null module is rejected here by Preconditions.checkNotNull instead of failing later in
      // build().
      this.appModule = (ApplicationContextModule) Preconditions.checkNotNull(appModule);
      return this;
    }

    public ServiceComponent build() {
      // Throws IllegalStateException when appModule() was not called, before any provider exists.
      Preconditions.checkBuilderRequirement(appModule, ApplicationContextModule.class);
      if (activityRetainedModule == null) {
        this.activityRetainedModule = new ActivityRetainedModule();
      }
      // The AppComponentImpl wires all its providers in its constructor, but it creates no object
      // until some provider's get() is first called.
      return new AppComponentImpl(appModule, activityRetainedModule);
    }
  }

  /**
   * Collects the two per-view-model inputs Hilt supplies before it creates a ViewModelCImpl. Each
   * builder stays tied to the app and retained components it was made from.
   */
  private static final class ViewModelCBuilder implements ViewModelComponentBuilder {
    private final AppComponentImpl appComponentImpl;

    private final ActivityRetainedComponentImpl activityRetainedComponentImpl;

    /**
     * Set by savedStateHandle(); build() requires it.
     */
    private SavedStateHandle viewModelStoreOwner;

    /**
     * Set by viewModelLifecycle(); build() requires it.
     */
    private ViewModelLifecycle savedStateHandleHolder;

    private ViewModelCBuilder(AppComponentImpl appComponentImpl,
        ActivityRetainedComponentImpl activityRetainedComponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.activityRetainedComponentImpl = activityRetainedComponentImpl;
    }

    @Override
    public ViewModelCBuilder savedStateHandle(SavedStateHandle viewModelStoreOwner) {
      this.viewModelStoreOwner = (SavedStateHandle) Preconditions.checkNotNull(viewModelStoreOwner);
      return this;
    }

    @Override
    public ViewModelCBuilder viewModelLifecycle(ViewModelLifecycle savedStateHandleHolder) {
      this.savedStateHandleHolder = (ViewModelLifecycle) Preconditions.checkNotNull(savedStateHandleHolder);
      return this;
    }

    @Override
    public ViewModelComponent build() {
      // Both inputs must have been set; otherwise build() throws and no component is made.
      Preconditions.checkBuilderRequirement(viewModelStoreOwner, SavedStateHandle.class);
      Preconditions.checkBuilderRequirement(savedStateHandleHolder, ViewModelLifecycle.class);
      return new ViewModelCImpl(appComponentImpl, activityRetainedComponentImpl, viewModelStoreOwner, savedStateHandleHolder);
    }
  }

  /**
   * Made by an ActivityCImpl, so every fragment component it builds shares that activity component
   * and, through it, the activity's view-model factory.
   */
  private static final class FragmentCBuilder implements FragmentComponentBuilder {
    private final AppComponentImpl appComponentImpl;

    private final ActivityRetainedComponentImpl activityRetainedComponentImpl;

    private final ActivityCImpl activityCImpl;

    private Fragment fragment;

    private FragmentCBuilder(AppComponentImpl appComponentImpl,
        ActivityRetainedComponentImpl activityRetainedComponentImpl, ActivityCImpl activityCImpl) {
      this.appComponentImpl = appComponentImpl;
      this.activityRetainedComponentImpl = activityRetainedComponentImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public FragmentCBuilder fragment(Fragment fragment) {
      this.fragment = (Fragment) Preconditions.checkNotNull(fragment);
      return this;
    }

    @Override
    public FragmentComponent build() {
      // The fragment must have been set through fragment() first.
      Preconditions.checkBuilderRequirement(fragment, Fragment.class);
      return new FragmentCImpl(appComponentImpl, activityRetainedComponentImpl, activityCImpl, fragment);
    }
  }

  /**
   * Made by ActivityRetainedComponentImpl. Each build() creates a new ActivityCImpl for the given
   * activity under the same retained component.
   */
  private static final class ActivityCBuilder implements ActivityComponentBuilder {
    private final AppComponentImpl appComponentImpl;

    private final ActivityRetainedComponentImpl activityRetainedComponentImpl;

    private Activity activity;

    private ActivityCBuilder(AppComponentImpl appComponentImpl,
        ActivityRetainedComponentImpl activityRetainedComponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.activityRetainedComponentImpl = activityRetainedComponentImpl;
    }

    @Override
    public ActivityCBuilder activity(Activity activity) {
      this.activity = (Activity) Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public ActivityComponent build() {
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      return new ActivityCImpl(appComponentImpl, activityRetainedComponentImpl, activity);
    }
  }

  /**
   * Needs no inputs; each build() makes a new retained component with its own lifecycle provider.
   */
  private static final class ActivityRetainedCBuilder implements ActivityRetainedComponentBuilder {
    private final AppComponentImpl appComponentImpl;

    private ActivityRetainedCBuilder(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ActivityRetainedComponent build() {
      return new ActivityRetainedComponentImpl(appComponentImpl);
    }
  }

  /**
   * Serves view models for one ViewModelCBuilder build, with one provider per view-model class.
   * None of these providers is wrapped in DoubleCheck, so each get() creates a new view model. The
   * repositories and cache passed into them come from the app component's cached providers.
   */
  private static final class ViewModelCImpl extends ViewModelComponent {
    private final AppComponentImpl appComponentImpl;

    private final ActivityRetainedComponentImpl activityRetainedComponentImpl;

    private final ViewModelCImpl viewModelCImpl = this;

    private Provider fribePlacesViewModelProvider;

    private Provider googlePlacesViewModelProvider;

    private Provider homeActivityViewModelProvider;

    private Provider homeViewModelProvider;

    private Provider mapViewModelProvider;

    private Provider ompayCardViewModelProvider;

    private Provider ompayVerificationOtpViewModelProvider;

    private ViewModelCImpl(AppComponentImpl appComponentImpl,
        ActivityRetainedComponentImpl activityRetainedComponentImpl,
        SavedStateHandle viewModelStoreOwnerParam,
        ViewModelLifecycle savedStateHandleHolderParam) {
      this.appComponentImpl = appComponentImpl;
      this.activityRetainedComponentImpl = activityRetainedComponentImpl;

      initialize(viewModelStoreOwnerParam, savedStateHandleHolderParam);

    }

    private void initialize(final SavedStateHandle viewModelStoreOwnerParam,
        final ViewModelLifecycle savedStateHandleHolderParam) {
      // Ids 0 to 6 must match the cases in SwitchingProvider.get(); an id paired with the wrong
      // field would hand out the wrong view model.
      this.fribePlacesViewModelProvider = new SwitchingProvider(appComponentImpl, activityRetainedComponentImpl, viewModelCImpl, 0);
      this.googlePlacesViewModelProvider = new SwitchingProvider(appComponentImpl, activityRetainedComponentImpl, viewModelCImpl, 1);
      this.homeActivityViewModelProvider = new SwitchingProvider(appComponentImpl, activityRetainedComponentImpl, viewModelCImpl, 2);
      this.homeViewModelProvider = new SwitchingProvider(appComponentImpl, activityRetainedComponentImpl, viewModelCImpl, 3);
      this.mapViewModelProvider = new SwitchingProvider(appComponentImpl, activityRetainedComponentImpl, viewModelCImpl, 4);
      this.ompayCardViewModelProvider = new SwitchingProvider(appComponentImpl, activityRetainedComponentImpl, viewModelCImpl, 5);
      this.ompayVerificationOtpViewModelProvider = new SwitchingProvider(appComponentImpl, activityRetainedComponentImpl, viewModelCImpl, 6);
    }

    @Override
    public Map getHiltViewModelMap() {
      // Keys are the fully qualified view-model class names, each mapped to the provider for that
      // class. A new map is built on every call, sized for its seven entries.
      return MapBuilder.newMapBuilder(7).put("com.zalranix.refactor.taxi.ui.fribe.places.FribePlacesViewModel", fribePlacesViewModelProvider).put("com.zalranix.refactor.taxi.ui.google.places.GooglePlacesViewModel", googlePlacesViewModelProvider).put("com.zalranix.taxi.ui.screens.home.HomeActivityViewModel", homeActivityViewModelProvider).put("com.zalranix.taxi.ui.home.HomeViewModel", homeViewModelProvider).put("com.zalranix.taxi.ui.metro.map.MapViewModel", mapViewModelProvider).put("com.zalranix.refactor.taxi.ui.ompay.OmpayCardViewModel", ompayCardViewModelProvider).put("com.zalranix.refactor.taxi.ui.ompay.OmpayVerificationOtpViewModel", ompayVerificationOtpViewModelProvider).build();
    }

    /**
     * Dispatches on id, so one class can build every view model of this component.
     */
    private static final class SwitchingProvider implements Provider {
      private final AppComponentImpl appComponentImpl;

      private final ActivityRetainedComponentImpl activityRetainedComponentImpl;

      private final ViewModelCImpl viewModelCImpl;

      private final int id;

      SwitchingProvider(AppComponentImpl appComponentImpl,
          ActivityRetainedComponentImpl activityRetainedComponentImpl,
          ViewModelCImpl viewModelCImpl, int id) {
        this.appComponentImpl = appComponentImpl;
        this.activityRetainedComponentImpl = activityRetainedComponentImpl;
        this.viewModelCImpl = viewModelCImpl;
        this.id = id;
      }

      @Override
      public Object get() {
        // For example, id 3, given to homeViewModelProvider, takes the cached PlacesRepository
        // (building it and its RideApi, backend Retrofit, OkHttpClient and AppCache on first use)
        // and the application context, then returns a new HomeViewModel.
        switch (id) {
          case 0: // com.zalranix.refactor.taxi.ui.fribe.places.FribePlacesViewModel 
          return new FribePlacesViewModel((FribeRepository) appComponentImpl.authRepositoryProvider.get(), (AppCache) appComponentImpl.appCacheProvider.get());

          case 1: // com.zalranix.refactor.taxi.ui.google.places.GooglePlacesViewModel 
          return new GooglePlacesViewModel((AppCache) appComponentImpl.appCacheProvider.get());

          case 2: // com.zalranix.taxi.ui.screens.home.HomeActivityViewModel 
          return new HomeActivityViewModel();

          case 3: // com.zalranix.taxi.ui.home.HomeViewModel 
          return new HomeViewModel((PlacesRepository) appComponentImpl.placesRepositoryProvider.get(), ApplicationContextModule_ProvideContextFactory.provideContext(appComponentImpl.appModule));

          case 4: // com.zalranix.taxi.ui.metro.map.MapViewModel 
          return new MapViewModel((PlacesRepository) appComponentImpl.placesRepositoryProvider.get(), ApplicationContextModule_ProvideContextFactory.provideContext(appComponentImpl.appModule));

          case 5: // com.zalranix.refactor.taxi.ui.ompay.OmpayCardViewModel 
          return new OmpayCardViewModel((OmPayRepository) appComponentImpl.taxiRepositoryProvider.get(), (AppCache) appComponentImpl.appCacheProvider.get());

          case 6: // com.zalranix.refactor.taxi.ui.ompay.OmpayVerificationOtpViewModel 
          return new OmpayVerificationOtpViewModel((OmPayRepository) appComponentImpl.taxiRepositoryProvider.get(), (AppCache) appComponentImpl.appCacheProvider.get());

          // Reached only for an id outside 0 to 6, which initialize never passes.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Per-fragment component. It passes view-model factory requests up to its parent ActivityCImpl,
   * so a fragment and its activity resolve view models the same way.
   */
  private static final class FragmentCImpl extends FragmentComponent {
    private final AppComponentImpl appComponentImpl;

    private final ActivityRetainedComponentImpl activityRetainedComponentImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl = this;

    private FragmentCImpl(AppComponentImpl appComponentImpl,
        ActivityRetainedComponentImpl activityRetainedComponentImpl, ActivityCImpl activityCImpl,
        Fragment fragmentParam) {
      this.appComponentImpl = appComponentImpl;
      this.activityRetainedComponentImpl = activityRetainedComponentImpl;
      this.activityCImpl = activityCImpl;

    }

    @Override
    public void inject(RideBookingFragment fragment) {
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // Delegating gives fragments the same view-model keys and app-level providers as their
      // activity.
      return activityCImpl.getHiltInternalFactoryFactory();
    }
  }

  /**
   * Per-activity component: it injects activities, builds fragment and view-model components, and
   * publishes the set of view-model keys that Hilt's factory uses.
   */
  private static final class ActivityCImpl extends ActivityComponent {
    private final AppComponentImpl appComponentImpl;

    private final ActivityRetainedComponentImpl activityRetainedComponentImpl;

    private final ActivityCImpl activityCImpl = this;

    private ActivityCImpl(AppComponentImpl appComponentImpl,
        ActivityRetainedComponentImpl activityRetainedComponentImpl, Activity activityParam) {
      this.appComponentImpl = appComponentImpl;
      this.activityRetainedComponentImpl = activityRetainedComponentImpl;


    }

    @Override
    public void inject(AddressesSelectionActivity activity) {
    }

    @Override
    public void inject(MainDrawerActivity activity) {
    }

    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
      return new FragmentCBuilder(appComponentImpl, activityRetainedComponentImpl, activityCImpl);
    }

    @Override
    public Set getViewModelKeys() {
      // Builds a new set on each call from seven provide() results, each added as a single
      // element; equal results would collapse into one entry.
      return SetBuilder.newSetBuilder(7).add(AuthViewModelKeys.provide()).add(BookingViewModelKeys.provide()).add(HomeViewModelKeys.provide()).add(ScreenViewModelKeys.provide()).add(ComposeViewModelKeys.provide()).add(OmpayViewModelKeys.provide()).add(MapViewModelKeys.provide()).build();
    }

    @Override
    public ViewModelComponentBuilder getViewModelComponentBuilder() {
      // Each call returns a fresh builder, so each view-model component gets its own
      // ViewModelCImpl.
      return new ViewModelCBuilder(appComponentImpl, activityRetainedComponentImpl);
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // Pairs the current key set with a new ViewModelCBuilder, which the factory uses when it
      // needs a view-model component.
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), new ViewModelCBuilder(appComponentImpl, activityRetainedComponentImpl));
    }

    @Override
    public void injectOmpayCardActivity(OmpayCardActivity activity) {
      // Delegates to the private helper that sets the AppCache member declared for BaseActivity.
      injectCardActivity(activity);
    }

    @Override
    public void injectOmpayVerificationOtpActivity(OmpayVerificationOtpActivity activity) {
      injectVerificationActivity(activity);
    }

    @Override
    public void injectComposeMainActivity(ComposeMainActivity activity) {
    }

    private OmpayCardActivity injectCardActivity(OmpayCardActivity instance) {
      // Gives the activity the application-wide AppCache, the same cached object every other user
      // of appCacheProvider receives.
      BaseActivity_MembersInjector.injectAppCache(instance, (AppCache) appComponentImpl.appCacheProvider.get());
      return instance;
    }

    private OmpayVerificationOtpActivity injectVerificationActivity(
        OmpayVerificationOtpActivity instance) {
      BaseActivity_MembersInjector.injectAppCache(instance, (AppCache) appComponentImpl.appCacheProvider.get());
      return instance;
    }
  }

  /**
   * Parent of ActivityCImpl instances. It owns one ActivityRetainedLifecycle, created on first
   * request and reused afterwards.
   */
  private static final class ActivityRetainedComponentImpl extends ActivityRetainedComponent {
    private final AppComponentImpl appComponentImpl;

    private final ActivityRetainedComponentImpl activityRetainedComponentImpl = this;

    private Provider activityRetainedLifecycleProvider;

    private ActivityRetainedComponentImpl(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;

      initialize();

    }

    private void initialize() {
      // DoubleCheck wraps the provider so repeated getActivityRetainedLifecycle() calls return the
      // same object.
      this.activityRetainedLifecycleProvider = DoubleCheck.provider(new SwitchingProvider(appComponentImpl, activityRetainedComponentImpl, 0));
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      return (ActivityRetainedLifecycle) activityRetainedLifecycleProvider.get();
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      // Each call returns a new builder that shares this retained component.
      return new ActivityCBuilder(appComponentImpl, activityRetainedComponentImpl);
    }

    private static final class SwitchingProvider implements Provider {
      private final AppComponentImpl appComponentImpl;

      private final ActivityRetainedComponentImpl activityRetainedComponentImpl;

      private final int id;

      SwitchingProvider(AppComponentImpl appComponentImpl,
          ActivityRetainedComponentImpl activityRetainedComponentImpl, int id) {
        this.appComponentImpl = appComponentImpl;
        this.activityRetainedComponentImpl = activityRetainedComponentImpl;
        this.id = id;
      }

      @Override
      public Object get() {
        // Only id 0 exists here; any other id fails with AssertionError.
        switch (id) {
          case 0:
          return ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();

          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Root component holding app-wide objects. Every provider is wrapped in DoubleCheck, so each
   * object is built once per component on first use and then shared.
   */
  private static final class AppComponentImpl extends ServiceComponent {
    private final ActivityRetainedModule activityRetainedModule;

    private final ApplicationContextModule appModule;

    /**
     * Passed into every SwitchingProvider so its get() can read the sibling provider fields at
     * call time.
     */
    private final AppComponentImpl appComponentImpl = this;

    private Provider appCacheProvider;

    private Provider okHttpClientProvider;

    private Provider mapsRetrofitProvider;

    private Provider authServiceProvider;

    private Provider authRepositoryProvider;

    private Provider zalranixRetrofitProvider;

    private Provider rideApiProvider;

    private Provider placesRepositoryProvider;

    private Provider ompayRetrofitProvider;

    private Provider userServiceProvider;

    private Provider bookingServiceProvider;

    private Provider taxiRepositoryProvider;

    private AppComponentImpl(ApplicationContextModule appModuleParam,
        ActivityRetainedModule activityRetainedModuleParam) {
      this.activityRetainedModule = activityRetainedModuleParam;
      this.appModule = appModuleParam;

      // Runs before the constructor returns, so every provider field is set before any get() can
      // read it.
      initialize(appModuleParam, activityRetainedModuleParam);

    }

    private void initialize(final ApplicationContextModule appModuleParam,
        final ActivityRetainedModule activityRetainedModuleParam) {
      // Ids do not follow field order; each id names a case in SwitchingProvider.get(). Assignment
      // order does not matter because providers look up their dependencies only inside get().
      // Example chain: taxiRepositoryProvider (8) needs userServiceProvider (9) and
      // bookingServiceProvider (11); 9 needs ompayRetrofitProvider (10) and 11 needs
      // zalranixRetrofitProvider (7); 10 and 7 both need okHttpClientProvider (4), which needs
      // appCacheProvider (0).
      this.appCacheProvider = DoubleCheck.provider(new SwitchingProvider(appComponentImpl, 0));
      // The one cached OkHttpClient is shared by the maps, backend and Ompay Retrofit instances
      // built under ids 3, 7 and 10.
      this.okHttpClientProvider = DoubleCheck.provider(new SwitchingProvider(appComponentImpl, 4));
      this.mapsRetrofitProvider = DoubleCheck.provider(new SwitchingProvider(appComponentImpl, 3));
      this.authServiceProvider = DoubleCheck.provider(new SwitchingProvider(appComponentImpl, 2));
      this.authRepositoryProvider = DoubleCheck.provider(new SwitchingProvider(appComponentImpl, 1));
      this.zalranixRetrofitProvider = DoubleCheck.provider(new SwitchingProvider(appComponentImpl, 7));
      this.rideApiProvider = DoubleCheck.provider(new SwitchingProvider(appComponentImpl, 6));
      this.placesRepositoryProvider = DoubleCheck.provider(new SwitchingProvider(appComponentImpl, 5));
      this.ompayRetrofitProvider = DoubleCheck.provider(new SwitchingProvider(appComponentImpl, 10));
      this.userServiceProvider = DoubleCheck.provider(new SwitchingProvider(appComponentImpl, 9));
      this.bookingServiceProvider = DoubleCheck.provider(new SwitchingProvider(appComponentImpl, 11));
      this.taxiRepositoryProvider = DoubleCheck.provider(new SwitchingProvider(appComponentImpl, 8));
    }

    @Override
    public void inject(ZalranixTaxiApp zalranixTaxiApp) {
    }

    @Override
    public Set getDisableFragmentGetContextFix() {
      // Returns an empty set, so this component contributes no value for that flag.
      return Collections.emptySet();
    }

    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
      // Each call yields a new builder, and every retained component it makes shares this app
      // component.
      return new ActivityRetainedCBuilder(appComponentImpl);
    }

    /**
     * Builds the app-level objects by id. Dependencies are fetched through the sibling DoubleCheck
     * providers, so each is created at most once even when several cases need it.
     */
    private static final class SwitchingProvider implements Provider {
      private final AppComponentImpl appComponentImpl;

      private final int id;

      SwitchingProvider(AppComponentImpl appComponentImpl, int id) {
        this.appComponentImpl = appComponentImpl;
        this.id = id;
      }

      @Override
      public Object get() {
        switch (id) {
          case 0:
          return AppCacheProvider.provide();

          case 1:
          // This FribeRepository is what authRepositoryProvider caches and what
          // FribePlacesViewModel receives.
          return new FribeRepository((AuthService) appComponentImpl.authServiceProvider.get());

          case 2:
          return AuthServiceProvider.get((Retrofit) appComponentImpl.mapsRetrofitProvider.get());

          case 3:
          return MapsRetrofitProvider.get((OkHttpClient) appComponentImpl.okHttpClientProvider.get());

          case 4:
          return OkHttpClientProvider.get((AppCache) appComponentImpl.appCacheProvider.get());

          case 5:
          // Also passes the module held by this component, the same activityRetainedModule object
          // on every call.
          return PlacesRepositoryModule.provide(appComponentImpl.activityRetainedModule, (RideApi) appComponentImpl.rideApiProvider.get());

          case 6:
          return RideApiModule.provide(appComponentImpl.activityRetainedModule, (Retrofit) appComponentImpl.zalranixRetrofitProvider.get());

          case 7:
          return BackendRetrofitProvider.get((OkHttpClient) appComponentImpl.okHttpClientProvider.get());

          case 8:
          // This OmPayRepository is what taxiRepositoryProvider caches and what both Ompay view
          // models receive.
          return new OmPayRepository((TaxiService) appComponentImpl.userServiceProvider.get(), (TaxiService) appComponentImpl.bookingServiceProvider.get());

          case 9:
          return UserServiceProvider.get((Retrofit) appComponentImpl.ompayRetrofitProvider.get());

          case 10:
          return OmpayRetrofitProvider.get((OkHttpClient) appComponentImpl.okHttpClientProvider.get());

          case 11:
          return BookingServiceProvider.get((Retrofit) appComponentImpl.zalranixRetrofitProvider.get());

          // Reached only for an id outside 0 to 11, which initialize never passes.
          default: throw new AssertionError(id);
        }
      }
    }
  }
}
