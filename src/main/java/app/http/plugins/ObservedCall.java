/*
 * Read-only request view taken from a RequestBuilder: the constructor copies the method, builds
 * the URL, keeps the attribute store and wraps the header values, and the getters return those
 * fields. getCall always throws IllegalStateException, and getCoroutineContext calls it first, so
 * it throws the same.
 */
package app.http.plugins;

import attributes.AttrStore;
import attributes.AttrStoreImpl;

import calls.ClientCall;

import coroutine.ExecutionContext;

import http.HeaderMap;
import http.HeaderMapImpl;
import http.RequestMethod;
import http.RequestUrl;

import request.OutgoingRequest;
import request.RequestBuilder;

public final class ObservedCall implements OutgoingRequest {
    public final RequestMethod method;
    public final RequestUrl url;
    public final AttrStoreImpl attributes;
    public final HeaderMapImpl headers;

    public ObservedCall(RequestBuilder call) {
        this.method = call.method;
        this.url = call.url.build();
        // The attribute store is the builder's own instance, so attributes set through either
        // object are seen by both.
        this.attributes = call.attributes;
        // Headers go into a new HeaderMapImpl built from the builder's header values rather than
        // reusing the builder's header object.
        this.headers = new HeaderMapImpl(call.headers.values);
    }

    @Override
    public final HeaderMap getHeaders() {
        return this.headers;
    }

    public final ClientCall getCall() {
        throw new IllegalStateException("Call is not initialized".toString());
    }

    @Override
    public final AttrStore getAttributes() {
        return this.attributes;
    }

    @Override
    public final ExecutionContext getCoroutineContext() {
        getCall();
        throw null;
    }

    @Override
    public final RequestMethod getMethod() {
        return this.method;
    }

    @Override
    public final RequestUrl getUrl() {
        return this.url;
    }
}
