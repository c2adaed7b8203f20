/*
 * Turns a product-details lookup into a price dispatch. On success it sends BillingManager the
 * base price together with that price raised by markupPercent; on error it dispatches an
 * EmptyCallback.
 */
package com.google.ik_sdk.billing;

import billingcallback.PriceCallback;
import billingcallback.ProductDetailsCallback;
import billingcore.BillingManager;
import com.dortalor.android.sdk.billing.dto.SdkProductDetails;

public final class PriceMarkupCallbackB implements ProductDetailsCallback {
    public PriceCallback listener;
    public final int markupPercent;

    public PriceMarkupCallbackB(int markupPercent, PriceCallback priceCallback) {
        this.markupPercent = markupPercent;
    }

    @Override
    public final void onError(String str) {
        BillingManager.dispatch(BillingManager.getInstance(), new EmptyCallback(null));
    }

    @Override
    public final void onSuccess(SdkProductDetails obj) {
        SdkProductDetails sdkProductDetails = (SdkProductDetails) obj;
        // Null details give a base price of 0.0, so the raised price is also 0.0.
        double priceValue = sdkProductDetails != null ? sdkProductDetails.getPriceValue() : 0.0d;
        // Example: with markup 20 and price 10.0, the result is 0.2f × 10.0 + 10.0 = 12.0. The
        // fraction is a float, so small rounding can appear, and a negative percent lowers the
        // price.
        int markup = this.markupPercent;
        // price raised by the markup percentage
        BillingManager.dispatch(BillingManager.getInstance(), new PriceLogAction(null, sdkProductDetails, priceValue, (markup / 100.0f) * priceValue + priceValue));
    }
}
