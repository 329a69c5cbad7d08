package app.di.providers;

import android.app.Application;
import android.content.Context;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.location.LocationManager;

import c.d.a.c.d.o.c0;
import c.d.a.c.n.e0;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.location.LocationRequest;
import com.google.firebase.auth.FirebaseAuth;

import i.y;

import app.user.session.AuthService;
import app.user.session.AuthServiceFactory;
import app.user.session.UserDataRepository;
import app.user.session.UserDataRepositoryFactory;
import app.user.session.UserViewModel;
import app.user.session.UserViewModelFactory;

import app.auth.signin.EmailSignInHandler;
import app.auth.signin.EmailSignInHandlerFactory;
import app.auth.signin.FacebookSignInHandler;
import app.auth.signin.FacebookSignInHandlerFactory;
import app.auth.signin.GoogleSignInHandler;
import app.auth.signin.GoogleSignInHandlerFactory;
import app.auth.signin.UserLoginHandler;
import app.auth.signin.UserLoginHandlerFactory;

import app.di.core.GoogleSignInClientFactory;
import app.di.core.GoogleSignInOptionsFactory;
import app.di.core.IpApiRetrofitFactory;
import app.di.core.RetrofitServiceFactory;

import app.di.beers.BeersReferenceFactory;
import app.di.beers.PagingConfigFactory;
import app.di.countries.CountriesReferenceFactory;
import app.di.location.BeerApiServiceFactory;
import app.di.location.TorvaVoReferenceFactory;
import app.di.location.BeerRetrofitFactory;
import app.di.location.LocationClientFactory;
import app.di.location.LocationRequestFactory;

import app.ui.fragment.SelectionViewModel;
import app.ui.fragment.SignInStateViewModel;
import app.ui.fragment.SignInViewModel;
import app.ui.fragment.SignInViewModelFactory;

import app.torvavo.BeersLoader;
import app.torvavo.BeersLoaderFactory;
import app.torvavo.BeersViewModel;

import app.countrycity.CountryCityRepository;
import app.countrycity.CountryCityRepositoryFactory;
import app.countrycity.CountryCitySelectorViewModel;

import app.map.MapRepository;
import app.map.MapRepositoryFactory;
import app.map.MapViewModel;

import app.settings.SettingsRepository;
import app.settings.SettingsRepositoryFactory;
import app.settings.SettingsViewModel;

import app.api.AppPreferences;
import app.api.DirectionsApi;
import app.util.AuthUiHelper;
import app.util.AuthUiHelperFactory;
import app.util.TaskExecutor;
import app.util.TaskExecutorFactory;

import app.splash.AuthRepository;
import app.splash.AuthRepositoryFactory;
import app.splash.SplashViewModel;

import java.util.ArrayList;

import ro.syderio.beerhunter.BaseApplication;
import ro.syderio.beerhunter.auth.AuthActivity;
import ro.syderio.beerhunter.main.MainActivity;
import ro.syderio.beerhunter.main.beer_location.BeerLocationFragment;
import ro.syderio.beerhunter.main.beer_locations.TorvaVoFragment;
import ro.syderio.beerhunter.main.country_city_selector.CountryCitySelectorFragment;
import ro.syderio.beerhunter.main.link_with.LinkWithFragment;
import ro.syderio.beerhunter.main.map.MapFragment;
import ro.syderio.beerhunter.main.settings.SettingsFragment;
import ro.syderio.beerhunter.splash.SplashActivity;

/**
 * Dagger component that wires the application's providers and injects the
 * activities and their fragments.
 */
public final class AppComponent implements d.a.a_2 {

    // Providers of the activity injector factories
    public f.a.a_2<Object> splashBuilder = new DataCollectionProvider(this);
    /**
     * These three are created by field initializers, before the constructor body runs, so every
     * provider field below is still null when they receive this.
     */
    public f.a.a_2<Object> authBuilder = new AppSettingsProvider(this);
    public f.a.a_2<Object> mainBuilder = new DefaultInstanceProvider(this);

