/*
 * Contract pairing a plugin's attribute key with body-attach and process callbacks.
 */
package app.http.plugins;

import io.ktor.util.AttributeKey;

import io.ktor.client.HttpClient;

import kotlin.jvm.functions.Function1;

public interface ClientPlugin {
    AttributeKey getKey();

    void attachBody(Object content, HttpClient client);

    Object process(Function1 receiver);
}
