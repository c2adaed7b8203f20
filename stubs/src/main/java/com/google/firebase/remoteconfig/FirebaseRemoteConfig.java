// Stand-in for Firebase Remote Config (not served): serves the defaults the app sets in code and XML; nothing is fetched.
package com.google.firebase.remoteconfig;

import android.app.ActivityThread;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.remoteconfig.internal.DefaultsXmlParser;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FirebaseRemoteConfig {
    public static final int VALUE_SOURCE_DEFAULT = 1;
    private static FirebaseRemoteConfig instance;
    private final Map<String, String> defaults = new HashMap<>();
    private FirebaseRemoteConfigSettings settings;
    private final List<ConfigUpdateListener> updateListeners = new ArrayList<>();

    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) {
            instance = new FirebaseRemoteConfig();
        }
        return instance;
    }

    public Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        // The settings are kept but never read: no fetch happens, so fetch intervals and timeouts
        // change nothing here.
        this.settings = settings;
        return Tasks.forResult(null);
    }

    public Task<Void> setDefaultsAsync(Map<String, Object> values) {
        for (Map.Entry<String, Object> entry : values.entrySet()) {
            defaults.put(entry.getKey(), String.valueOf(entry.getValue()));
        }
        return Tasks.forResult(null);
    }

    /** Reads a defaults file: entry elements, each with a key and a value element. */
    public Task<Void> setDefaultsAsync(int resourceId) {
        try {
            defaults.putAll(DefaultsXmlParser.getDefaultsFromXml(ActivityThread.currentApplication(), resourceId));
            return Tasks.forResult(null);
        } catch (Exception e) {
            return Tasks.forException(e);
        }
    }

    /** No server here: nothing new is activated. */
    public Task<Boolean> fetchAndActivate() {
        return Tasks.forResult(false);
    }

    /** Every key with a default, each served from its default. */
    public Map<String, FirebaseRemoteConfigValue> getAll() {
        Map<String, FirebaseRemoteConfigValue> all = new HashMap<>();
        for (Map.Entry<String, String> entry : defaults.entrySet()) {
            all.put(entry.getKey(), new FirebaseRemoteConfigValue(entry.getValue(), VALUE_SOURCE_DEFAULT));
        }
        return all;
    }

    public String getString(String key) {
        String value = defaults.get(key);
        return value == null ? "" : value;
    }

    public boolean getBoolean(String key) {
        // Only true, 1, yes and on count as true here, in any case, while the SDK also takes t and
        // y, so "t" reads false here.
        String value = getString(key).toLowerCase();
        return value.equals("true") || value.equals("1") || value.equals("yes") || value.equals("on");
    }

    public long getLong(String key) {
        try {
            return Long.parseLong(getString(key).trim());
        } catch (NumberFormatException e) {
            return 0L;
        }
    }

    public double getDouble(String key) {
        try {
            return Double.parseDouble(getString(key).trim());
        } catch (NumberFormatException e) {
            return 0.0;
        }
    }

    /** No server here, so no real-time update reaches the listener; it is held until removed. */
    public ConfigUpdateListenerRegistration addOnConfigUpdateListener(ConfigUpdateListener listener) {
        updateListeners.add(listener);
        return () -> updateListeners.remove(listener);
    }
}
