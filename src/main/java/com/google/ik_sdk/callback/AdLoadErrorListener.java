package com.google.ik_sdk.callback;

/**
 * Empty interface that declares no callbacks.
 */
public interface AdLoadErrorListener {
}
