/*
 * Builds the app's dependency graph once, in the constructor, and later fills the fields of
 * activities and fragments when Android's dispatching injector routes an instance here. Most
 * providers are wrapped in DoubleCheck.provider, so each object is built on the first get() and
 * reused after that. The constructor's order matters because each factory is handed provider
 * fields that were assigned above it. inject gives BaseApplication a DispatchingAndroidInjector
 * keyed by activity class, whose providers yield factories that create per-activity injectors.
 * MainSubcomponent adds fragment keys, and its fragment injectors read the outer component's
 * providers through AppComponent.this, so activities and fragments draw from the same providers.
 */
package app.di.providers;

import android.app.Application;
import android.content.Context;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.location.LocationManager;

import androidx.paging.PagedList;

import com.facebook.CallbackManager;
import com.facebook.login.LoginManager;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.location.SettingsClient;
import com.google.android.gms.tasks.Task;
import com.google.common.collect.ImmutableMap;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.FirebaseFirestore;

import dagger.android.AndroidInjector;
import dagger.android.DaggerApplication_MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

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

import app.api.LocationApi;
import app.api.DirectionsApi;
import app.utils.AuthUiHelper;
import app.utils.AuthUiHelperFactory;
import app.utils.ProgressHelper;
import app.utils.ProgressHelperFactory;

import app.splash.AuthRepository;
import app.splash.AuthRepositoryFactory;
import app.splash.SplashViewModel;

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
public final class AppComponent implements AndroidInjector {

    // Providers of the activity injector factories
    public Provider<Object> splashBuilder = new SplashActivityFactoryProvider(this);
    /**
     * Given this component like the other two builders; activityInjectors and
     * MainSubcomponent.fragmentInjectors both map AuthActivity.class to this provider.
     */
    public Provider<Object> authBuilder = new AuthActivityFactoryProvider(this);
    /**
     * Mapped to MainActivity.class in both activityInjectors and fragmentInjectors.
     */
    public Provider<Object> mainBuilder = new MainActivityFactoryProvider(this);

    /**
     * Every provider from here on is null until the constructor assigns it; the inner injectors
     * read them only inside inject, which runs after construction has finished.
     */
    public Provider<FirebaseAuth> firebaseAuth;
    public Provider<FirebaseFirestore> firestore;
    public Provider<CollectionReference> dataRef;
    public Provider<DocumentReference> appSettingsRef;
    public Provider<CollectionReference> usersRef;

    /**
     * Raw type, so get() returns Object; SplashActivityInjector casts the value to AuthRepository
     * before wrapping it in SplashViewModel.
     */
    public Provider authRepository;
    public Provider<IntentFilter> intentFilter;
    public Provider<Application> application;
    public Provider<Context> context;
    public Provider<Retrofit> ipApiRetrofit;
    public Provider<LocationApi> locationApi;
    /**
     * Raw type as well; AuthActivityInjector casts its value to AuthService before building a
     * UserViewModel.
     */
    public Provider authService;
    public Provider<UserViewModel> userViewModel;
    public Provider<ProgressHelper> progressHelper;
    public Provider<UserDataRepository> userDataRepository;
    public Provider<UserLoginHandler> userLoginHandler;
    public Provider<GoogleSignInOptions> googleSignInOptions;
    public Provider<GoogleSignInClient> googleSignInClient;
    public Provider<GoogleSignInHandler> googleSignInHandler;
    public Provider<AuthUiHelper> authUiHelper;
    public Provider<EmailSignInHandler> emailSignInHandler;
    public Provider<CallbackManager> callbackManager;
    public Provider<SharedPreferences> sharedPreferences;
    public Provider<SharedPreferences.Editor> preferencesEditor;
    public Provider<LoginManager> loginManager;
    public Provider<FacebookSignInHandler> facebookSignInHandler;
    /**
     * Assigned straight from the holder without DoubleCheck, unlike most of its neighbours, so
     * this component adds no caching for it.
     */
    public Provider<FirebaseUser> currentUser;
    /**
     * Raw; MainSubcomponent.inject casts its value to SignInViewModel.
     */
    public Provider signInViewModel;
    public Provider<DocumentReference> countriesRef;
    /**
     * Raw; CountryCitySelectorFragmentInjector casts its value to CountryCityRepository.
     */
    public Provider countryCityRepository;
    public Provider<PagedList.Config> pagingConfig;
    public Provider<CollectionReference> torvaVoCollection;
    public Provider<DocumentReference> beersRef;
    public Provider<BeersLoader> beersLoader;
    public Provider<FusedLocationProviderClient> locationClient;
    public Provider<DocumentReference> torvaVoRef;
    public Provider<Retrofit> directionsRetrofit;
    public Provider<DirectionsApi> directionsApi;
    /**
     * Raw; MapFragmentInjector casts its value to MapRepository.
     */
    public Provider mapRepository;
    /**
     * Raw; SettingsFragmentInjector casts its value to SettingsRepository.
     */
    public Provider settingsRepository;
    /**
     * Wrapped in DoubleCheck, so the same SelectionViewModel object is returned to every fragment
     * injection that asks for it.
     */
    public Provider<SelectionViewModel> selectionViewModel;

