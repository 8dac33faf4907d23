/*
 * Tests RemoteConfigHelper under Robolectric: its default value must Base64-encode to
 * Timelapsremote, and a value fetched from the file named by the remoteconfig.file property must
 * survive a later failed fetch.
 */
package com.jalvomex.mathquiz.util;

import static org.junit.Assert.assertEquals;

import android.util.Base64;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class RemoteConfigHelperTest implements RemoteConfigCallback {

    /**
     * Each callback appends its word, so the string records both how many callbacks ran and in
     * what order.
     */
    private String calls = "";

    public void onSuccess() {
        calls += "success ";
    }

    public void onFailure() {
        calls += "failure ";
    }

    @Test
    public void newHelperHandsOutDecodedDefault() {
        byte[] value = new RemoteConfigHelper().getExampleValue().getBytes();
        assertEquals(RemoteConfigHelper.Timelapsremote, Base64.encodeToString(value, Base64.NO_WRAP));
    }

    @Test
    public void fetchActivatesFileValueAndKeepsItWhenFileIsGone() throws Exception {
        Path values = Files.writeString(Files.createTempFile(null, null), "DataSavetimee=fetched");
        System.setProperty("remoteconfig.file", values.toString());
        RemoteConfigHelper helper = new RemoteConfigHelper();
        helper.fetchConfig(this);
        // Deleting the file makes the second fetch fail, which the expected "failure" records,
        // while the first fetched value stays active.
        Files.delete(values);
        helper.fetchConfig(this);
        // Runs any callbacks queued on the main looper before the assertions read calls.
        ShadowLooper.idleMainLooper();
        assertEquals("success failure ", calls);
        assertEquals("fetched", helper.getExampleValue());
    }
}
