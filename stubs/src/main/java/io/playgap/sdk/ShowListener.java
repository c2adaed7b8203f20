// Stand-in for the Playgap SDK's interstitial show listener (not served): the member its show calls.
package io.playgap.sdk;

public interface ShowListener {
    void onShowFailed(ShowError error);
}
