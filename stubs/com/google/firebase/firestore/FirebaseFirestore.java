// In-memory stand-in for the Cloud Firestore client (com.google.firebase:firebase-firestore); the service is not
// served on these machines. One process-wide instance keeps every document in memory, keyed by its slash path.
// The server's content: at the first getInstance(), if the system property "beerhunter.firestore.data" names a
// JSON file, it is loaded; the file is one JSON object whose keys are document paths ("data/countries",
// "torvaVo/Romania/Cluj-Napoca/abc") and whose values are the documents' fields (whole numbers become Long,
// other numbers Double). Reads and writes happen at the call; the returned Task completes on the main looper.
package com.google.firebase.firestore;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Lacks the real client's batch(), runTransaction() and collectionGroup().
 */
public class FirebaseFirestore {

    /** The system property naming the JSON file of the server's documents. */
    private static final String DATA_PROPERTY = "beerhunter.firestore.data";

    private static FirebaseFirestore instance;

    /** Document path -> fields. Sorted by path, so a collection's documents come in id order. */
    final TreeMap<String, Map<String, Object>> documents = new TreeMap<>();

    FirebaseFirestore() {
    }

    /**
     * Needs no FirebaseApp, while the real getInstance() throws when the default app is not
     * initialized.
     */
    public static synchronized FirebaseFirestore getInstance() {
        if (instance == null) {
            instance = new FirebaseFirestore();
            instance.loadServerContent();
        }
        return instance;
    }

    /**
     * Test-facing, not part of the real client: drops every document, then loads the file named by
     * "beerhunter.firestore.data" again (if set), so each test starts from the server's content.
     */
    public static synchronized void resetForTests() {
        getInstance().loadServerContent();
    }

    public CollectionReference collection(String collectionPath) {
        if (collectionPath.split("/").length % 2 == 0) {
            throw new IllegalArgumentException("Invalid collection reference. Collection references must have an odd number of segments, but " + collectionPath + " has " + collectionPath.split("/").length);
        }
        return new CollectionReference(this, collectionPath);
    }

    public DocumentReference document(String documentPath) {
        if (documentPath.split("/").length % 2 != 0) {
            throw new IllegalArgumentException("Invalid document reference. Document references must have an even number of segments, but " + documentPath + " has " + documentPath.split("/").length);
        }
        return new DocumentReference(this, documentPath);
    }

    /** Completes a task with the result (or the exception) on the main looper. */
    static <T> Task<T> complete(T result, Exception exception) {
        TaskCompletionSource<T> source = new TaskCompletionSource<>();
        // Every task completes on a later main-looper turn with no network wait; real writes
        // complete only after the server acknowledges them.
        new Handler(Looper.getMainLooper()).post(() -> {
            if (exception == null) {
                source.setResult(result);
            } else {
                source.setException(exception);
            }
        });
        return source.getTask();
    }

    @SuppressWarnings("unchecked")
    private void loadServerContent() {
        String file = System.getProperty(DATA_PROPERTY);
        synchronized (documents) {
            documents.clear();
            if (file == null) {
                return;
            }
            try (Reader reader = new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8)) {
                for (Map.Entry<String, JsonElement> entry : JsonParser.parseReader(reader).getAsJsonObject().entrySet()) {
                    documents.put(entry.getKey(), (Map<String, Object>) fromJson(entry.getValue()));
                }
            } catch (IOException e) {
                throw new IllegalStateException("Cannot read " + file, e);
            }
        }
    }

    private static Object fromJson(JsonElement element) {
        if (element.isJsonObject()) {
            Map<String, Object> map = new LinkedHashMap<>();
            for (Map.Entry<String, JsonElement> entry : element.getAsJsonObject().entrySet()) {
                map.put(entry.getKey(), fromJson(entry.getValue()));
            }
            return map;
        }
        if (element.isJsonArray()) {
            List<Object> list = new ArrayList<>();
            for (JsonElement item : element.getAsJsonArray()) {
                list.add(fromJson(item));
            }
            return list;
        }
        if (element.isJsonNull()) {
            return null;
        }
        JsonPrimitive primitive = element.getAsJsonPrimitive();
        if (primitive.isBoolean()) {
            return primitive.getAsBoolean();
        }
        if (primitive.isString()) {
            return primitive.getAsString();
        }
        String number = primitive.getAsString();
        return number.matches("-?\\d+") ? (Object) Long.valueOf(number) : Double.valueOf(number);
    }
}
