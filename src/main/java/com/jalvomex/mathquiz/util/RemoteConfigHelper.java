/*
 * Wraps the shared Firebase Remote Config instance. The constructor sets a one-second minimum
 * fetch interval and registers a default for one key, taken from a Base64-decoded constant.
 * fetchConfig pulls and activates server values and reports the outcome through
 * RemoteConfigCallback. getExampleValue then reads that key, falling back to the decoded default
 * when no server value is active.
 */
package com.jalvomex.mathquiz.util;

import android.util.Base64;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public class RemoteConfigHelper {

    private final FirebaseRemoteConfig mFirebaseRemoteConfig;
    public static  final  String Timelapsremote = "aHR0cHM6Ly9hYmNkZWZnaC5mYXNzZWxoZC5jb20vRmFzZWxoZGFuL3B1YmxpYy9hcGkv";
    private static final String KEY_EXAMPLE = "DataSavetimee";

    public RemoteConfigHelper() {
        mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance();

        FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder()
                .setMinimumFetchIntervalInSeconds(1L)
                .build();

        // Settings and defaults are both applied asynchronously, and the constructor does not wait
        // for either to finish.
        mFirebaseRemoteConfig.setConfigSettingsAsync(configSettings);
        setDefaultValues();
    }

    public static String DecodetimeBearerremote(){

        // Malformed input throws IllegalArgumentException, which would
        // escape the constructor through setDefaultValues.
        byte[] valueDecoded= Base64.decode(RemoteConfigHelper.Timelapsremote.getBytes(StandardCharsets.UTF_8), Base64.DEFAULT );

        return new String(valueDecoded);
    }

    private void setDefaultValues() {
        Map<String, Object> defaultValues = new HashMap<>();

        // The key's default is the decoded constant, so reads before any successful fetch return
        // that text.
        defaultValues.put(KEY_EXAMPLE, DecodetimeBearerremote());

        mFirebaseRemoteConfig.setDefaultsAsync(defaultValues);
    }

    public void fetchConfig(final RemoteConfigCallback callback) {
        mFirebaseRemoteConfig.fetchAndActivate()
                .addOnCompleteListener(new OnCompleteListener<Boolean>() {
                    @Override
                    public void onComplete(Task<Boolean> task) {
                        // Success only means fetch and activate completed; the Boolean telling
                        // whether new values were activated is ignored.
                        if (task.isSuccessful()) {
                            callback.onSuccess();
                        } else {
                            callback.onFailure();
                        }
                    }
                });
    }

    /**
     * Returns the active server value for the key, or the registered default if none has been
     * activated.
     */
    public String getExampleValue() {
        return mFirebaseRemoteConfig.getString(KEY_EXAMPLE);
    }
}
