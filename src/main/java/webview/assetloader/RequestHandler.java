package webview.assetloader;

import android.webkit.WebResourceResponse;

/**
 * The registry tries handlers in order until one returns non-null.
 */
public interface RequestHandler {

    /**
     * Returns the response for a request path.
     *
     * @param path the request path with the matched handler prefix removed.
     * @return the response, or null to let the next handler try.
     */
    public abstract WebResourceResponse handleRequest(String path);

}
