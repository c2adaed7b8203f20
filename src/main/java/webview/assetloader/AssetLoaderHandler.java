/*
 * Answers WebView requests from the app's assets: drops one leading slash, opens the asset,
 * decompresses .svgz files, and returns the stream with a MIME type taken from the url.
 */
package webview.assetloader;

import android.content.Context;
import android.util.Log;
import android.webkit.WebResourceResponse;

import app.relay.AssetHelper;

import java.io.IOException;
import java.io.InputStream;
import java.util.zip.GZIPInputStream;

public final class AssetLoaderHandler implements RequestHandler {

    public final AssetHelper assetHelper;

    public AssetLoaderHandler(Context context) {
        assetHelper = new AssetHelper(context, 2, 0);
    }

    @Override
    public WebResourceResponse handleRequest(final String url) {
        try {
            String assetPath;
            // Requiring length over one keeps a bare "/" as is, while "/img/a.png" becomes
            // "img/a.png".
            if (url.length() > 1 && url.charAt(0) == '/') {
                assetPath = url.substring(1);
            } else {
                assetPath = url;
            }
            InputStream stream = assetHelper.context.getAssets().open(assetPath, 2);
            // .svgz assets are stored gzip-compressed.
            InputStream content = assetPath.endsWith(".svgz") ? new GZIPInputStream(stream) : stream;
            return new WebResourceResponse(AssetHelper.getMimeType(url), null, content);
        } catch (IOException exception) {
            Log.e("WebViewAssetLoader", "Error opening asset path: " + url, exception);
            // A non-null empty response stops the HandlerRegistry search, so later handlers are
            // not tried after an open failure.
            return new WebResourceResponse(null, null, null);
        }
    }
}
