// In-memory stand-in for the Cloud Firestore client (com.google.firebase:firebase-firestore); the service is not
// served on these machines. The fields of one document as read; timestamps are java.util.Date values.
package com.google.firebase.firestore;

import java.util.Map;

/**
 * Of the real class's typed getters only getLong() is here; getString(), getBoolean(), getDouble()
 * and getDate() are absent.
 */
public class DocumentSnapshot {

    private final String path;
    /** The stored fields (never changed in place by the store), or null when the document does not exist. */
    private final Map<String, Object> data;

    DocumentSnapshot(String path, Map<String, Object> data) {
        this.path = path;
        this.data = data;
    }

    public boolean exists() {
        return data != null;
    }

    public String getId() {
        return path.substring(path.lastIndexOf('/') + 1);
    }

    @SuppressWarnings("unchecked")
    public Map<String, Object> getData() {
        return (Map<String, Object>) CustomClassMapper.toPlain(data, null);
    }

    /** The value at a dotted field path, or null. */
    public Object get(String field) {
        return data == null ? null : CustomClassMapper.toPlain(CustomClassMapper.getField(data, field), null);
    }

    public Long getLong(String field) {
        Number value = (Number) get(field);
        return value == null ? null : value.longValue();
    }

    /** Maps the fields onto the public setters and fields of a new T (no-argument constructor). */
    public <T> T toObject(Class<T> valueType) {
        return data == null ? null : CustomClassMapper.toObject(data, valueType);
    }
}
