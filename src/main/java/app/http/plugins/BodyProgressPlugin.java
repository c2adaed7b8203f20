package app.http.plugins;

import attributes.AttrKey;

public final class BodyProgressPlugin {

    /**
     * The first PluginFactory argument differs per plugin: 0 here, and 7, 4, 1 and 6 in the
     * others.
     */
    public static final PluginFactory bodyProgressHook = new PluginFactory(0, 0);

    public static final AttrKey bodyProgressKey = new AttrKey("BodyProgress");
}
