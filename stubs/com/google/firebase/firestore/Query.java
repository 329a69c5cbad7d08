// In-memory stand-in for the Cloud Firestore client (com.google.firebase:firebase-firestore); the service is not
// served on these machines. A query over the documents directly in one collection, in id order, with the
// constraints the app builds: whereEqualTo, whereArrayContains (dotted field paths), startAfter(snapshot), limit.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class Query {

    final FirebaseFirestore firestore;
    final String path;
    private final List<Object[]> filters;
    private final long limit;
    private final String startAfterId;

    Query(FirebaseFirestore firestore, String path, List<Object[]> filters, long limit, String startAfterId) {
        this.firestore = firestore;
        this.path = path;
        this.filters = filters;
        this.limit = limit;
        this.startAfterId = startAfterId;
    }

    public Query whereEqualTo(String field, Object value) {
        return where(field, false, value);
    }

    public Query whereArrayContains(String field, Object value) {
        return where(field, true, value);
    }

    /**
     * Zero or a negative limit is accepted here; Firestore throws IllegalArgumentException for a
     * limit that is not positive.
     */
    public Query limit(long limit) {
        return new Query(firestore, path, filters, limit, startAfterId);
    }

    /**
     * No check that the snapshot's document exists, unlike Firestore, which throws for a missing
     * one; only its id sets the cursor.
     */
    public Query startAfter(DocumentSnapshot snapshot) {
        return new Query(firestore, path, filters, limit, snapshot.getId());
    }

    public Task<QuerySnapshot> get() {
        List<QueryDocumentSnapshot> found = new ArrayList<>();
        String prefix = path + "/";
        synchronized (firestore.documents) {
            for (Map.Entry<String, Map<String, Object>> entry : firestore.documents.tailMap(prefix).entrySet()) {
                if (!entry.getKey().startsWith(prefix) || found.size() == limit) {
                    break;
                }
                String id = entry.getKey().substring(prefix.length());
                if (!id.contains("/") && (startAfterId == null || id.compareTo(startAfterId) > 0) && matches(entry.getValue())) {
                    found.add(new QueryDocumentSnapshot(entry.getKey(), entry.getValue()));
                }
            }
        }
        return FirebaseFirestore.complete(new QuerySnapshot(found), null);
    }

    private Query where(String field, boolean arrayContains, Object value) {
        List<Object[]> more = new ArrayList<>(filters);
        more.add(new Object[] {field, arrayContains, CustomClassMapper.toPlain(value, null)});
        return new Query(firestore, path, more, limit, startAfterId);
    }

    private boolean matches(Map<String, Object> data) {
        for (Object[] filter : filters) {
            Object value = CustomClassMapper.getField(data, (String) filter[0]);
            if ((Boolean) filter[1]) {
                boolean contained = false;
                if (value instanceof List) {
                    for (Object element : (List<?>) value) {
                        contained |= CustomClassMapper.sameValue(element, filter[2]);
                    }
                }
                if (!contained) {
                    return false;
                }
            } else if (!CustomClassMapper.sameValue(value, filter[2])) {
                return false;
            }
        }
        return true;
    }
}
