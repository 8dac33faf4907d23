// Stand-in for Firebase Remote Config and its server.
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.FileReader;
import java.util.Map;
import java.util.Properties;

public class FirebaseRemoteConfig {

    private final Properties defaults = new Properties();
    private Properties active = new Properties(defaults);

    /**
     * A fresh instance on every call here, unlike Firebase, which returns one shared instance.
     */
    public static FirebaseRemoteConfig getInstance() {
        return new FirebaseRemoteConfig();
    }

    /**
     * The settings are ignored here.
     */
    public void setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
    }

    public void setDefaultsAsync(Map<String, Object> defaults) {
        this.defaults.putAll(defaults);
    }

    public Task<Boolean> fetchAndActivate() {
        Properties fetched = new Properties(defaults);
        try (FileReader reader = new FileReader(System.getProperty("remoteconfig.file"))) {
            fetched.load(reader);
        } catch (Exception e) {
            return Tasks.forException(e);
        }
        boolean changed = !fetched.equals(active);
        active = fetched;
        return Tasks.forResult(changed);
    }

    public String getString(String key) {
        return active.getProperty(key, "");
    }
}
