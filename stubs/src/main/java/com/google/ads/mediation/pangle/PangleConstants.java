// Stand-in for the AdMob Pangle adapter's PangleConstants (not served): the SDK error that ads/mediation/bridge logs.
package com.google.ads.mediation.pangle;

import com.google.android.gms.ads.AdError;

public class PangleConstants {
    public static final String ERROR_SDK_DOMAIN = "com.pangle.ads";

    public static AdError createSdkError(int errorCode, String errorMessage) {
        return new AdError(errorCode, errorMessage, ERROR_SDK_DOMAIN);
    }
}
