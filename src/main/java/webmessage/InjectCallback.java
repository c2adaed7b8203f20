/*
 * onResult is called synchronously, exactly once for each injectWithCallback call.
 */
package webmessage;

/**
 * Told whether ScriptBridge could add a script for the allowed origins.
 */
public interface InjectCallback {

    void onResult(boolean injected);
}
