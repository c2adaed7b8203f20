package app.http.plugins;

import attributes.AttrKey;

import java.util.ArrayList;

public final class HttpSendConfig {
    public static final PluginFactory hook = new PluginFactory(6, 0);

    public static final AttrKey key = new AttrKey("HttpSend");

    public final int maxSendCount;
    public final ArrayList interceptors;

    /**
     * maxSendCount is stored unchecked, so zero or negative values are kept as given.
     */
    public HttpSendConfig(int maxSendCount) {
        this.maxSendCount = maxSendCount;
        this.interceptors = new ArrayList();
    }
}
