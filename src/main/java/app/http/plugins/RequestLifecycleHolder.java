/*
 * Publishes Ktor's HttpRequestLifecycle plugin and an attribute key named RequestLifecycle as
 * static constants for shared lookup.
 */
package app.http.plugins;

import io.ktor.client.plugins.HttpRequestLifecycle;
import io.ktor.util.AttributeKey;

public final class RequestLifecycleHolder {
    /**
     * Ktor's own request-lifecycle plugin.
     */
    public static final HttpRequestLifecycle.Plugin hook = HttpRequestLifecycle.Plugin;

    public static final AttributeKey key = new AttributeKey("RequestLifecycle");
}
