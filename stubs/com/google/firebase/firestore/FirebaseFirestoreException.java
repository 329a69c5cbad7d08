// In-memory stand-in for the Cloud Firestore client (com.google.firebase:firebase-firestore); the service is not
// served on these machines. The failure of a task, e.g. an update of a document that does not exist.
package com.google.firebase.firestore;

public class FirebaseFirestoreException extends Exception {

    public enum Code {
        NOT_FOUND
    }

    /**
     * Ignores code; Firestore's getCode() returns it.
     */
    public FirebaseFirestoreException(String detailMessage, Code code) {
        super(detailMessage);
    }
}
