/*
 * Turns an APS render result into AdMob's answer. A rendered view is sized to the slot's pixel
 * dimensions and stored on the adapter before onSuccess. A failed render is reported as error 3.
 */
package com.google.ik_sdk.aps

import android.view.View
import android.widget.FrameLayout
import apsads.ApsBannerListener

/**
 * Hears the APS renderer for an AmazonBannerAdapter: a rendered banner gets the slot's pixel size
 * and goes to AdMob as the loaded banner; a failed render is reported as error 3.
 */
class BannerSizeListener(
    private val adapter: AmazonBannerAdapter,
    private val widthInPixels: Int,
    private val heightInPixels: Int
) : ApsBannerListener {
    override fun onAdLoaded(view: View) {
        view.layoutParams = FrameLayout.LayoutParams(widthInPixels, heightInPixels)
        adapter.bannerView = view
        // bannerView is set first, so getView returns the rendered banner rather than the empty
        // placeholder once AdMob asks for it.
        adapter.listener.onSuccess(adapter)
    }

    override fun onAdFailed() {
        AdErrorReporter.report(3, "Fail to render custom banner ad", "com.amazon.device.ads", adapter.listener)
    }
}