    /**
     * The second parameter is never read. Providers are assigned in dependency order: a factory
     * receives the current value of each field it is given, so a field that is still null at that
     * point would stay null inside the factory.
     */
    public AppComponent(Application application, SplashActivityFactoryProvider ignored) {
        // Holder INSTANCE factories need no inputs; DoubleCheck.provider makes each one build its
        // object on the first get() and return that same object on every later call.
        firebaseAuth = DoubleCheck.provider(FirebaseAuthFactory.FirebaseAuthHolder.INSTANCE);
        firestore = DoubleCheck.provider(FirestoreFactory.FirestoreHolder.INSTANCE);
        // dataRef derives from firestore and in turn feeds appSettingsRef, countriesRef, beersRef
        // and torvaVoRef, so it must be set before all four of them.
        dataRef = DoubleCheck.provider(new DataCollectionFactory(firestore));
        appSettingsRef = DoubleCheck.provider(new AppSettingsFactory(dataRef));
        // usersRef is shared by authRepository, authService, signInViewModel and
        // settingsRepository.
        usersRef = DoubleCheck.provider(new UsersCollectionFactory(firestore));
        // Needs firebaseAuth, appSettingsRef and usersRef, all of which are assigned above.
        authRepository = DoubleCheck.provider(new AuthRepositoryFactory(firebaseAuth, appSettingsRef, usersRef));
        intentFilter = DoubleCheck.provider(ConnectivityFilterFactory.ConnectivityFilterHolder.INSTANCE);
        // InstanceFactory returns the passed Application on every get(); context and both Google
        // sign-in factories are built from it, so it must precede them.
        this.application = InstanceFactory.create(application);
        context = DoubleCheck.provider(new ApplicationContextFactory(this.application));
        // ipApiRetrofit feeds locationApi, which authService then takes together with firebaseAuth
        // and usersRef.
        ipApiRetrofit = DoubleCheck.provider(IpApiRetrofitFactory.Holder.INSTANCE);
        locationApi = DoubleCheck.provider(new RetrofitServiceFactory(ipApiRetrofit));
        authService = DoubleCheck.provider(new AuthServiceFactory(locationApi, firebaseAuth, usersRef));
        // userViewModel is the UserViewModelFactory itself, not passed through DoubleCheck.provider like
        // its neighbours; four later factories receive this same provider.
        userViewModel = new UserViewModelFactory(authService);
        // progressHelper must be assigned before userDataRepository, which takes it.
        progressHelper = DoubleCheck.provider(ProgressHelperFactory.Holder.INSTANCE);
        // Receives the unwrapped userViewModel provider, and is itself passed on to the four
        // sign-in handlers assigned below.
        userDataRepository = DoubleCheck.provider(new UserDataRepositoryFactory(userViewModel, progressHelper));
        userLoginHandler = DoubleCheck.provider(new UserLoginHandlerFactory(userViewModel, userDataRepository));
        googleSignInOptions = DoubleCheck.provider(new GoogleSignInOptionsFactory(this.application));
        // The client needs both application and googleSignInOptions, so the options are assigned
        // first.
        googleSignInClient = DoubleCheck.provider(new GoogleSignInClientFactory(this.application, googleSignInOptions));
        googleSignInHandler = DoubleCheck.provider(new GoogleSignInHandlerFactory(firebaseAuth, userViewModel, userDataRepository, googleSignInClient));
        authUiHelper = DoubleCheck.provider(AuthUiHelperFactory.Holder.INSTANCE);
        emailSignInHandler = DoubleCheck.provider(new EmailSignInHandlerFactory(firebaseAuth, userViewModel, userDataRepository, authUiHelper));
        // callbackManager and loginManager go to facebookSignInHandler and are also injected
        // directly into the activities, so each is one shared DoubleCheck instance.
        callbackManager = DoubleCheck.provider(CallbackManagerFactory.CallbackManagerHolder.INSTANCE);
        // Built from context; preferencesEditor is then built from this provider, and both
        // CountryCitySelectorFragment and AuthActivity receive the pair.
        sharedPreferences = DoubleCheck.provider(new SharedPreferencesFactory(this.context));
        preferencesEditor = DoubleCheck.provider(new EditorFactory(sharedPreferences));
        loginManager = DoubleCheck.provider(LoginManagerFactory.LoginManagerHolder.INSTANCE);
        // Arguments follow FacebookSignInHandlerFactory's constructor order; loginManager,
        // callbackManager and userViewModel are each passed at two positions.
        facebookSignInHandler = DoubleCheck.provider(new FacebookSignInHandlerFactory(firebaseAuth, loginManager, callbackManager, userViewModel, loginManager, callbackManager, userViewModel, userDataRepository));
        // Taken from the holder as is, without DoubleCheck; MainSubcomponent.inject reads it for
        // MainActivity.currentUser.
        currentUser = CurrentUserFactory.CurrentUserHolder.INSTANCE;
        // Also left unwrapped; each MainActivity injection calls get() on it and wraps the result
        // in a new SignInStateViewModel.
        signInViewModel = new SignInViewModelFactory(currentUser, usersRef);
        // countriesRef derives from dataRef and feeds countryCityRepository, so both follow
        // dataRef.
        countriesRef = DoubleCheck.provider(new CountriesReferenceFactory(dataRef));
        countryCityRepository = DoubleCheck.provider(new CountryCityRepositoryFactory(countriesRef));
        // pagingConfig, torvaVoCollection and beersLoader are read by TorvaVoFragmentInjector to
        // build a BeersViewModel.
        pagingConfig = DoubleCheck.provider(PagingConfigFactory.Holder.INSTANCE);
        // torvaVoCollection comes from firestore directly, while torvaVoRef comes from dataRef;
        // mapRepository takes both.
        torvaVoCollection = DoubleCheck.provider(new TorvaVoFactory(firestore));
        beersRef = DoubleCheck.provider(new BeersReferenceFactory(dataRef));
        beersLoader = DoubleCheck.provider(new BeersLoaderFactory(beersRef));
        // locationClient is the LocationClientFactory itself, not passed through DoubleCheck.provider;
        // mapRepository below receives it as is.
        locationClient = new LocationClientFactory(context);
        torvaVoRef = DoubleCheck.provider(new TorvaVoReferenceFactory(dataRef));
        // directionsRetrofit feeds directionsApi, the last input that mapRepository needs.
        directionsRetrofit = DoubleCheck.provider(BeerRetrofitFactory.Holder.INSTANCE);
        directionsApi = DoubleCheck.provider(new BeerApiServiceFactory(directionsRetrofit));
        // Must follow locationClient, torvaVoRef, torvaVoCollection and directionsApi, which it
        // takes in that order.
        mapRepository = DoubleCheck.provider(new MapRepositoryFactory(locationClient, torvaVoRef, torvaVoCollection, directionsApi));
        // settingsRepository depends only on usersRef.
        settingsRepository = DoubleCheck.provider(new SettingsRepositoryFactory(usersRef));
        // One SelectionViewModel for MapFragment, BeerLocationFragment and TorvaVoFragment, so a
        // selection made in one reaches the others.
        selectionViewModel = DoubleCheck.provider(SelectionViewModel::new);
    }

