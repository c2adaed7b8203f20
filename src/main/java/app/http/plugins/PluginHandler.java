/*
 * Handler taking a request builder plus continuation, returning any Object.
 */
package app.http.plugins;

import kotlin.coroutines.Continuation;

import io.ktor.client.request.HttpRequestBuilder;

public interface PluginHandler {
    Object handle(HttpRequestBuilder request, Continuation continuation);
}
