package app.http.plugins;

import io.ktor.client.plugins.HttpRedirect;
import io.ktor.events.EventDefinition;
import io.ktor.util.AttributeKey;

public final class HttpRedirectPluginHolder {
    /**
     * Ktor's own redirect plugin rather than the PluginFactory the other plugins share.
     */
    public static final HttpRedirect.Plugin plugin = HttpRedirect.Plugin;

    public static final AttributeKey key = new AttributeKey("HttpRedirect");

    public static final EventDefinition phase = new EventDefinition();
}
