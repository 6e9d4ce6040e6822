// Stand-in for Firebase Remote Config's FirebaseRemoteConfig (firebase-config is not served here).
// It keeps the defaults it is given. The Remote Config server it fetches from is a setting: the system property
// firebase.remoteconfig.url, a URL that answers a JSON object of key -> value (the backend stand-in serves one);
// without it a fetch brings nothing new and activating leaves the values as they were.
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Iterator;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import org.json.JSONObject;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class FirebaseRemoteConfig {
    private static FirebaseRemoteConfig instance;

    private static final Executor FETCHES = Executors.newSingleThreadExecutor();

    private final Map<String, String> defaults = new HashMap<>();
    private final Map<String, String> fetched = new HashMap<>();
    private final CopyOnWriteArrayList<ConfigUpdateListener> listeners = new CopyOnWriteArrayList<>();
    private FirebaseRemoteConfigSettings settings = new FirebaseRemoteConfigSettings.Builder().build();

    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) {
            instance = new FirebaseRemoteConfig();
        }
        return instance;
    }

    public Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        this.settings = settings;
        return Tasks.forResult(null);
    }

    public Task<Void> setDefaultsAsync(Map<String, Object> defaults) {
        synchronized (this.defaults) {
            this.defaults.clear();
            for (Map.Entry<String, Object> entry : defaults.entrySet()) {
                this.defaults.put(entry.getKey(), String.valueOf(entry.getValue()));
            }
        }
        return Tasks.forResult(null);
    }

    public void addOnConfigUpdateListener(ConfigUpdateListener listener) {
        listeners.add(listener);
    }

    /**
     * Fetches the server's values (off the calling thread) and activates them at once: true when a value changed.
     * With no server set, nothing is fetched or activated.
     */
    public Task<Boolean> fetchAndActivate() {
        String server = System.getProperty("firebase.remoteconfig.url");
        if (server == null) {
            return activate();
        }
        return Tasks.call(FETCHES, () -> {
            String body;
            try (InputStream in = new URL(server).openStream()) {
                body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
            JSONObject values = new JSONObject(body);
            boolean changed = false;
            synchronized (defaults) {
                for (Iterator<String> keys = values.keys(); keys.hasNext(); ) {
                    String key = keys.next();
                    String value = values.get(key).toString();
                    changed |= !value.equals(fetched.put(key, value));
                }
            }
            return changed;
        });
    }

    public Task<Boolean> activate() {
        return Tasks.forResult(false);
    }

    /** The fetched value, else the key's default, else "". */
    public String getString(String key) {
        synchronized (defaults) {
            String value = fetched.containsKey(key) ? fetched.get(key) : defaults.get(key);
            return value == null ? "" : value;
        }
    }
}
