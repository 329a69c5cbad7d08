/*
 * User profile mapped to Firestore. Each non-empty constructor matches one kind of sign-in,
 * setting type and a default Settings.
 */
package ro.syderio.beerhunter.data;

import androidx.annotation.Keep;

import com.google.firebase.firestore.Exclude;
import com.google.firebase.firestore.ServerTimestamp;

import java.io.Serializable;
import java.util.Date;

@Keep
public class User implements Serializable {

    public String uid;
    public String email;
    public String name;
    public String type;
    public String photoUrl;

    /**
     * Firestore fills this with the server's time when the user is written while the field is
     * null.
     */
    @ServerTimestamp
    public Date createdAt;

    public Settings settings;

    /**
     * Not stored in Firestore; it lives only on the object.
     */
    @Exclude
    public boolean isNew;

    public User() {}

    public User(String uid) {
        this.uid = uid;
        this.type = "Anonymous";
        this.settings = new Settings();
    }

    public User(String uid, String email) {
        this.uid = uid;
        this.email = email;
        this.type = "Password";
        this.settings = new Settings();
    }

    /**
     * type comes from the photoUrl prefix, and any other prefix leaves it null. photoUrl must not
     * be null, since startsWith is called on it.
     */
    public User(String uid, String name, String email, String photoUrl) {
        this.uid = uid;
        this.name = name;
        this.email = email;
        this.photoUrl = photoUrl;

        if (photoUrl.startsWith("https://lh3.googleusercontent.com")) {
            this.type = "Google";
        } else if (photoUrl.startsWith("https://graph.facebook.com")) {
            this.type = "Facebook";
        }

        this.settings = new Settings();
    }

    @Exclude
    public String getAnonymousMessage() {
        return "You are logged in anonymous";
    }

    @Exclude
    public String getName() {
        return name;
    }

    @Exclude
    public String getEmail() {
        return email;
    }
}
