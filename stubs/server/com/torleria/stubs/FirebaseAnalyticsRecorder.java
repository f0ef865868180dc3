package com.torleria.stubs;

import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in sink for Firebase Analytics under Robolectric (stubs/): the measurement service does not run on the
 * host, so this shadow of FirebaseAnalytics records each logged event, name and parameters, for the tests to read.
 * Use it with {@code @Config(shadows = FirebaseAnalyticsRecorder.class)}.
 */
@Implements(FirebaseAnalytics.class)
public class FirebaseAnalyticsRecorder {
    public static final class Event {
        public final String name;
        public final Bundle params;

        Event(String name, Bundle params) {
            this.name = name;
            this.params = params;
        }
    }

    public static final List<Event> EVENTS = new ArrayList<>();

    @Implementation
    public void logEvent(String name, Bundle params) {
        synchronized (EVENTS) {
            EVENTS.add(new Event(name, params == null ? new Bundle() : new Bundle(params)));
        }
    }

    public static Event last(String name) {
        synchronized (EVENTS) {
            for (int i = EVENTS.size() - 1; i >= 0; i--) {
                if (EVENTS.get(i).name.equals(name)) return EVENTS.get(i);
            }
        }
        return null;
    }
}
