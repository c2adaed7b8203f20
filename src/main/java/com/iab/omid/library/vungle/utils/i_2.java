/*
 * Forwards script injection into a WebView to ScriptBridge.
 */
package com.iab.omid.library.vungle.utils;

import android.webkit.WebView;

import androidx.annotation.NonNull;

import java.util.Set;

import webmessage.InjectCallback;
import webmessage.ScriptBridge;

public class i_2 {

    public void a(@NonNull final WebView webView, @NonNull final String script) {
        ScriptBridge.inject(webView, script);
    }

    /**
     * This overload passes through allowed origins and a callback for the result.
     */
    public void a(@NonNull final WebView webView, @NonNull final String script, @NonNull final Set<String> allowedOrigins, @NonNull final InjectCallback callback) {
        ScriptBridge.injectWithCallback(webView, script, allowedOrigins, callback);
    }
}
