package app.http.plugins;

import attributes.AttrKey;

import client.ClientCore;

import functions.ActionFunction;

public interface ClientPlugin {
    /**
     * Each plugin exposes its attribute key, like the per-plugin keys defined in the holder
     * classes.
     */
    AttrKey getKey();

    void attachBody(Object content, ClientCore client);

    Object process(ActionFunction receiver);
}
