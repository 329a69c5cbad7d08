package app.splash;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.DocumentReference;

import javax.inject.Provider;

/**
 * Each get() builds a new AuthRepository from the providers' current values.
 */
public final class AuthRepositoryFactory implements Provider<AuthRepository> {
    public final Provider<FirebaseAuth> firebaseAuthProvider;
    public final Provider<DocumentReference> appSettingsProvider;
    public final Provider<CollectionReference> usersProvider;

    public AuthRepositoryFactory(Provider<FirebaseAuth> firebaseAuthProvider,
                                 Provider<DocumentReference> appSettingsProvider,
                                 Provider<CollectionReference> usersProvider) {
        this.firebaseAuthProvider = firebaseAuthProvider;
        this.appSettingsProvider = appSettingsProvider;
        this.usersProvider = usersProvider;
    }

    @Override
    public AuthRepository get() {
        return new AuthRepository(firebaseAuthProvider.get(), appSettingsProvider.get(), usersProvider.get());
    }
}
