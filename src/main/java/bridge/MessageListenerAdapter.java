/*
 * Bridges the WebView provider's message callback to the app's MessageListener. onPostMessage
 * turns the provider's boundary message into a WebMessageCompat and keeps only string messages. It
 * wraps their data and ports in a MessagePayload and passes that on, with a reply proxy built from
 * the provider's handler. getSupportedFeatures reports an empty list, so the provider is told of
 * no optional features.
 */
package bridge;

import android.net.Uri;
import android.webkit.WebView;

import androidx.webkit.WebMessageCompat;
import androidx.webkit.internal.JavaScriptReplyProxyImpl;
import androidx.webkit.internal.WebMessageAdapter;

import java.lang.reflect.InvocationHandler;

import org.chromium.support_lib_boundary.WebMessageBoundaryInterface;
import org.chromium.support_lib_boundary.WebMessageListenerBoundaryInterface;
import org.chromium.support_lib_boundary.util.BoundaryInterfaceReflectionUtil;
import org.json.JSONException;

import webview.assetloader.MessageListener;
import webview.assetloader.MessagePayload;

/**
 * The web message listener that WebViewCompatHelper hands to the WebView provider: each message
 * that a page posts goes to the app's listener as a MessagePayload.
 */
public final class MessageListenerAdapter implements WebMessageListenerBoundaryInterface {
    public final MessageListener listener;

    public MessageListenerAdapter(MessageListener listener) {
        this.listener = listener;
    }

    @Override
    public void onPostMessage(WebView view, InvocationHandler message, Uri sourceOrigin, boolean isMainFrame, InvocationHandler replyProxy) {
        WebMessageCompat compat = WebMessageAdapter.webMessageCompatFromBoundaryInterface(
                BoundaryInterfaceReflectionUtil.castToSuppLibClass(WebMessageBoundaryInterface.class, message));
        // A message of any type other than string is dropped without notice, as is one that could
        // not be converted, so the listener never sees it.
        if (compat == null || compat.getType() != WebMessageCompat.TYPE_STRING) {
            return;
        }
        // A JSONException thrown inside this call is rethrown unchecked, because this boundary
        // method declares no checked exceptions.
        try {
            listener.onPostMessage(view, new MessagePayload(compat.getData(), compat.getPorts()), sourceOrigin, isMainFrame,
                    JavaScriptReplyProxyImpl.forInvocationHandler(replyProxy));
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public String[] getSupportedFeatures() {
        return new String[0];
    }
}