    public f.a.a_2<FirebaseAuth> firebaseAuth;
    public f.a.a_2<c.d.c.r.l> firestore;
    public f.a.a_2<c.d.c.r.b_2> firestoreRef;
    public f.a.a_2<c.d.c.r.f_2> beerRepository;
    public f.a.a_2<c.d.c.r.b_2> userRef;

    public f.a.a_2 splashPresenter;
    public f.a.a_2<IntentFilter> intentFilter;
    public f.a.a_2<Application> application;
    public f.a.a_2<Context> context;
    public f.a.a_2<y> httpClient;
    public f.a.a_2<AppPreferences> dataSource;
    public f.a.a_2 authRepository;
    public f.a.a_2<UserViewModel> userAuthRepository;
    public f.a.a_2<TaskExecutor> locationRepository;
    public f.a.a_2<UserDataRepository> authCallback;
    public f.a.a_2<UserLoginHandler> loginPresenter;
    public f.a.a_2<GoogleSignInOptions> googleSignInOptions;
    public f.a.a_2<c.d.a.c.b.a.d.a_2> googleClient;
    public f.a.a_2<GoogleSignInHandler> signInPresenter;
    public f.a.a_2<AuthUiHelper> permissionsManager;
    public f.a.a_2<EmailSignInHandler> signUpPresenter;
    public f.a.a_2<c.c.f_2> preferencesProvider;
    public f.a.a_2<SharedPreferences> sharedPreferences;
    public f.a.a_2<SharedPreferences.Editor> preferencesEditor;
    public f.a.a_2<c.c.m0.u> dataStore;
    public f.a.a_2<FacebookSignInHandler> linkWithPresenter;
    public f.a.a_2<c.d.c.l.q> fusedLocation;
    public f.a.a_2 beerMapPresenter;
    public f.a.a_2<c.d.c.r.f_2> locationSource;
    public f.a.a_2 cityRepository;
    public f.a.a_2<b.v.i_2.d_2> navigationController;
    public f.a.a_2<c.d.c.r.b_2> beerLocationRepository;
    public f.a.a_2<c.d.c.r.f_2> beerLocationSource;
    public f.a.a_2<BeersLoader> torvaVoPresenter;
    public f.a.a_2<c.d.a.c.h.a_2> placesClient;
    public f.a.a_2<c.d.c.r.f_2> placesRepository;
    public f.a.a_2<y> geoCoder;
    public f.a.a_2<DirectionsApi> mapMarkerFactory;
    public f.a.a_2 mapPresenter;
    public f.a.a_2 settingsPresenter;

