// In-memory stand-in for the Cloud Firestore client (com.google.firebase:firebase-firestore); the service is not
// served on these machines. serverTimestamp() is replaced by the time of the write (a java.util.Date).
package com.google.firebase.firestore;

/**
 * Lacks the real class's delete(), increment() and arrayUnion().
 */
public abstract class FieldValue {

    private static final FieldValue SERVER_TIMESTAMP = new FieldValue() {
    };

    FieldValue() {
    }

    public static FieldValue serverTimestamp() {
        return SERVER_TIMESTAMP;
    }
}
