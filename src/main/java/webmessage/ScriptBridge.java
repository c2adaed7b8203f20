/*
 * inject runs the script once in the current page through evaluateJavascript and discards its
 * result. injectWithCallback instead registers the script with WebViewCompat, so it runs at the
 * start of each later page load whose origin matches allowedOrigins.
 */
package webmessage;

import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.webkit.WebViewCompat;
import androidx.webkit.WebViewFeature;

import java.util.Set;

/**
 * Runs scripts in a WebView: at once, or at the start of each page of the allowed origins.
 */
public final class ScriptBridge {

    private ScriptBridge() {
    }

    public static void inject(@NonNull WebView webView, @NonNull String script) {
        webView.evaluateJavascript(script, null);
    }

    /**
     * Where the WebView cannot run scripts at document start, nothing is added and the callback
     * hears false.
     */
    public static void injectWithCallback(@NonNull WebView webView, @NonNull String script,
            @NonNull Set<String> allowedOrigins, @NonNull InjectCallback callback) {
        // Checked first because addDocumentStartJavaScript throws on a WebView that lacks this
        // feature.
        if (!WebViewFeature.isFeatureSupported(WebViewFeature.DOCUMENT_START_SCRIPT)) {
            callback.onResult(false);
            return;
        }
        WebViewCompat.addDocumentStartJavaScript(webView, script, allowedOrigins);
        callback.onResult(true);
    }
}