    /**
     * Each factory receives the current value of the fields passed to it, so a provider must be
     * assigned before any later line passes it on, or that factory holds null.
     */
    public AppComponent(Application application, DataCollectionProvider providerDataProvider) {
        firebaseAuth = d.b.a_2.a(FirebaseAuthFactory.FirebaseAuthHolder.INSTANCE);
        firestore = d.b.a_2.a(FirestoreFactory.FirestoreHolder.INSTANCE);
        firestoreRef = d.b.a_2.a(new DataCollectionFactory(firestore));
        beerRepository = d.b.a_2.a(new AppSettingsFactory(firestoreRef));
        userRef = d.b.a_2.a(new UsersCollectionFactory(firestore));
        splashPresenter = d.b.a_2.a(new AuthRepositoryFactory(firebaseAuth, beerRepository, userRef));
        intentFilter = d.b.a_2.a(ConnectivityFilterFactory.ConnectivityFilterHolder.INSTANCE);
        // context and both Google sign-in factories read this.application, so it must be set
        // before them.
        c.d.a.d.f0.h_2.D(application, "instance cannot be null");
        this.application = new d.b.b_2(application);
        context = d.b.a_2.a(new ApplicationContextFactory(this.application));
        httpClient = d.b.a_2.a(IpApiRetrofitFactory.Holder.INSTANCE);
        dataSource = d.b.a_2.a(new RetrofitServiceFactory(httpClient));
        authRepository = d.b.a_2.a(new AuthServiceFactory(dataSource, firebaseAuth, userRef));
        // userAuthRepository is the UserViewModelFactory itself, not passed through d.b.a_2.a like
        // its neighbours; four later factories receive this same provider.
        userAuthRepository = new UserViewModelFactory(authRepository);
        locationRepository = d.b.a_2.a(TaskExecutorFactory.Holder.INSTANCE);
        authCallback = d.b.a_2.a(new UserDataRepositoryFactory(userAuthRepository, locationRepository));
        loginPresenter = d.b.a_2.a(new UserLoginHandlerFactory(userAuthRepository, authCallback));
        googleSignInOptions = d.b.a_2.a(new GoogleSignInOptionsFactory(this.application));
        googleClient = d.b.a_2.a(new GoogleSignInClientFactory(this.application, googleSignInOptions));
        signInPresenter = d.b.a_2.a(new GoogleSignInHandlerFactory(firebaseAuth, userAuthRepository, authCallback, googleClient));
        permissionsManager = d.b.a_2.a(AuthUiHelperFactory.Holder.INSTANCE);
        signUpPresenter = d.b.a_2.a(new EmailSignInHandlerFactory(firebaseAuth, userAuthRepository, authCallback, permissionsManager));
        preferencesProvider = d.b.a_2.a(DefaultInstanceFactory.DefaultInstanceHolder.INSTANCE);
        sharedPreferences = d.b.a_2.a(new SharedPreferencesFactory(this.context));
        preferencesEditor = d.b.a_2.a(new EditorFactory(sharedPreferences));
        dataStore = d.b.a_2.a(SingletonFactory.SingletonHolder.INSTANCE);
        linkWithPresenter = d.b.a_2.a(new FacebookSignInHandlerFactory(firebaseAuth, dataStore, preferencesProvider, userAuthRepository, dataStore, preferencesProvider, userAuthRepository, authCallback));
        fusedLocation = d.b.a_2.a(CurrentUserFactory.CurrentUserHolder.INSTANCE);
        beerMapPresenter = d.b.a_2.a(new SignInViewModelFactory(fusedLocation, userRef));
        locationSource = d.b.a_2.a(new CountriesReferenceFactory(firestoreRef));
        cityRepository = d.b.a_2.a(new CountryCityRepositoryFactory(locationSource));
        navigationController = d.b.a_2.a(PagingConfigFactory.Holder.INSTANCE);
        beerLocationRepository = d.b.a_2.a(new TorvaVoFactory(firestore));
        beerLocationSource = d.b.a_2.a(new BeersReferenceFactory(firestoreRef));
        torvaVoPresenter = d.b.a_2.a(new BeersLoaderFactory(beerLocationSource));
        // placesClient is the LocationClientFactory itself, not passed through d.b.a_2.a;
        // mapPresenter below receives it as is.
        placesClient = new LocationClientFactory(context);
        placesRepository = d.b.a_2.a(new TorvaVoReferenceFactory(firestoreRef));
        geoCoder = d.b.a_2.a(BeerRetrofitFactory.Holder.INSTANCE);
        mapMarkerFactory = d.b.a_2.a(new BeerApiServiceFactory(geoCoder));
        mapPresenter = d.b.a_2.a(new MapRepositoryFactory(placesClient, placesRepository, beerLocationRepository, mapMarkerFactory));
        settingsPresenter = d.b.a_2.a(new SettingsRepositoryFactory(userRef));
    }

    @Override
    public void a(Object instance) {
        // Any instance that is not a BaseApplication fails here with ClassCastException.
        BaseApplication app = (BaseApplication) instance;
        app.b = activityInjectors();
    }

