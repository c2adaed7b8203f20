package app.http.plugins;

import coroutine.Continuation2;

import request.RequestBuilder;

public interface PluginHandler {
    /**
     * Takes a continuation, so the returned Object may come back before handling has finished.
     */
    Object handle(RequestBuilder request, Continuation2 continuation);
}
