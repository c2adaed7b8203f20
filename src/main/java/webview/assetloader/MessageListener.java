package webview.assetloader;

import android.net.Uri;
import android.webkit.WebView;

import androidx.webkit.JavaScriptReplyProxy;

import org.json.JSONException;

/**
 * Implementations may pass a JSONException on to the caller.
 */
public interface MessageListener {

    /**
     * Called when a message is posted from the web view.
     *
     * @param view the web view of the message
     * @param message the message data object
     * @param sourceOrigin the origin of the message
     * @param isMainFrame if the message came from the main frame of the web view
     * @param replyProxy the reply proxy to return a message to the web view
     */
    void onPostMessage(WebView view, MessagePayload message, Uri sourceOrigin, boolean isMainFrame,
            JavaScriptReplyProxy replyProxy) throws JSONException;

}
