/*
 * Holds a context and kind for the loader. getMimeType guesses the type from the file name alone.
 */
package app.relay;

import android.content.Context;
import java.net.URLConnection;

/**
 * Opens the app's assets for the web view asset loader (AssetLoaderHandler) and names their MIME
 * types.
 */
public final class AssetHelper {
    public final Context context;
    public final int kind;

    public AssetHelper(Context context, int kind, int flags) {
        this.context = context;
        this.kind = kind;
    }

    /**
     * A name with no known extension, such as "page.xyz", gets "text/plain".
     */
    public static String getMimeType(String path) {
        String type = URLConnection.guessContentTypeFromName(path);
        return type != null ? type : "text/plain";
    }
}
