package com.dortalor.sdk.ads;

import com.dortalor.android.sdk.ads.data.sources.remote.model.RemoteBaseUrlResponse;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import al.x0_2;
import dl.a_2;
import dl.f_2;
import dl.k_2;
import dl.o_2;
import zi.d_2;

/**
 * HTTP endpoints for bidding; the bid and notice bodies are sent as plain text, and each call
 * suspends until the response arrives.
 */
public interface BidApi {
    @o_2("api/v1/bid")
    @k_2({"Content-Type: text/plain"})
    @Nullable
    public Object requestBid(@a_2 @NotNull String str, @NotNull d_2<? super x0_2<String>> continuation2);

    /**
     * Takes no body; only the response model is typed.
     */
    @f_2("api/v1/location-url/location")
    @Nullable
    public Object getLocationUrl(@NotNull d_2<? super x0_2<RemoteBaseUrlResponse>> continuation2);

    @o_2("api/v1/bid/notice")
    @k_2({"Content-Type: text/plain"})
    @Nullable
    public Object sendBidNotice(@a_2 @NotNull String str, @NotNull d_2<? super x0_2<String>> continuation2);
}
