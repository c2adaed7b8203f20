package com.google.ik_sdk.billing;

import billingcallback.ProductRequest;

public final class BillingStateListener2 implements ProductRequest {
    public final BillingHandler host;

    @Override
    public final void onBillingFail() {
        this.host.showLogD("whenProductPurchased", BillingFailMessage.instance);
        com.google.ik_sdk.util.AdsUtils.launchBlock(this.host.getMBillingUiScope(), new WhenPurchasedCoroutine(this.host, null));
    }

    @Override
    public final void onBillingSuccess() {
        this.host.showLogD("whenProductPurchased", BillingSuccessLog2.INSTANCE);
        // Success saves billing data on the UI scope rather than on the calling thread.
        com.google.ik_sdk.util.AdsUtils.launchBlock(this.host.getMBillingUiScope(), new BillingDataSaveCoroutine(this.host, null));
    }

    public BillingStateListener2(BillingHandler billingHandler) {
        this.host = billingHandler;
    }
}
