/*
 * When invoked, builds a show log naming the tag and adNetwork. A null adNetwork prints as "null".
 */
package com.google.ik_sdk.ad2

import kotlin.jvm.internal.Lambda

class ShowAdsEvent(
    private val tag: String,
    private val adNetwork: String?
) : Lambda<String>(0), Function0<String> {
    override fun invoke(): String{
        return "$tag, process show adNetwork=$adNetwork"
    }
}
