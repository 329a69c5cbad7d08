/*
 * Provider that wraps a Provider of the users collection and builds a SettingsRepository from it.
 */
package app.settings;

import com.google.firebase.firestore.CollectionReference;

import javax.inject.Provider;

/**
 * Each get() builds a new repository from the provider's current value.
 */
public final class SettingsRepositoryFactory implements Provider<SettingsRepository> {
    public final Provider<CollectionReference> usersRefProvider;

    public SettingsRepositoryFactory(Provider<CollectionReference> usersRefProvider) {
        this.usersRefProvider = usersRefProvider;
    }

    @Override
    public SettingsRepository get() {
        // Nothing is cached: two calls give two repositories, each holding whatever reference the
        // inner provider returns at that moment.
        return new SettingsRepository(usersRefProvider.get());
    }
}
