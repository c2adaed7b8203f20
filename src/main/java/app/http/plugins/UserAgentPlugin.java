package app.http.plugins;

import attributes.AttrKey;

public final class UserAgentPlugin {
    public static final PluginFactory pluginHook = new PluginFactory(7, 0);

    public static final AttrKey attributeKey = new AttrKey("UserAgent");

    /**
     * Fixed at construction; an instance never changes its user agent.
     */
    public final String userAgent;

    public UserAgentPlugin(String userAgent) {
        this.userAgent = userAgent;
    }
}
