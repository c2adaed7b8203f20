/*
 * Immutable pair of a Ktor request builder and an integer index fixed at construction.
 */
package app.http.plugins;

import io.ktor.client.request.HttpRequestBuilder;

public final class IndexedCall {
    public final HttpRequestBuilder call;
    public final int index;

    public IndexedCall(int index, HttpRequestBuilder call) {
        this.call = call;
        this.index = index;
    }
}
