/*
 * Turns one ad format's network callbacks into show-tracking events. Each callback picks a fixed
 * status string and sends it with the format, the screen and key/value pairs to
 * AdTracker.trackAdShow. The format given at construction is the only state, so one instance
 * serves every network and screen of that format. Three callbacks send the same pairs through
 * track; the showed event adds a priority pair, and the error event sends the error's code and
 * message in place of the ad id.
 */
package com.google.ik_sdk.callback;

import androidx.annotation.NonNull;

import com.dortalor.android.sdk.data.dto.pub.IKAdError;
import com.google.ik_sdk.analytics.AdTracker;

import kotlin.Pair;

/**
 * The ad events of one format (its key, e.g. "native_full"), sent to the SDK's "ad_track" show
 * tracking with the network, screen, script and the ad's id: clicks, impressions, closes, shows
 * (with the ad's show priority) and show failures (with the error's code and message).
 */
public class AdType2 extends AdEventListener {
    /**
     * Sent as the first argument of every tracking call.
     */
    private final String adFormat;

    public AdType2(@NonNull String adFormat) {
        this.adFormat = adFormat;
    }

    /**
     * Shared by the click, dismiss and show callbacks, so their pairs always come in the same
     * order: network, script, ad id.
     */
    private void track(String status, String adNetworkName, String screen, String scriptName, String adUUID) {
        AdTracker.INSTANCE.trackAdShow(adFormat, status, screen,
                new Pair<>("ad_network", adNetworkName),
                new Pair<>("script_name", scriptName),
                new Pair<>("ad_custom_id", adUUID));
    }

    @Override
    public void onNetworkEvent(@NonNull String adNetworkName, @NonNull String screen, @NonNull String scriptName, @NonNull String adUUID) {
        track("clicked", adNetworkName, screen, scriptName, adUUID);
    }

    @Override
    public void onNetworkDismiss(@NonNull String adNetworkName, @NonNull String screen, @NonNull String scriptName, @NonNull String adUUID) {
        track("impression", adNetworkName, screen, scriptName, adUUID);
    }

    @Override
    public void onNetworkShow(@NonNull String adNetworkName, @NonNull String screen, @NonNull String scriptName, @NonNull String adUUID) {
        track("closed", adNetworkName, screen, scriptName, adUUID);
    }

    @Override
    public void onNetworkShowed(@NonNull String adNetworkName, @NonNull String screen, @NonNull String scriptName, int index, @NonNull String adUUID) {
        // index is sent as a decimal string under "priority"; an index of 2 is sent as "2".
        AdTracker.INSTANCE.trackAdShow(adFormat, "showed", screen,
                new Pair<>("ad_network", adNetworkName),
                new Pair<>("script_name", scriptName),
                new Pair<>("priority", String.valueOf(index)),
                new Pair<>("ad_custom_id", adUUID));
    }

    @Override
    public void onNetworkError(@NonNull String adNetworkName, @NonNull String screen, @NonNull String scriptName, @NonNull IKAdError error) {
        // The failure callback gets no ad id, so the pairs carry the error's numeric code as a
        // string and its message instead.
        AdTracker.INSTANCE.trackAdShow(adFormat, "show_failed", screen,
                new Pair<>("ad_network", adNetworkName),
                new Pair<>("script_name", scriptName),
                new Pair<>("error_code", String.valueOf(error.getCode())),
                new Pair<>("message", error.getMessage()));
    }
}
