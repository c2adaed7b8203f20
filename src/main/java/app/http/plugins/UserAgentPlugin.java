/*
 * Keeps Ktor's UserAgent plugin and its attribute key as statics, and each instance carries one
 * user-agent string from construction.
 */
package app.http.plugins;

import io.ktor.client.plugins.UserAgent;
import io.ktor.util.AttributeKey;

public final class UserAgentPlugin {
    public static final UserAgent.Plugin pluginHook = UserAgent.Plugin;

    public static final AttributeKey attributeKey = new AttributeKey("UserAgent");

    public final String userAgent;

    public UserAgentPlugin(String userAgent) {
        this.userAgent = userAgent;
    }
}
