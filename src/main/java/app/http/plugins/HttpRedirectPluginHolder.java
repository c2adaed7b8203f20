package app.http.plugins;

import attributes.AttrKey;

import request.RequestEvent;

public final class HttpRedirectPluginHolder {
    /**
     * Uses its own RedirectPluginFactory rather than the PluginFactory the other plugins share.
     */
    public static final RedirectPluginFactory plugin = new RedirectPluginFactory();

    public static final AttrKey key = new AttrKey("HttpRedirect");

    public static final RequestEvent phase = new RequestEvent(4);
}
