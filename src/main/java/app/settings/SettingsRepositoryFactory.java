package app.settings;

import com.google.firebase.firestore.CollectionReference;

import javax.inject.Provider;

/**
 * Each get() builds a new repository from the provider's current value.
 */
public final class SettingsRepositoryFactory implements Provider<SettingsRepository> {
    public final Provider<CollectionReference> usersProvider;

    public SettingsRepositoryFactory(Provider<CollectionReference> usersProvider) {
        this.usersProvider = usersProvider;
    }

    @Override
    public SettingsRepository get() {
        return new SettingsRepository(usersProvider.get());
    }
}
