// Stand-in for the Playgap SDK's network state observer (not served): the member the claim ad's observer overrides.
package io.playgap.sdk;

public interface NetworkObserver {
    void onNetworkChange(boolean isConnected);
}