    public final d.a.c_2<Object> activityInjectors() {
        c.d.a.d.f0.h_2.w(SplashActivity.class, splashBuilder);
        c.d.a.d.f0.h_2.w(AuthActivity.class, authBuilder);
        c.d.a.d.f0.h_2.w(MainActivity.class, mainBuilder);
        // The 3 is the entry count and the array interleaves key and value, six elements here;
        // adding an activity means raising the count and adding a pair.
        c.d.b.b.h_2 map = c.d.b.b.h_2.c(3,
                new Object[]{SplashActivity.class, splashBuilder, AuthActivity.class, authBuilder, MainActivity.class, mainBuilder});
        c.d.b.b.d_2 emptyMap = c.d.b.b.h_2.h;
        return new d.a.c_2<>(map, emptyMap);
    }

    // Injector for MainActivity; also holds the factories of its fragments' injectors.
    public final class MainSubcomponent implements d.a.a_2 {

        /**
         * Each builder holds this subcomponent, so the fragment factories it returns are inner
         * instances tied to it.
         */
        public f.a.a_2<Object> countrySelectorFactory = new MainSubcomponentBuilder(this);
        public f.a.a_2<Object> torvaVoFactory = new MainActivityBuilder(this);
        public f.a.a_2<Object> beerLocationFactory = new AuthActivityBuilder(this);
        public f.a.a_2<Object> mapFactory = new BeerLocationFragmentBuilder(this);
        public f.a.a_2<Object> settingsFactory = new SettingsFragmentBuilder(this);
        public f.a.a_2<Object> linkWithFactory = new LinkWithFragmentBuilder(this);

        /**
         * Both arguments are ignored; MainActivityFactory passes null for the second.
         */
        public MainSubcomponent(MainActivity arg0, DataCollectionProvider providerDataProvider) {
        }

        @Override
        public void a(Object instance) {
            MainActivity instanceCast = (MainActivity) instance;
            // fragmentInjectors() builds a new map on every call, so each injected activity or
            // fragment gets its own.
            instanceCast.q = fragmentInjectors();
            // Wrap the provided SignInViewModel.
            Object signInVM = beerMapPresenter.get();
            // The provider is raw, so the value is cast; a new SignInStateViewModel is created on
            // every injection rather than shared.
            instanceCast.viewModel = new SignInStateViewModel((SignInViewModel) signInVM);
            instanceCast.googleSignInClient = googleClient.get();
            instanceCast.firebaseAuth = firebaseAuth.get();
            instanceCast.currentUser = fusedLocation.get();
            instanceCast.loginManager = dataStore.get();
            instanceCast.callbackManager = preferencesProvider.get();
            instanceCast.googleSignInHandler = signInPresenter.get();
            instanceCast.taskExecutor = locationRepository.get();
        }

        public final d.a.c_2<Object> fragmentInjectors() {
            // The 9 matches the nine builder.a calls below; adding a key means updating both.
            c.d.a.d.f0.h_2.x(9, "expectedSize");
            c.d.b.b.d_2.a_2 builder = new c.d.b.b.d_2.a_2<>(9);
            // Activity keys are included too, so the map handed to fragments covers all three
            // activities as well as the six fragments.
            builder.a(SplashActivity.class, splashBuilder);
            builder.a(AuthActivity.class, authBuilder);
            builder.a(MainActivity.class, mainBuilder);
            builder.a(CountryCitySelectorFragment.class, countrySelectorFactory);
            builder.a(TorvaVoFragment.class, torvaVoFactory);
            builder.a(BeerLocationFragment.class, beerLocationFactory);
            builder.a(MapFragment.class, mapFactory);
            builder.a(SettingsFragment.class, settingsFactory);
            builder.a(LinkWithFragment.class, linkWithFactory);
            builder.c_4 = true;
            c.d.b.b.h_2 map = c.d.b.b.h_2.c(builder.b, builder.a);
            c.d.b.b.d_2 emptyMap = c.d.b.b.h_2.h;
            return new d.a.c_2<>(map, emptyMap);
        }

