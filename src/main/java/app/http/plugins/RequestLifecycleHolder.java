package app.http.plugins;

import attributes.AttrKey;

public final class RequestLifecycleHolder {
    /**
     * Same factory type as the other plugins, with first argument 4.
     */
    public static final PluginFactory hook = new PluginFactory(4, 0);

    public static final AttrKey key = new AttrKey("RequestLifecycle");
}
