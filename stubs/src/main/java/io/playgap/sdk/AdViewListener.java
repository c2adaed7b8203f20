// Stand-in for the Playgap SDK's banner view listener (not served).
package io.playgap.sdk;

public interface AdViewListener {
    void onShowFailed(ShowError error);

    void onShowImpression(String impressionId);
}
