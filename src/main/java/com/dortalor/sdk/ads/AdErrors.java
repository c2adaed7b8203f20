package com.dortalor.sdk.ads;

import com.dortalor.android.sdk.ads.model.DortaLorAdError;

/**
 * Maps error kinds to shared DortaLorAdError constants, so each call returns the same instance.
 */
public final class AdErrors {
    public static DortaLorAdError responseInvalidError() {
        return DortaLorAdError.AD_RESPONSE_INVALID;
    }

    public static DortaLorAdError viewInvalidError() {
        return DortaLorAdError.AD_VIEW_INVALID;
    }

    public static DortaLorAdError unknownError() {
        return DortaLorAdError.UNKNOWN;
    }
}
