/*
 * Holds the users collection reference that SettingsViewModel writes settings through.
 */
package app.settings;

import com.google.firebase.firestore.CollectionReference;

public class SettingsRepository {
    public CollectionReference usersRef;

    public SettingsRepository(CollectionReference usersRef) {
        this.usersRef = usersRef;
    }
}