    /**
     * The instance must be a BaseApplication or the cast throws ClassCastException; it receives a
     * dispatcher that holds keys for the three activities only.
     */
    @Override
    public void inject(Object instance) {
        BaseApplication app = (BaseApplication) instance;
        DaggerApplication_MembersInjector.injectAndroidInjector(app, activityInjectors());
    }

    /**
     * Builds a fresh three-entry dispatcher on each call, and SplashActivityInjector and
     * AuthActivityInjector call it again, so each injection gets its own map. Example: injecting a
     * SplashActivity looks up SplashActivity.class, calls splashBuilder.get() for a factory, and
     * that factory's create returns the injector that runs. The second, empty map adds no further
     * entries.
     */
    public final DispatchingAndroidInjector<Object> activityInjectors() {
        ImmutableMap map = ImmutableMap.of(
                SplashActivity.class, splashBuilder, AuthActivity.class, authBuilder, MainActivity.class, mainBuilder);
        ImmutableMap emptyMap = ImmutableMap.of();
        return DispatchingAndroidInjector_Factory.newInstance(map, emptyMap);
    }

    // Injector for MainActivity; also holds the factories of its fragments' injectors.
    public final class MainSubcomponent implements AndroidInjector {

        /**
         * Each builder is handed this subcomponent, so the factories it yields are inner instances
         * bound to it; fragmentInjectors maps the six fragment classes to these providers.
         */
        public Provider<Object> countrySelectorFactory = new CountryCitySelectorFragmentBuilder(this);
        public Provider<Object> torvaVoFactory = new TorvaVoFragmentBuilder(this);
        public Provider<Object> beerLocationFactory = new BeerLocationFragmentBuilder(this);
        public Provider<Object> mapFactory = new MapFragmentBuilder(this);
        public Provider<Object> settingsFactory = new SettingsFragmentBuilder(this);
        public Provider<Object> linkWithFactory = new LinkWithFragmentBuilder(this);

