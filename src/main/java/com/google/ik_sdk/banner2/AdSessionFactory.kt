/*
 * Hands back a new BannerSizeResolver on each invoke, typed only as Any.
 */
package com.google.ik_sdk.banner2

import com.google.ik_sdk.ads4.BannerSizeResolver

object AdSessionFactory : () -> Any {
    override fun invoke(): Any = BannerSizeResolver()
}
