/*
 * Builds AuthRepository instances for injection from three providers: the FirebaseAuth instance, a
 * settings DocumentReference and a users CollectionReference. The constructor only stores the
 * providers, and every get() reads all three again. Each repository therefore sees whatever the
 * providers return at that moment, and no instance is shared between calls.
 */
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
    public final Provider<DocumentReference> appSettingsRefProvider;
    public final Provider<CollectionReference> usersRefProvider;

    public AuthRepositoryFactory(Provider<FirebaseAuth> firebaseAuthProvider,
                                 Provider<DocumentReference> appSettingsRefProvider,
                                 Provider<CollectionReference> usersRefProvider) {
        this.firebaseAuthProvider = firebaseAuthProvider;
        this.appSettingsRefProvider = appSettingsRefProvider;
        this.usersRefProvider = usersRefProvider;
    }

    @Override
    public AuthRepository get() {
        return new AuthRepository(firebaseAuthProvider.get(), appSettingsRefProvider.get(), usersRefProvider.get());
    }
}
