// Stand-in for com.google.firebase.analytics.FirebaseAnalytics (com.google.firebase:firebase-analytics).
// The served artifact is not used: it cannot start without a FirebaseApp configured from the
// google-services values, it pulls in a chain of measurement AARs, and the Firebase services it reports
// to are not reachable here. This one keeps the logged events in memory.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Pair;

import java.util.ArrayList;
import java.util.List;

public final class FirebaseAnalytics {
    private static FirebaseAnalytics instance;

    private final List<Pair<String, Bundle>> loggedEvents = new ArrayList<>();

    private FirebaseAnalytics() {
    }

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics();
        }
        return instance;
    }

    public void logEvent(String name, Bundle params) {
        // Every name is recorded as given; the real client drops events whose names break its
        // naming rules, such as names over 40 characters.
        loggedEvents.add(new Pair<>(name, params));
    }

    public static class Param {
        public static final String ITEM_ID = "item_id";
    }
}