        /**
         * Neither argument is read or stored; the MainActivity arrives again through inject.
         */
        public MainSubcomponent(MainActivity activity, SplashActivityFactoryProvider ignored) {
        }

        @Override
        public void inject(Object instance) {
            // The cast throws ClassCastException for any other type; the activity's own injector
            // is a new dispatcher from fragmentInjectors, so its fragments can be routed to the
            // builders above.
            MainActivity activity = (MainActivity) instance;
            DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(activity, fragmentInjectors());
            // Wrap the provided SignInViewModel.
            Object signInVM = signInViewModel.get();
            activity.viewModel = new SignInStateViewModel((SignInViewModel) signInVM);
            // These come from the outer component's providers; the DoubleCheck-wrapped ones hand
            // out the same objects that AuthActivity and LinkWithFragment receive.
            activity.googleSignInClient = googleSignInClient.get();
            activity.firebaseAuth = firebaseAuth.get();
            activity.currentUser = currentUser.get();
            activity.loginManager = loginManager.get();
            activity.callbackManager = callbackManager.get();
            activity.googleSignInHandler = googleSignInHandler.get();
            activity.progressHelper = progressHelper.get();
        }

        /**
         * Returns a new dispatcher on each call, holding the three activity keys plus six fragment
         * keys; every fragment injector below calls it again for the fragment's own injector.
         */
        public final DispatchingAndroidInjector<Object> fragmentInjectors() {
            // The 9 matches the nine builder.put calls below; adding a key means updating both.
            ImmutableMap.Builder builder = ImmutableMap.builderWithExpectedSize(9);
            // ImmutableMap.Builder.build throws IllegalArgumentException if a class is put twice,
            // so each key may appear only once.
            builder.put(SplashActivity.class, splashBuilder);
            builder.put(AuthActivity.class, authBuilder);
            builder.put(MainActivity.class, mainBuilder);
            builder.put(CountryCitySelectorFragment.class, countrySelectorFactory);
            builder.put(TorvaVoFragment.class, torvaVoFactory);
            builder.put(BeerLocationFragment.class, beerLocationFactory);
            builder.put(MapFragment.class, mapFactory);
            builder.put(SettingsFragment.class, settingsFactory);
            builder.put(LinkWithFragment.class, linkWithFactory);
            ImmutableMap map = builder.build();
            // No string-keyed entries are supplied to the dispatcher.
            ImmutableMap emptyMap = ImmutableMap.of();
            return DispatchingAndroidInjector_Factory.newInstance(map, emptyMap);
        }

