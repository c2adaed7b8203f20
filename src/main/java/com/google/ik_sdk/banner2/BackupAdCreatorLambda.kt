/*
 * Factory function that returns a new BannerInlineSizeProvider, typed as Any, on every call.
 */
package com.google.ik_sdk.banner2

import com.google.ik_sdk.ads2.BannerInlineSizeProvider

object BackupAdCreatorLambda : () -> Any {

    override fun invoke(): Any {

        return BannerInlineSizeProvider()
    }
}
