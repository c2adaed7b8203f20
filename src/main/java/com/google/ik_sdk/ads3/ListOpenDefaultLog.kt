package com.google.ik_sdk.ads3

import com.google.ik_sdk.util.AdsUtils
import kotlin.jvm.internal.Ref

/**
 * Logs whether the list is non-empty, read at log time.
 */
internal class ListOpenDefaultLog(
    private val openDefaults: Collection<*>
) : () -> String {
    override fun invoke(): String {
        return "listOpenDefaultDto ${AdsUtils.fillStatus(openDefaults.isNotEmpty())}"
    }
}
