/*
 * Fetches androidx.webkit's provider factory once, when the class is first loaded, and keeps that
 * same instance for every later caller.
 */
package bridge;

import androidx.webkit.internal.WebViewGlueCommunicator;
import androidx.webkit.internal.WebViewProviderFactory;

/**
 * The WebView provider factory that WebViewCompatHelper wraps WebViews with (androidx.webkit's).
 */
public final class ProviderFactoryHolder {
    public static final WebViewProviderFactory factory = WebViewGlueCommunicator.getFactory();
}
