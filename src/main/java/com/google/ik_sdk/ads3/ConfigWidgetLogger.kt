/*
 * Builds a log line on demand saying whether the widget dto carries data; a null dto or empty data
 * counts as not filled.
 */
package com.google.ik_sdk.ads3

import com.google.ik_sdk.util.AdsUtils
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkProdWidgetDto

internal class ConfigWidgetLogger(private val dto: IKSdkProdWidgetDto?) : () -> String {
    override fun invoke(): String =
        "configWidget=${AdsUtils.fillStatus(!dto?.data.isNullOrEmpty())}"
}
