/*
 * Resolves a WebView request Uri by trying registered AssetPathHandler entries in list order,
 * returning the first non-null handler response, or null when none gives one.
 */
package webview.assetloader;

import android.net.Uri;
import android.webkit.WebResourceResponse;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class HandlerRegistry {

    public final List handlers;

    public HandlerRegistry(ArrayList handlers) {
        this.handlers = handlers;
    }

    public WebResourceResponse findResponse(Uri uri) {
        Iterator it = handlers.iterator();
        WebResourceResponse webResourceResponse = null;
        while (it.hasNext()) {
                AssetPathHandler pathHandler = (AssetPathHandler) it.next();
                RequestHandler handler = null;
                // A match needs scheme https, or http with allowHttp set, an authority equal to
                // the domain, and a path starting with the prefix.
                boolean isHttp = uri.getScheme().equals("http");
                String prefix = pathHandler.path;
                // Plain http is only matched when the handler allows it.
                if ((!isHttp || pathHandler.allowHttp) && (uri.getScheme().equals("http") || uri.getScheme().equals("https"))
                        && uri.getAuthority().equals(pathHandler.domain) && uri.getPath().startsWith(prefix)) {
                    handler = pathHandler.handler;
                }
                // replaceFirst treats the prefix as a regular expression; prefix "/assets/" turns
                // "/assets/img/a.png" into "img/a.png".
                if (handler != null && (webResourceResponse = handler.handleRequest(uri.getPath().replaceFirst(prefix, ""))) != null) {
                    return webResourceResponse;
                }
            }
        return null;
    }
}
