package app.http.plugins;

import attributes.AttrKey;

import functions.ActionFunction;

public final class DefaultRequestPlugin {
    public static final PluginFactory hook = new PluginFactory(1, 0);

    public static final AttrKey key = new AttrKey("DefaultRequest");

    /**
     * The configuration action is stored here, not run, when the plugin is constructed.
     */
    public final ActionFunction config;

    public DefaultRequestPlugin(ActionFunction config) {
        this.config = config;
    }
}
