// Stand-in for the Playgap SDK's init listener (not served).
package io.playgap.sdk;

public interface InitializationListener {
    void onInitializationError(InitError error);

    void onInitialized();
}
