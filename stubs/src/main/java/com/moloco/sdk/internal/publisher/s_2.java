// Stand-in for Moloco's merged helper com.moloco.sdk.internal.publisher.s_2 (not served, not in the tree): only the members that app/challenge/sync/DependencyFactory and the video-ad SDK's PlayerResourceBuilder call, and the APS size-type lookup that aps/LoadBannerAd calls under this name (G0); it builds and checks nothing.
package com.moloco.sdk.internal.publisher;

public class s_2 {
    public static Object P(android.content.Context context) {
        return null;
    }

    public static void p0(boolean a0) {
    }

    /** The APS size type of a slot's size: none is known here, so the caller's fallback holds. */
    public static adformat.AdSizeType G0(int height, int width, com.amazon.device.ads.AdType adType) {
        return null;
    }
}
