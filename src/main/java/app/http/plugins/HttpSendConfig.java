/*
 * Holds Ktor's HttpSend plugin and key as statics; each instance fixes a maximum send count and
 * starts with an empty, mutable interceptor list.
 */
package app.http.plugins;

import io.ktor.client.plugins.HttpSend;
import io.ktor.util.AttributeKey;

import java.util.ArrayList;

public final class HttpSendConfig {
    public static final HttpSend.Plugin hook = HttpSend.Plugin;

    public static final AttributeKey key = new AttributeKey("HttpSend");

    public final int maxSendCount;
    public final ArrayList interceptors;

    public HttpSendConfig(int maxSendCount) {
        this.maxSendCount = maxSendCount;
        this.interceptors = new ArrayList();
    }
}