        /**
         * The constructor argument is ignored; create casts to LinkWithFragment, so any other type
         * throws ClassCastException.
         */
        public final class LinkWithFragmentFactory implements AndroidInjector.Factory {
            public LinkWithFragmentFactory(SplashActivityFactoryProvider ignored) {
            }

            @Override
            public AndroidInjector create(Object instance) {
                return new LinkWithFragmentInjector((LinkWithFragment) instance);
            }
        }

        /**
         * The constructor's fragment is not kept; inject works on the object passed to it instead.
         */
        public final class LinkWithFragmentInjector implements AndroidInjector {
            public LinkWithFragmentInjector(LinkWithFragment instance) {
            }

            @Override
            public void inject(Object instance) {
                LinkWithFragment fragment = (LinkWithFragment) instance;
                DaggerFragment_MembersInjector.injectAndroidInjector(fragment, fragmentInjectors());

                // The three sign-in handlers and progressHelper are the same DoubleCheck
                // singletons that AuthActivity also gets.
                fragment.googleSignInHandler = googleSignInHandler.get();
                fragment.facebookSignInHandler = facebookSignInHandler.get();
                fragment.emailSignInHandler = emailSignInHandler.get();
                fragment.progressHelper = progressHelper.get();
            }
        }

        /**
         * Follows the same pattern as LinkWithFragmentFactory: the constructor argument is
         * ignored, and create casts and wraps.
         */
        public final class SettingsFragmentFactory implements AndroidInjector.Factory {

            public SettingsFragmentFactory(SplashActivityFactoryProvider ignored) {
            }

            @Override
            public AndroidInjector create(Object instance) {
                return new SettingsFragmentInjector((SettingsFragment) instance);
            }
        }

        public final class SettingsFragmentInjector implements AndroidInjector {

            public SettingsFragmentInjector(SettingsFragment instance) {}

            @Override
            public void inject(Object instance) {
                // Casts the instance, sets the fragment's dispatcher, then builds a new
                // SettingsViewModel around the single shared settingsRepository.
                SettingsFragment fragment = (SettingsFragment) instance;
                DaggerFragment_MembersInjector.injectAndroidInjector(fragment, fragmentInjectors());

                Object repository = settingsRepository.get();
                // The raw provider value is cast to SettingsRepository; a ClassCastException here
                // means settingsRepository was built from another factory.
                fragment.viewModel = new SettingsViewModel((SettingsRepository) repository);
            }
        }

        /**
         * The constructor argument is ignored; create casts to MapFragment.
         */
        public final class MapFragmentFactory implements AndroidInjector.Factory {
            public MapFragmentFactory(SplashActivityFactoryProvider ignored) {}

            @Override
            public AndroidInjector create(Object instance) {
                return new MapFragmentInjector((MapFragment) instance);
            }
        }

        public final class MapFragmentInjector implements AndroidInjector {
            public MapFragmentInjector(MapFragment instance) {}

            @Override
            public void inject(Object instance) {
                // Steps run in order, and each checkNotNull throws NullPointerException on a null
                // value, which leaves every field after it unset.
                MapFragment fragment = (MapFragment) instance;
                DaggerFragment_MembersInjector.injectAndroidInjector(fragment, fragmentInjectors());
                // A null result is rejected by the check below.
                LocationManager locationManager = (LocationManager) AppComponent.this.context.get().getSystemService(Context.LOCATION_SERVICE);
                Preconditions.checkNotNull(locationManager, "Cannot return null from a non-@Nullable @Provides method");
                fragment.locationManager = locationManager;
                // provideLocationRequest is called again below for the settings check instead of
                // reusing this result.
                fragment.locationRequest = LocationRequestFactory.provideLocationRequest();
                // Both the settings client and the fused client are built from the application
                // context that the context provider returns.
                SettingsClient settingsClient = LocationServices.getSettingsClient(AppComponent.this.context.get());
                Preconditions.checkNotNull(settingsClient, "Cannot return null from a non-@Nullable @Provides method");
                // Build a location settings check for the default request.
                LocationRequest locationRequest = LocationRequestFactory.provideLocationRequest();
                Task<LocationSettingsResponse> locationSettingsTask = settingsClient.checkLocationSettings(new LocationSettingsRequest.Builder().addLocationRequest(locationRequest).build());
                // A null locationSettingsTask is rejected here, before locationClient and viewModel
                // are set.
                Preconditions.checkNotNull(locationSettingsTask, "Cannot return null from a non-@Nullable @Provides method");
                // checkLocationSettings has already been issued at this point, so the fragment
                // receives a Task for a check that is either running or done.
                fragment.locationSettingsTask = locationSettingsTask;
                // A fresh client from LocationServices, not the component's locationClient
                // provider, which only mapRepository uses.
                FusedLocationProviderClient fusedLocationClient = LocationServices.getFusedLocationProviderClient(AppComponent.this.context.get());
                Preconditions.checkNotNull(fusedLocationClient, "Cannot return null from a non-@Nullable @Provides method");
                fragment.locationClient = fusedLocationClient;
                // Throws ClassCastException if mapRepository yields any other type.
                MapRepository repository = (MapRepository) AppComponent.this.mapRepository.get();
                // MapViewModel is created per injection around the repository that mapRepository
                // returns.
                fragment.viewModel = new MapViewModel(repository);
                // MapFragment, BeerLocationFragment and TorvaVoFragment share the component's
                // SelectionViewModel.
                fragment.selectionViewModel = selectionViewModel.get();
            }
        }

