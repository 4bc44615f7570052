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

import cache.AppCache;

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
import di.network.ZalranixRetrofitProvider;
import di.network.UserServiceProvider;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

import modules.ActivityRetainedModule;
import modules.PlacesRepositoryModule;
import modules.RideApiModule;

import ompay.MapViewModelKeys;
import ompay.OmpayViewModelKeys;

import places.PlacesRepository;

import remote.RideApi;

import repository.AuthRepository;
import repository.TaxiRepository;

import okhttp3.OkHttpClient;

public abstract class DaggerAppComponent {
  /**
   * Creates a new builder for {@link ServiceComponent}.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * A builder for {@link ServiceComponent}.
   */
  public static final class Builder {
    private il.a_2 appModule;

    /**
     * There is no setter for this field, so build() always creates a default
     * ActivityRetainedModule.
     */
    private ActivityRetainedModule activityRetainedModule;

    private Builder() {
    }

    public Builder appModule(il.a_2 appModule) {
      this.appModule = (il.a_2) kl.i_2.b(appModule);
      return this;
    }

    public ServiceComponent build() {
      kl.i_2.a(appModule, il.a_2.class);
      if (activityRetainedModule == null) {
        this.activityRetainedModule = new ActivityRetainedModule();
      }
      // Every build() call creates a separate AppComponentImpl, and with it a separate set of
      // app-wide providers.
      return new AppComponentImpl(appModule, activityRetainedModule);
    }
  }

  /**
   * Builds a ViewModelComponent. Set the owner with a() and the holder with b() before build(),
   * which passes both on to ViewModelCImpl.
   */
  private static final class ViewModelCBuilder implements fl.d_2 {
    private final AppComponentImpl appComponentImpl;

    private final ActivityRetainedComponentImpl activityRetainedComponentImpl;

    private androidx.lifecycle.v0_2 viewModelStoreOwner;

    private bl.c_2 savedStateHandleHolder;

    private ViewModelCBuilder(AppComponentImpl appComponentImpl,
        ActivityRetainedComponentImpl activityRetainedComponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.activityRetainedComponentImpl = activityRetainedComponentImpl;
    }

    @Override
    public ViewModelCBuilder a(androidx.lifecycle.v0_2 viewModelStoreOwner) {
      this.viewModelStoreOwner = (androidx.lifecycle.v0_2) kl.i_2.b(viewModelStoreOwner);
      return this;
    }

    @Override
    public ViewModelCBuilder b(bl.c_2 savedStateHandleHolder) {
      this.savedStateHandleHolder = (bl.c_2) kl.i_2.b(savedStateHandleHolder);
      return this;
    }

    @Override
    public ViewModelComponent build() {
      kl.i_2.a(viewModelStoreOwner, androidx.lifecycle.v0_2.class);
      kl.i_2.a(savedStateHandleHolder, bl.c_2.class);
      return new ViewModelCImpl(appComponentImpl, activityRetainedComponentImpl, viewModelStoreOwner, savedStateHandleHolder);
    }
  }

  /**
   * Builds a FragmentComponent under one ActivityCImpl. Set the fragment with a() before build().
   */
  private static final class FragmentCBuilder implements fl.c_2 {
    private final AppComponentImpl appComponentImpl;

    private final ActivityRetainedComponentImpl activityRetainedComponentImpl;

    private final ActivityCImpl activityCImpl;

    private androidx.fragment.app.f_2 fragment;

    private FragmentCBuilder(AppComponentImpl appComponentImpl,
        ActivityRetainedComponentImpl activityRetainedComponentImpl, ActivityCImpl activityCImpl) {
      this.appComponentImpl = appComponentImpl;
      this.activityRetainedComponentImpl = activityRetainedComponentImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public FragmentCBuilder a(androidx.fragment.app.f_2 fragment) {
      this.fragment = (androidx.fragment.app.f_2) kl.i_2.b(fragment);
      return this;
    }

    @Override
    public FragmentComponent build() {
      kl.i_2.a(fragment, androidx.fragment.app.f_2.class);
      return new FragmentCImpl(appComponentImpl, activityRetainedComponentImpl, activityCImpl, fragment);
    }
  }

