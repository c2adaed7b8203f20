/*
 * Binds a domain and path prefix to a RequestHandler, with a flag allowing plain http; the
 * constructor accepts "/" or "/assets/" but throws IllegalArgumentException for "assets/" or
 * "/assets".
 */
package webview.assetloader;

public final class AssetPathHandler {

    public final String domain;

    public final boolean allowHttp;

    public final String path;
    public final RequestHandler handler;

    public AssetPathHandler(String domain, String path, boolean allowHttp, RequestHandler handler) {
        this.domain = domain;
        if (path.isEmpty() || path.charAt(0) != '/') {
            throw new IllegalArgumentException("Path should start with a slash '/'.");
        }
        if (!path.endsWith("/")) {
            throw new IllegalArgumentException("Path should end with a slash '/'");
        }
        this.path = path;
        this.allowHttp = allowHttp;
        this.handler = handler;
    }
}
