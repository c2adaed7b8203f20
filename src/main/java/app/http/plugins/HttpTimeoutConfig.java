package app.http.plugins;

import attributes.AttrKey;

public final class HttpTimeoutConfig {
    public static final TimeoutPluginFactory plugin = new TimeoutPluginFactory();

    public static final AttrKey key = new AttrKey("TimeoutPlugin");

    /**
     * Nullable Longs, so an unset timeout can be told apart from a timeout of 0.
     */
    public final Long requestTimeoutMs;
    public final Long connectTimeoutMs;
    public final Long socketTimeoutMs;

    public HttpTimeoutConfig(Long requestTimeoutMs, Long connectTimeoutMs, Long socketTimeoutMs) {
        this.requestTimeoutMs = requestTimeoutMs;
        this.connectTimeoutMs = connectTimeoutMs;
        this.socketTimeoutMs = socketTimeoutMs;
    }
}
