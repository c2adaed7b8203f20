/*
 * Wraps one androidx.webkit feature name. isSupported asks WebViewFeature whether the installed
 * WebView supports that feature, and unsupportedOperation builds the exception for a missing
 * feature.
 */
package bridge;

import androidx.webkit.WebViewFeature;

/**
 * A WebView feature that WebViewCompatHelper checks before it calls the WebView provider;
 * answered by androidx.webkit's feature check.
 */
public final class FeatureCheck {
    public static final FeatureCheck MESSAGE_LISTENER = new FeatureCheck(WebViewFeature.WEB_MESSAGE_LISTENER);

    public final String feature;

    public FeatureCheck(String feature) {
        this.feature = feature;
    }

    public boolean isSupported() {
        return WebViewFeature.isFeatureSupported(feature);
    }

    /**
     * This method returns the exception rather than throwing it, so the caller writes the throw
     * itself.
     */
    public static UnsupportedOperationException unsupportedOperation() {
        return new UnsupportedOperationException("This method is not supported by the current version of the framework and the current WebView APK");
    }
}