        /**
         * The constructor argument is ignored; create casts to BeerLocationFragment.
         */
        public final class BeerLocationFragmentFactory implements AndroidInjector.Factory {
            public BeerLocationFragmentFactory(SplashActivityFactoryProvider ignored) {
            }

            @Override
            public AndroidInjector create(Object instance) {
                return new BeerLocationFragmentInjector((BeerLocationFragment) instance);
            }
        }

        public final class BeerLocationFragmentInjector implements AndroidInjector {

            public BeerLocationFragmentInjector(BeerLocationFragment instance) {
            }

            @Override
            public void inject(Object instance) {
                // Receives only its dispatcher and the shared SelectionViewModel; nothing else is
                // injected.
                BeerLocationFragment fragment = (BeerLocationFragment) instance;
                DaggerFragment_MembersInjector.injectAndroidInjector(fragment, fragmentInjectors());
                fragment.selectionViewModel = selectionViewModel.get();
            }
        }

        /**
         * The constructor argument is ignored; create casts to TorvaVoFragment.
         */
        public final class TorvaVoFragmentFactory implements AndroidInjector.Factory {
            public TorvaVoFragmentFactory(SplashActivityFactoryProvider ignored) {}

            @Override
            public AndroidInjector create(Object instance) {
                return new TorvaVoFragmentInjector((TorvaVoFragment) instance);
            }
        }

        public final class TorvaVoFragmentInjector implements AndroidInjector {
            public TorvaVoFragmentInjector(TorvaVoFragment instance) {}

            @Override
            public void inject(Object instance) {
                // A new BeersViewModel is made per injection from three DoubleCheck singletons, so
                // two TorvaVoFragment instances get separate view models over the same loader and
                // collection.
                TorvaVoFragment fragment = (TorvaVoFragment) instance;
                DaggerFragment_MembersInjector.injectAndroidInjector(fragment, fragmentInjectors());
                PagedList.Config config = pagingConfig.get();
                CollectionReference torvaVo = torvaVoCollection.get();
                BeersLoader loader = beersLoader.get();
                fragment.viewModel = new BeersViewModel(config, torvaVo, loader);
                fragment.selectionViewModel = selectionViewModel.get();
            }
        }

        /**
         * The constructor argument is ignored; create casts to CountryCitySelectorFragment.
         */
        public final class CountryCitySelectorFragmentFactory implements AndroidInjector.Factory {

            public CountryCitySelectorFragmentFactory(SplashActivityFactoryProvider ignored) {
            }

            @Override
            public AndroidInjector create(Object instance) {
                return new CountryCitySelectorFragmentInjector((CountryCitySelectorFragment) instance);
            }
        }

        public final class CountryCitySelectorFragmentInjector implements AndroidInjector {
            public CountryCitySelectorFragmentInjector(CountryCitySelectorFragment instance) {}