  /**
   * Builds an ActivityComponent under one retained component. Set the activity with a() before
   * build().
   */
  private static final class ActivityCBuilder implements fl.a_2 {
    private final AppComponentImpl appComponentImpl;

    private final ActivityRetainedComponentImpl activityRetainedComponentImpl;

    private Activity activity;

    private ActivityCBuilder(AppComponentImpl appComponentImpl,
        ActivityRetainedComponentImpl activityRetainedComponentImpl) {
      this.appComponentImpl = appComponentImpl;
      this.activityRetainedComponentImpl = activityRetainedComponentImpl;
    }

    @Override
    public ActivityCBuilder a(Activity activity) {
      this.activity = (Activity) kl.i_2.b(activity);
      return this;
    }

    @Override
    public ActivityComponent build() {
      kl.i_2.a(activity, Activity.class);
      return new ActivityCImpl(appComponentImpl, activityRetainedComponentImpl, activity);
    }
  }

  /**
   * Takes no input, and each build() returns a new ActivityRetainedComponentImpl.
   */
  private static final class ActivityRetainedCBuilder implements fl.b_2 {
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
   * Graph for one view-model owner. Its providers create view models from the app-level
   * repositories and cache.
   */
  private static final class ViewModelCImpl extends ViewModelComponent {
    private final AppComponentImpl appComponentImpl;

    private final ActivityRetainedComponentImpl activityRetainedComponentImpl;

    private final ViewModelCImpl viewModelCImpl = this;

    private yl.a_2 fribePlacesViewModelProvider;

    private yl.a_2 googlePlacesViewModelProvider;

    private yl.a_2 homeActivityViewModelProvider;

    private yl.a_2 homeViewModelProvider;

    private yl.a_2 mapViewModelProvider;

    private yl.a_2 ompayCardViewModelProvider;

    private yl.a_2 ompayVerificationOtpViewModelProvider;

    private ViewModelCImpl(AppComponentImpl appComponentImpl,
        ActivityRetainedComponentImpl activityRetainedComponentImpl,
        androidx.lifecycle.v0_2 viewModelStoreOwnerParam,
        bl.c_2 savedStateHandleHolderParam) {
      this.appComponentImpl = appComponentImpl;
      this.activityRetainedComponentImpl = activityRetainedComponentImpl;

      initialize(viewModelStoreOwnerParam, savedStateHandleHolderParam);

    }

    /**
     * Ids 0 to 6 must match the cases in SwitchingProvider.get() and the keys listed in a().
     */
    private void initialize(final androidx.lifecycle.v0_2 viewModelStoreOwnerParam,
        final bl.c_2 savedStateHandleHolderParam) {
      this.fribePlacesViewModelProvider = new SwitchingProvider(appComponentImpl, activityRetainedComponentImpl, viewModelCImpl, 0);
      this.googlePlacesViewModelProvider = new SwitchingProvider(appComponentImpl, activityRetainedComponentImpl, viewModelCImpl, 1);
      this.homeActivityViewModelProvider = new SwitchingProvider(appComponentImpl, activityRetainedComponentImpl, viewModelCImpl, 2);
      this.homeViewModelProvider = new SwitchingProvider(appComponentImpl, activityRetainedComponentImpl, viewModelCImpl, 3);
      this.mapViewModelProvider = new SwitchingProvider(appComponentImpl, activityRetainedComponentImpl, viewModelCImpl, 4);
      this.ompayCardViewModelProvider = new SwitchingProvider(appComponentImpl, activityRetainedComponentImpl, viewModelCImpl, 5);
      this.ompayVerificationOtpViewModelProvider = new SwitchingProvider(appComponentImpl, activityRetainedComponentImpl, viewModelCImpl, 6);
    }

