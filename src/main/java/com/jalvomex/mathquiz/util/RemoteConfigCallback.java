/*
 * Callback pair telling a caller whether a remote configuration fetch succeeded.
 */
package com.jalvomex.mathquiz.util;

public interface RemoteConfigCallback {
    void onSuccess();
    void onFailure();
}
