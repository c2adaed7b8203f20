/*
 * Exposes Ktor's HttpTimeout plugin and a TimeoutPlugin attribute key as statics, and stores
 * request, connect and socket timeouts as boxed Longs that may be null, each fixed at
 * construction.
 */
package app.http.plugins;

import io.ktor.client.plugins.HttpTimeout;
import io.ktor.util.AttributeKey;

public final class HttpTimeoutConfig {
    public static final HttpTimeout.Plugin plugin = HttpTimeout.Plugin;

    public static final AttributeKey key = new AttributeKey("TimeoutPlugin");

    public final Long requestTimeoutMs;
    public final Long connectTimeoutMs;
    public final Long socketTimeoutMs;

    public HttpTimeoutConfig(Long requestTimeoutMs, Long connectTimeoutMs, Long socketTimeoutMs) {
        this.requestTimeoutMs = requestTimeoutMs;
        this.connectTimeoutMs = connectTimeoutMs;
        this.socketTimeoutMs = socketTimeoutMs;
    }
}
