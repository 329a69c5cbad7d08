// In-memory stand-in for the Cloud Firestore client (com.google.firebase:firebase-firestore); the service is not
// served on these machines. A document in a query result (it always exists).
package com.google.firebase.firestore;

import java.util.Map;

public class QueryDocumentSnapshot extends DocumentSnapshot {

    QueryDocumentSnapshot(String path, Map<String, Object> data) {
        super(path, data);
    }
}