        public final class LinkWithFragmentFactory implements d.a.a_2.a_3 {
            public LinkWithFragmentFactory(DataCollectionProvider providerDataProvider) {
            }

            @Override
            public d.a.a_2 a(Object instance) {
                return new LinkWithFragmentInjector((LinkWithFragment) instance);
            }
        }

        public final class LinkWithFragmentInjector implements d.a.a_2 {
            public LinkWithFragmentInjector(LinkWithFragment instance) {
            }

            @Override
            public void a(Object instance) {
                LinkWithFragment instanceCast = (LinkWithFragment) instance;
                instanceCast.X = fragmentInjectors();

                c.d.a.c.b.a.d.a_2 googleClientValue = googleClient.get();
                instanceCast.providerSignIn = signInPresenter.get();
                instanceCast.secondProviderSignIn = linkWithPresenter.get();
                instanceCast.emailLinker = signUpPresenter.get();
                instanceCast.authHelper = locationRepository.get();
            }
        }

        public final class SettingsFragmentFactory implements d.a.a_2.a_3 {

            public SettingsFragmentFactory(DataCollectionProvider providerDataProvider) {
            }

            @Override
            public d.a.a_2 a(Object instance) {
                return new SettingsFragmentInjector((SettingsFragment) instance);
            }
        }

        public final class SettingsFragmentInjector implements d.a.a_2 {

            public SettingsFragmentInjector(SettingsFragment instance) {}

            @Override
            public void a(Object instance) {
                SettingsFragment instanceCast = (SettingsFragment) instance;
                instanceCast.X = fragmentInjectors();

                Object settingsRepository = settingsPresenter.get();
                // The raw provider value is cast to SettingsRepository; a ClassCastException here
                // means settingsPresenter was built from another factory.
                instanceCast.viewModel = new SettingsViewModel((SettingsRepository) settingsRepository);
            }
        }

        public final class MapFragmentFactory implements d.a.a_2.a_3 {
            public MapFragmentFactory(DataCollectionProvider providerDataProvider) {}

            @Override
            public d.a.a_2 a(Object instance) {
                return new MapFragmentInjector((MapFragment) instance);
            }
        }

        public final class MapFragmentInjector implements d.a.a_2 {
            public MapFragmentInjector(MapFragment instance) {}