    @Override
    public Map a() {
      return kl.g_2.b(7).c("com.zalranix.refactor.taxi.ui.fribe.places.FribePlacesViewModel", fribePlacesViewModelProvider).c("com.zalranix.refactor.taxi.ui.google.places.GooglePlacesViewModel", googlePlacesViewModelProvider).c("com.zalranix.taxi.ui.screens.home.HomeActivityViewModel", homeActivityViewModelProvider).c("com.zalranix.taxi.ui.home.HomeViewModel", homeViewModelProvider).c("com.zalranix.taxi.ui.metro.map.MapViewModel", mapViewModelProvider).c("com.zalranix.refactor.taxi.ui.ompay.OmpayCardViewModel", ompayCardViewModelProvider).c("com.zalranix.refactor.taxi.ui.ompay.OmpayVerificationOtpViewModel", ompayVerificationOtpViewModelProvider).a();
    }

    /**
     * One class serves all seven view models, and the id picks which constructor runs.
     */
    private static final class SwitchingProvider implements yl.a_2 {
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
        // Every call creates a new view model. Only the repositories and cache passed in come from
        // app-level providers.
        switch (id) {
          case 0: // com.zalranix.refactor.taxi.ui.fribe.places.FribePlacesViewModel 
          return new FribePlacesViewModel((AuthRepository) appComponentImpl.authRepositoryProvider.get(), (AppCache) appComponentImpl.appCacheProvider.get());

          case 1: // com.zalranix.refactor.taxi.ui.google.places.GooglePlacesViewModel 
          return new GooglePlacesViewModel((AppCache) appComponentImpl.appCacheProvider.get());

          case 2: // com.zalranix.taxi.ui.screens.home.HomeActivityViewModel 
          return new HomeActivityViewModel();

          case 3: // com.zalranix.taxi.ui.home.HomeViewModel 
          return new HomeViewModel((PlacesRepository) appComponentImpl.placesRepositoryProvider.get(), il.b_2.a(appComponentImpl.appModule));

          case 4: // com.zalranix.taxi.ui.metro.map.MapViewModel 
          return new MapViewModel((PlacesRepository) appComponentImpl.placesRepositoryProvider.get(), il.b_2.a(appComponentImpl.appModule));

          case 5: // com.zalranix.refactor.taxi.ui.ompay.OmpayCardViewModel 
          return new OmpayCardViewModel((TaxiRepository) appComponentImpl.taxiRepositoryProvider.get(), (AppCache) appComponentImpl.appCacheProvider.get());

          case 6: // com.zalranix.refactor.taxi.ui.ompay.OmpayVerificationOtpViewModel 
          return new OmpayVerificationOtpViewModel((TaxiRepository) appComponentImpl.taxiRepositoryProvider.get(), (AppCache) appComponentImpl.appCacheProvider.get());

          // Ids outside 0 to 6 throw. A new view model needs a new id, a new case and a new map
          // key.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Fragment graph with no providers of its own. It delegates to its parent ActivityCImpl.
   */
  private static final class FragmentCImpl extends FragmentComponent {
    private final AppComponentImpl appComponentImpl;

    private final ActivityRetainedComponentImpl activityRetainedComponentImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl = this;

    private FragmentCImpl(AppComponentImpl appComponentImpl,
        ActivityRetainedComponentImpl activityRetainedComponentImpl, ActivityCImpl activityCImpl,
        androidx.fragment.app.f_2 fragmentParam) {
      this.appComponentImpl = appComponentImpl;
      this.activityRetainedComponentImpl = activityRetainedComponentImpl;
      this.activityCImpl = activityCImpl;

    }

    @Override
    public void inject(RideBookingFragment fragment) {
    }

    @Override
    public gl.a_2.c_2 a() {
      return activityCImpl.a();
    }
  }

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
    public fl.c_2 i() {
      return new FragmentCBuilder(appComponentImpl, activityRetainedComponentImpl, activityCImpl);
    }

    @Override
    public Set e() {
      return kl.j_2.c(7).a(AuthViewModelKeys.provide()).a(BookingViewModelKeys.provide()).a(HomeViewModelKeys.provide()).a(ScreenViewModelKeys.provide()).a(ComposeViewModelKeys.provide()).a(OmpayViewModelKeys.provide()).a(MapViewModelKeys.provide()).b();
    }

    @Override
    public fl.d_2 h() {
      return new ViewModelCBuilder(appComponentImpl, activityRetainedComponentImpl);
    }

    @Override
    public gl.a_2.c_2 a() {
      return gl.b_2.a(e(), new ViewModelCBuilder(appComponentImpl, activityRetainedComponentImpl));
    }

    @Override
    public void injectOmpayCardActivity(OmpayCardActivity activity) {
      injectCardActivity(activity);
    }

    @Override
    public void injectOmpayVerificationOtpActivity(OmpayVerificationOtpActivity activity) {
      injectVerificationActivity(activity);
    }

    @Override
    public void injectComposeMainActivity(ComposeMainActivity activity) {
    }

    /**
     * Only the app cache is set, and it comes from the same app-level provider the HTTP client is
     * built from.
     */
    private OmpayCardActivity injectCardActivity(OmpayCardActivity instance) {
      BaseActivity_MembersInjector.injectAppCache(instance, (AppCache) appComponentImpl.appCacheProvider.get());
      return instance;
    }

    private OmpayVerificationOtpActivity injectVerificationActivity(
        OmpayVerificationOtpActivity instance) {
      BaseActivity_MembersInjector.injectAppCache(instance, (AppCache) appComponentImpl.appCacheProvider.get());
      return instance;
    }
  }

