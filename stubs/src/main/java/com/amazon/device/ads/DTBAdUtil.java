// Stand-in for the APS SDK's DTBAdUtil (not served): the AdMob custom-event bundle helpers the tree calls. No APS bid is known here, so a request bundle names no slot.
package com.amazon.device.ads;

import android.os.Bundle;
import java.util.UUID;

public final class DTBAdUtil {
    private DTBAdUtil() {
    }

    /** A new request's bundle: its id and size; the slot keys stay empty, as no APS bid holds the price point. */
    public static Bundle createAdMobBannerRequestBundle(String pricePoint, int width, int height) {
        Bundle bundle = new Bundle();
        bundle.putString("amazon_custom_event_request_id", UUID.randomUUID().toString());
        bundle.putInt("amazon_custom_event_width", width);
        bundle.putInt("amazon_custom_event_height", height);
        return bundle;
    }

    /** True when the rendering bundle is the slot's. */
    public static boolean validateSinglePriceAdMobCustomEvent(String slotUUID, Bundle renderingBundle) {
        // A bundle from createAdMobBannerRequestBundle never holds the slot key, so getString
        // gives null and this returns false for any slot.
        return renderingBundle != null && slotUUID != null
                && slotUUID.equals(renderingBundle.getString("amazon_custom_event_slot_uuid"));
    }
}