            @Override
            public void a(Object instance) {
                MapFragment instanceCast = (MapFragment) instance;
                instanceCast.X = fragmentInjectors();
                // "location" is the value of Context.LOCATION_SERVICE; a null result is rejected
                // by the check below.
                LocationManager locationManagerValue = (LocationManager) AppComponent.this.context.get().getSystemService("location");
                c.d.a.d.f0.h_2.D(locationManagerValue, "Cannot return null from a non-@Nullable @Provides method");
                instanceCast.locationManager = locationManagerValue;
                // A second request is built below for the settings check, so the fragment's
                // locationRequest and that one are separate objects.
                instanceCast.locationRequest = LocationRequestFactory.createLocationRequest();
                Context contextValue = AppComponent.this.context.get();
                c.d.a.c.d.n.c_2 lastLocationValueValue = c.d.a.c.h.c_2.b(AppComponent.this.context.get());
                c.d.a.d.f0.h_2.D(lastLocationValueValue, "Cannot return null from a non-@Nullable @Provides method");
                // Build a location settings check for the default request.
                LocationRequest value = LocationRequestFactory.createLocationRequest();
                ArrayList<LocationRequest> arrayList = new ArrayList<>();
                arrayList.add(value);
                // The list holds exactly one request, and both boolean flags are false.
                c.d.a.c.h.d_2 settingsValueValue = new c.d.a.c.h.d_2(arrayList, false, false, null);
                c.d.a.c.g.h.x settingsApi = c.d.a.c.h.c_2.d;
                c.d.a.c.d.n.d_2 factoryValue = lastLocationValueValue.g;
                // A null settingsApi throws before any pending result is created, so injection
                // stops and locationClient and the later fields stay unset.
                if (settingsApi == null) {
                    throw new NullPointerException();
                }
                c.d.a.c.d.n.e_2 pendingResult = factoryValue.a(new c.d.a.c.g.h.y(factoryValue, settingsValueValue));
                c.d.a.c.h.e_2 locationErrorValue = new c.d.a.c.h.e_2();
                c.d.a.c.d.o.b0 contextInstanceValue = new c.d.a.c.d.o.b0(locationErrorValue);
                c.d.a.c.d.o.r.b_2 functionValue = c.d.a.c.d.o.r.a;
                c.d.a.c.n.i_2 activityInstance = new c.d.a.c.n.i_2<>();
                // The callback is registered before activityInstance.a is read on the next line.
                pendingResult.a(new c0(pendingResult, activityInstance, contextInstanceValue, functionValue));
                e0 locationRequestValue = activityInstance.a;
                // A null locationClient is rejected here, before googleApiClient and dataSource
                // are set.
                c.d.a.d.f0.h_2.D(locationRequestValue, "Cannot return null from a non-@Nullable @Provides method");
                instanceCast.locationClient = locationRequestValue;
                c.d.a.c.h.a_2 laggedLocationValue = c.d.a.c.h.c_2.a(AppComponent.this.context.get());
                c.d.a.d.f0.h_2.D(laggedLocationValue, "Cannot return null from a non-@Nullable @Provides method");
                instanceCast.googleApiClient = laggedLocationValue;
                MapRepository mapPresenterValue = (MapRepository) AppComponent.this.mapPresenter.get();
                // MapViewModel is created per injection around the repository that mapPresenter
                // returns.
                instanceCast.dataSource = new MapViewModel(mapPresenterValue);
                // Each fragment gets its own new SelectionViewModel; MapFragment,
                // BeerLocationFragment and TorvaVoFragment never share one.
                instanceCast.beerInfoAdapter = new SelectionViewModel();
            }
        }

        public final class BeerLocationFragmentFactory implements d.a.a_2.a_3 {
            public BeerLocationFragmentFactory(DataCollectionProvider providerDataProvider) {
            }

            @Override
            public d.a.a_2 a(Object instance) {
                return new BeerLocationFragmentInjector((BeerLocationFragment) instance);
            }
        }

        public final class BeerLocationFragmentInjector implements d.a.a_2 {

            public BeerLocationFragmentInjector(BeerLocationFragment instance) {
            }

            @Override
            public void a(Object instance) {
                BeerLocationFragment instanceCast = (BeerLocationFragment) instance;
                instanceCast.X = fragmentInjectors();
                instanceCast.presenter = new SelectionViewModel();
            }
        }

        public final class TorvaVoFragmentFactory implements d.a.a_2.a_3 {
            public TorvaVoFragmentFactory(DataCollectionProvider providerDataProvider) {}

            @Override
            public d.a.a_2 a(Object instance) {
                return new TorvaVoFragmentInjector((TorvaVoFragment) instance);
            }
        }

        public final class TorvaVoFragmentInjector implements d.a.a_2 {
            public TorvaVoFragmentInjector(TorvaVoFragment instance) {}

            @Override
            public void a(Object instance) {
                TorvaVoFragment instanceCast = (TorvaVoFragment) instance;
                instanceCast.X = fragmentInjectors();
                b.v.i_2.d_2 navController = navigationController.get();
                c.d.c.r.b_2 repository = beerLocationRepository.get();
                BeersLoader loader = torvaVoPresenter.get();
                // The three values are taken from providers in this order and passed to a new
                // BeersViewModel for each injection.
                instanceCast.presenter = new BeersViewModel(navController, repository, loader);
                instanceCast.locationsRepository = new SelectionViewModel();
            }
        }

        public final class CountryCitySelectorFragmentFactory implements d.a.a_2.a_3 {

