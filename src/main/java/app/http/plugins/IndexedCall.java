package app.http.plugins;

import request.RequestBuilder;

public final class IndexedCall {
    public final RequestBuilder call;
    public final int index;

    /**
     * Pairs a request builder with a position; index is not range-checked.
     */
    public IndexedCall(int index, RequestBuilder call) {
        this.call = call;
        this.index = index;
    }
}
