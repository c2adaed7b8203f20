/*
 * Holds two static attribute keys, one for upload progress listeners and one for download, created
 * once at class initialization.
 */
package app.http.plugins;

import io.ktor.util.AttributeKey;

public abstract class ProgressListenerKeys {

    public static final AttributeKey uploadProgressKey;

    public static final AttributeKey downloadProgressKey;

    static {
        uploadProgressKey = new AttributeKey("UploadProgressListenerAttributeKey");
        downloadProgressKey = new AttributeKey("DownloadProgressListenerAttributeKey");
    }
}
