/*
 * Builds a fresh AdRepository on each call and never reuses an earlier one.
 */
package com.google.ik_sdk.nativead

import com.google.ik_sdk.ads4.AdRepository

internal object SdkStateProvider : () -> AdRepository {
    override fun invoke(): AdRepository = AdRepository()
}
