// In-memory stand-in for the Cloud Firestore client (com.google.firebase:firebase-firestore); the service is not
// served on these machines. A document path: get, set (whole document), update (dotted field paths), delete.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;

import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Lacks getId(), getPath(), addSnapshotListener() and the update(String, Object, ...) and
 * set(Object, SetOptions) forms of the real class.
 */
public class DocumentReference {

    private final FirebaseFirestore firestore;
    private final String path;

    DocumentReference(FirebaseFirestore firestore, String path) {
        this.firestore = firestore;
        this.path = path;
    }

    public CollectionReference collection(String collectionPath) {
        return firestore.collection(path + "/" + collectionPath);
    }

    public Task<DocumentSnapshot> get() {
        synchronized (firestore.documents) {
            return FirebaseFirestore.complete(new DocumentSnapshot(path, firestore.documents.get(path)), null);
        }
    }

    /** Replaces the document with the object's fields (a Map, or the public fields and getters of an object). */
    @SuppressWarnings("unchecked")
    public Task<Void> set(Object data) {
        Map<String, Object> fields = (Map<String, Object>) CustomClassMapper.toPlain(data, new Date());
        synchronized (firestore.documents) {
            firestore.documents.put(path, fields);
        }
        return FirebaseFirestore.complete(null, null);
    }

    /** Keys are field paths: "settings.distanceToBeerLocation" writes into the nested map "settings". */
    @SuppressWarnings("unchecked")
    public Task<Void> update(Map<String, Object> data) {
        Date now = new Date();
        synchronized (firestore.documents) {
            Map<String, Object> stored = firestore.documents.get(path);
            if (stored == null) {
                return FirebaseFirestore.complete(null, new FirebaseFirestoreException(
                        "NOT_FOUND: No document to update: " + path, FirebaseFirestoreException.Code.NOT_FOUND));
            }
            Map<String, Object> fields = (Map<String, Object>) CustomClassMapper.toPlain(stored, now);
            for (Map.Entry<String, Object> entry : data.entrySet()) {
                String[] names = entry.getKey().split("\\.");
                Map<String, Object> target = fields;
                for (int i = 0; i < names.length - 1; i++) {
                    if (!(target.get(names[i]) instanceof Map)) {
                        target.put(names[i], new LinkedHashMap<String, Object>());
                    }
                    target = (Map<String, Object>) target.get(names[i]);
                }
                target.put(names[names.length - 1], CustomClassMapper.toPlain(entry.getValue(), now));
            }
            firestore.documents.put(path, fields);
        }
        return FirebaseFirestore.complete(null, null);
    }

    public Task<Void> delete() {
        synchronized (firestore.documents) {
            firestore.documents.remove(path);
        }
        return FirebaseFirestore.complete(null, null);
    }
}
