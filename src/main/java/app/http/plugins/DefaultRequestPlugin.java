/*
 * Bundles Ktor's DefaultRequest plugin and its DefaultRequest attribute key as statics, with each
 * instance holding one configuration function supplied at construction.
 */
package app.http.plugins;

import io.ktor.client.plugins.DefaultRequest;
import io.ktor.util.AttributeKey;

import kotlin.jvm.functions.Function1;

public final class DefaultRequestPlugin {
    public static final DefaultRequest.Plugin hook = DefaultRequest.Plugin;

    public static final AttributeKey key = new AttributeKey("DefaultRequest");

    public final Function1 config;

    public DefaultRequestPlugin(Function1 config) {
        this.config = config;
    }
}