            public CountryCitySelectorFragmentFactory(DataCollectionProvider providerDataProvider) {
            }

            @Override
            public d.a.a_2 a(Object instance) {
                return new CountryCitySelectorFragmentInjector((CountryCitySelectorFragment) instance);
            }
        }

        public final class CountryCitySelectorFragmentInjector implements d.a.a_2 {
            public CountryCitySelectorFragmentInjector(CountryCitySelectorFragment instance) {}

            @Override
            public void a(Object instance) {
                CountryCitySelectorFragment fragment = (CountryCitySelectorFragment) instance;
                fragment.X = fragmentInjectors();

                fragment.context = AppComponent.this.context.get();
                // The provider gives the repository; the fragment gets a ViewModel wrapping it.
                Object cityRepository = AppComponent.this.cityRepository.get();
                // The raw provider value must be a CountryCityRepository, or the cast throws
                // ClassCastException.
                fragment.presenter = new CountryCitySelectorViewModel((CountryCityRepository) cityRepository);
                fragment.preferences = AppComponent.this.sharedPreferences.get();
                fragment.preferencesEditor = AppComponent.this.preferencesEditor.get();
            }
        }
    }

    public final class MainActivityFactory implements d.a.a_2.a_3 {

        public MainActivityFactory(DataCollectionProvider providerDataProvider) {}

        @Override
        public d.a.a_2 a(Object instance) {
            // The subcomponent ignores its second argument, so null is passed.
            return new MainSubcomponent((MainActivity) instance, null);
        }
    }

    // This class is the one responsible for injecting SplashActivity's dependencies.
    public final class SplashActivityInjector implements d.a.a_2 {
        public SplashActivityInjector(SplashActivity instance) {}

        @Override
        public void a(Object instance) {
            ((SplashActivity) instance).q = activityInjectors();

            // The raw provider value is cast to AuthRepository, the type AuthRepositoryFactory was
            // given to build splashPresenter.
            Object authRepository = splashPresenter.get();
            ((SplashActivity) instance).splashViewModel = new SplashViewModel((AuthRepository) authRepository);
            ((SplashActivity) instance).intentFilter = intentFilter.get();
        }
    }

    // This factory's only job is to return that injector.
    public final class SplashActivityFactory implements d.a.a_2.a_3 {

        /**
         * The argument is ignored; a new injector is returned for each activity instance.
         */
        public SplashActivityFactory(DataCollectionProvider providerDataProvider) {}

        @Override
        public d.a.a_2 a(Object instance) {
            return new SplashActivityInjector((SplashActivity) instance);
        }
    }

    public final class AuthActivityFactory implements d.a.a_2.a_3 {

        public AuthActivityFactory(DataCollectionProvider providerDataProvider) {}

        @Override
        public d.a.a_2 a(Object instance) {
            return new AuthActivityInjector((AuthActivity) instance);
        }
    }

    public final class AuthActivityInjector implements d.a.a_2 {
        public AuthActivityInjector(AuthActivity instance) {}

        @Override
        public void a(Object instance) {
            AuthActivity target = (AuthActivity) instance;

            target.q = activityInjectors();

            Context context = AppComponent.this.context.get();
            target.userLoginHandler = loginPresenter.get();
            target.googleSignInHandler = signInPresenter.get();
            target.emailSignInHandler = signUpPresenter.get();
            target.authUiHelper = permissionsManager.get();
            target.taskExecutor = locationRepository.get();
            target.callbackManager = preferencesProvider.get();
            // The raw provider value is cast to AuthService, the type AuthServiceFactory was given
            // to build authRepository.
            Object authRepository = AppComponent.this.authRepository.get();
            target.userViewModel = new UserViewModel((AuthService) authRepository);
            target.sharedPreferences = sharedPreferences.get();
            target.editor = preferencesEditor.get();
            target.intentFilter = intentFilter.get();
            target.facebookSignInHandler = linkWithPresenter.get();
        }
    }
}