            @Override
            public void inject(Object instance) {
                CountryCitySelectorFragment fragment = (CountryCitySelectorFragment) instance;
                DaggerFragment_MembersInjector.injectAndroidInjector(fragment, fragmentInjectors());

                // This is the Context from the context provider, built from the Application, not
                // the hosting activity.
                fragment.context = AppComponent.this.context.get();
                // The provider gives the repository; the fragment gets a ViewModel wrapping it.
                Object countryCityRepository = AppComponent.this.countryCityRepository.get();
                fragment.viewModel = new CountryCitySelectorViewModel((CountryCityRepository) countryCityRepository);
                // These are the same preferences and editor objects that AuthActivity receives.
                fragment.preferences = AppComponent.this.sharedPreferences.get();
                fragment.preferencesEditor = AppComponent.this.preferencesEditor.get();
            }
        }
    }

    /**
     * Each create makes a new MainSubcomponent, so fragment builders are per MainActivity while
     * every provider they read stays in the outer component.
     */
    public final class MainActivityFactory implements AndroidInjector.Factory {

        public MainActivityFactory(SplashActivityFactoryProvider ignored) {}

        @Override
        public AndroidInjector create(Object instance) {
            // Passes null for the second parameter, which the subcomponent does not read.
            return new MainSubcomponent((MainActivity) instance, null);
        }
    }

    // This class is the one responsible for injecting SplashActivity's dependencies.
    public final class SplashActivityInjector implements AndroidInjector {
        /**
         * The activity passed here is not kept.
         */
        public SplashActivityInjector(SplashActivity instance) {}

        @Override
        public void inject(Object instance) {
            // SplashActivity's own injector is the activity-level dispatcher, not
            // fragmentInjectors.
            DaggerAppCompatActivity_MembersInjector.injectAndroidInjector((SplashActivity) instance, activityInjectors());

            // The raw provider value is cast to AuthRepository, the type AuthRepositoryFactory was
            // given to build authRepository.
            Object repository = authRepository.get();
            ((SplashActivity) instance).viewModel = new SplashViewModel((AuthRepository) repository);
            ((SplashActivity) instance).receiverFilter = intentFilter.get();
        }
    }

    // This factory's only job is to return that injector.
    public final class SplashActivityFactory implements AndroidInjector.Factory {

        /**
         * The constructor argument is not read.
         */
        public SplashActivityFactory(SplashActivityFactoryProvider ignored) {}

        @Override
        public AndroidInjector create(Object instance) {
            // The cast throws ClassCastException if the dispatcher routes anything but a
            // SplashActivity.
            return new SplashActivityInjector((SplashActivity) instance);
        }
    }

    /**
     * The constructor argument is ignored; create casts to AuthActivity.
     */
    public final class AuthActivityFactory implements AndroidInjector.Factory {

        public AuthActivityFactory(SplashActivityFactoryProvider ignored) {}

        @Override
        public AndroidInjector create(Object instance) {
            return new AuthActivityInjector((AuthActivity) instance);
        }
    }

    public final class AuthActivityInjector implements AndroidInjector {
        public AuthActivityInjector(AuthActivity instance) {}

        @Override
        public void inject(Object instance) {
            // Casts once to AuthActivity; all later assignments go through target.
            AuthActivity target = (AuthActivity) instance;

            // Gets the activity-level dispatcher, like SplashActivity.
            DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(target, activityInjectors());

            // The anonymousAuth field is filled from the userLoginHandler provider.
            target.anonymousAuth = userLoginHandler.get();
            target.googleSignInHandler = googleSignInHandler.get();
            target.emailSignInHandler = emailSignInHandler.get();
            target.authUiHelper = authUiHelper.get();
            target.progressHelper = progressHelper.get();
            target.callbackManager = callbackManager.get();
            // The raw provider value is cast to AuthService, the type AuthServiceFactory was given
            // to build authService.
            Object authService = AppComponent.this.authService.get();
            // Built per injection from authService instead of being taken from the userViewModel
            // provider.
            target.viewModel = new UserViewModel((AuthService) authService);
            target.preferences = sharedPreferences.get();
            target.preferencesEditor = preferencesEditor.get();
            // This is the same IntentFilter instance that SplashActivity gets as receiverFilter.
            target.intentFilter = intentFilter.get();
            target.facebookSignInHandler = facebookSignInHandler.get();
        }
    }
}
