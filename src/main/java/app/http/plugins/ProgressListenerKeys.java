package app.http.plugins;

import attributes.AttrKey;

public abstract class ProgressListenerKeys {

    public static final AttrKey uploadProgressKey;

    public static final AttrKey downloadProgressKey;

    static {
        // The upload and download keys use distinct names, so the two listeners are stored apart.
        uploadProgressKey = new AttrKey("UploadProgressListenerAttributeKey");
        downloadProgressKey = new AttrKey("DownloadProgressListenerAttributeKey");
    }
}
