// In-memory stand-in for the Cloud Firestore client (com.google.firebase:firebase-firestore); the service is not
// served on these machines. A collection path; as a Query it lists the documents directly in it.
package com.google.firebase.firestore;

import java.util.ArrayList;

/**
 * Lacks the real class's add(), getId() and getPath().
 */
public class CollectionReference extends Query {

    CollectionReference(FirebaseFirestore firestore, String path) {
        super(firestore, path, new ArrayList<>(), Long.MAX_VALUE, null);
    }

    public DocumentReference document(String documentPath) {
        return firestore.document(path + "/" + documentPath);
    }
}
