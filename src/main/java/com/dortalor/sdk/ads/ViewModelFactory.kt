/*
 * A singleton factory function, and each invoke returns a new BannerLoader.
 */
package com.dortalor.sdk.ads

object ViewModelFactory : () -> BannerLoader {
    override fun invoke(): BannerLoader {
        return BannerLoader()
    }
}
