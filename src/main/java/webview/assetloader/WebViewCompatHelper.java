/*
 * Adds and removes WebView web message listeners through the androidx.webkit boundary interface,
 * and reads the loaded WebView package by reflection. Both listener methods check
 * FeatureCheck.MESSAGE_LISTENER first and throw FeatureCheck.unsupportedOperation() when it fails;
 * otherwise they get the view's provider from ProviderFactoryHolder.factory, wrapped in
 * ObjectWrapper, and call the boundary method on its value.
 */
package webview.assetloader;

import android.content.pm.PackageInfo;
import android.net.Uri;
import android.webkit.WebView;

import java.lang.reflect.InvocationTargetException;
import java.util.Set;

import org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface;

import adapters.ObjectWrapper;
import bridge.FeatureCheck;
import bridge.MessageListenerAdapter;
import bridge.ProviderFactoryHolder;
import reflection.DelegatingInvocationHandler;

public abstract class WebViewCompatHelper {
    public static final int FLAG_NONE;

    static
    {
        FLAG_NONE = 0;
        final Uri parse = Uri.parse("*");
        final Uri parse2 = Uri.parse("");
    }

    public static void addMessageListener(final WebView webView, final String str, final Set set, final MessageListener messageListener) {
        if (FeatureCheck.MESSAGE_LISTENER.isSupported()) {
            final ObjectWrapper wrapper = getProviderWrapper(webView);
            // Set elements must be Strings, or toArray throws ArrayStoreException.
            final String[] array = (String[])set.toArray(new String[0]);
            // The listener reaches the boundary as a MessageListenerAdapter wrapped in a
            // DelegatingInvocationHandler.
            final MessageListenerAdapter listener = new MessageListenerAdapter(messageListener);
            ((WebViewProviderBoundaryInterface)wrapper.value).addWebMessageListener(str, array, new DelegatingInvocationHandler(listener));
            return;
        }
        throw FeatureCheck.unsupportedOperation();
    }

    public static PackageInfo getWebViewPackageInfo() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // Invokes getLoadedPackageInfo with a null receiver and no arguments; reflection failures
        // reach the caller as the declared checked exceptions.
        return (PackageInfo)Class.forName("android.webkit.WebViewFactory").getMethod("getLoadedPackageInfo", (Class<?>[])new Class[0]).invoke(null, new Object[0]);
    }

    public static ObjectWrapper getProviderWrapper(final WebView webView) {
        return new ObjectWrapper(ProviderFactoryHolder.factory.createWebView(webView), 16);
    }

    public static void removeWebMessageListener(final WebView obj, final String s) {
        if (FeatureCheck.MESSAGE_LISTENER.isSupported()) {
            ((WebViewProviderBoundaryInterface)getProviderWrapper(obj).value).removeWebMessageListener(s);
            return;
        }
        throw FeatureCheck.unsupportedOperation();
    }
}