  private static final class ActivityRetainedComponentImpl extends ActivityRetainedComponent {
    private final AppComponentImpl appComponentImpl;

    private final ActivityRetainedComponentImpl activityRetainedComponentImpl = this;

    private yl.a_2 activityRetainedLifecycleProvider;

    private ActivityRetainedComponentImpl(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;

      initialize();

    }

    private void initialize() {
      // The lifecycle provider is wrapped once, at construction, and a() reads through it on every
      // call.
      this.activityRetainedLifecycleProvider = kl.d_2.b(new SwitchingProvider(appComponentImpl, activityRetainedComponentImpl, 0));
    }

    @Override
    public bl.a_2 a() {
      return (bl.a_2) activityRetainedLifecycleProvider.get();
    }

    @Override
    public fl.a_2 b() {
      return new ActivityCBuilder(appComponentImpl, activityRetainedComponentImpl);
    }

    private static final class SwitchingProvider implements yl.a_2 {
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
        // Id 0 is the only valid id; any other id throws.
        switch (id) {
          case 0:
          return hl.c_2.a();

          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * App-wide graph running from AppCache through the HTTP client and service clients up to the
   * three repositories.
   */
  private static final class AppComponentImpl extends ServiceComponent {
    private final ActivityRetainedModule activityRetainedModule;

    private final il.a_2 appModule;

    private final AppComponentImpl appComponentImpl = this;

    private yl.a_2 appCacheProvider;

    private yl.a_2 okHttpClientProvider;

    private yl.a_2 mapsRetrofitProvider;

    private yl.a_2 authServiceProvider;

    private yl.a_2 authRepositoryProvider;

    private yl.a_2 zalranixRetrofitProvider;

    private yl.a_2 rideApiProvider;

    private yl.a_2 placesRepositoryProvider;

    private yl.a_2 ompayRetrofitProvider;

    private yl.a_2 userServiceProvider;

    private yl.a_2 bookingServiceProvider;

    private yl.a_2 taxiRepositoryProvider;

    private AppComponentImpl(il.a_2 appModuleParam,
        ActivityRetainedModule activityRetainedModuleParam) {
      this.activityRetainedModule = activityRetainedModuleParam;
      this.appModule = appModuleParam;

      initialize(appModuleParam, activityRetainedModuleParam);

    }

    private void initialize(final il.a_2 appModuleParam,
        final ActivityRetainedModule activityRetainedModuleParam) {
      this.appCacheProvider = kl.d_2.b(new SwitchingProvider(appComponentImpl, 0));
      this.okHttpClientProvider = kl.d_2.b(new SwitchingProvider(appComponentImpl, 4));
      this.mapsRetrofitProvider = kl.d_2.b(new SwitchingProvider(appComponentImpl, 3));
      this.authServiceProvider = kl.d_2.b(new SwitchingProvider(appComponentImpl, 2));
      this.authRepositoryProvider = kl.d_2.b(new SwitchingProvider(appComponentImpl, 1));
      this.zalranixRetrofitProvider = kl.d_2.b(new SwitchingProvider(appComponentImpl, 7));
      this.rideApiProvider = kl.d_2.b(new SwitchingProvider(appComponentImpl, 6));
      this.placesRepositoryProvider = kl.d_2.b(new SwitchingProvider(appComponentImpl, 5));
      this.ompayRetrofitProvider = kl.d_2.b(new SwitchingProvider(appComponentImpl, 10));
      this.userServiceProvider = kl.d_2.b(new SwitchingProvider(appComponentImpl, 9));
      this.bookingServiceProvider = kl.d_2.b(new SwitchingProvider(appComponentImpl, 11));
      this.taxiRepositoryProvider = kl.d_2.b(new SwitchingProvider(appComponentImpl, 8));
    }

    @Override
    public void inject(ZalranixTaxiApp zalranixTaxiApp) {
    }

    @Override
    public Set a() {
      // Collections.emptySet() returns an immutable empty set.
      return Collections.emptySet();
    }

    @Override
    public fl.b_2 c() {
      return new ActivityRetainedCBuilder(appComponentImpl);
    }

    private static final class SwitchingProvider implements yl.a_2 {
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
          return AppCacheProvider.get();

          case 1:
          return new AuthRepository((AuthService) appComponentImpl.authServiceProvider.get());

          case 2:
          return AuthServiceProvider.get((Retrofit) appComponentImpl.mapsRetrofitProvider.get());

          case 3:
          return MapsRetrofitProvider.get((OkHttpClient) appComponentImpl.okHttpClientProvider.get());

          case 4:
          return OkHttpClientProvider.get((AppCache) appComponentImpl.appCacheProvider.get());

          case 5:
          // The places repository and the ride API both receive the ActivityRetainedModule created
          // in Builder.build().
          return PlacesRepositoryModule.provide(appComponentImpl.activityRetainedModule, (RideApi) appComponentImpl.rideApiProvider.get());

          case 6:
          return RideApiModule.provide(appComponentImpl.activityRetainedModule, (Retrofit) appComponentImpl.zalranixRetrofitProvider.get());

          case 7:
          return ZalranixRetrofitProvider.get((OkHttpClient) appComponentImpl.okHttpClientProvider.get());

          case 8:
          // Both arguments are cast to TaxiService. The first comes from the client built by id
          // 10, the second from the one built by id 7.
          return new TaxiRepository((TaxiService) appComponentImpl.userServiceProvider.get(), (TaxiService) appComponentImpl.bookingServiceProvider.get());

          case 9:
          return UserServiceProvider.get((Retrofit) appComponentImpl.ompayRetrofitProvider.get());

          case 10:
          return OmpayRetrofitProvider.get((OkHttpClient) appComponentImpl.okHttpClientProvider.get());

          case 11:
          return BookingServiceProvider.get((Retrofit) appComponentImpl.zalranixRetrofitProvider.get());

          // Ids outside 0 to 11 throw. A new provider needs a new id, a new case and a new field
          // assigned in initialize().
          default: throw new AssertionError(id);
        }
      }
    }
  }
}
