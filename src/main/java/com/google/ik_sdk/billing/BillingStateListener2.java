/*
 * Reacts to billing outcomes reported through ProductRequest. On failure it logs and launches
 * whenPurchased on the host's billing UI scope; on success it logs and launches saveBillingData on
 * the same scope.
 */
package com.google.ik_sdk.billing;

import billingcallback.ProductRequest;
import billingcore.BillingManager;

public final class BillingStateListener2 implements ProductRequest {
    public final BillingManager.Companion host;

    @Override
    public final void onBillingFail() {
        this.host.showLogD("whenProductPurchased", BillingFailMessage.INSTANCE);
        // Both branches log under the tag whenProductPurchased, so failure and success entries
        // differ only in the message object.
        com.google.ik_sdk.util.AdsUtils.launchBlock(this.host.getMBillingUiScope(), (scope, continuation) -> WhenPurchasedCoroutineKt.whenPurchased(this.host, continuation));
    }

    @Override
    public final void onBillingSuccess() {
        this.host.showLogD("whenProductPurchased", new BillingSuccessLog2());
        com.google.ik_sdk.util.AdsUtils.launchBlock(this.host.getMBillingUiScope(), (scope, continuation) -> BillingDataSaveCoroutineKt.saveBillingData(this.host, continuation));
    }

    public BillingStateListener2(BillingManager.Companion billingHandler) {
        this.host = billingHandler;
    }
}
