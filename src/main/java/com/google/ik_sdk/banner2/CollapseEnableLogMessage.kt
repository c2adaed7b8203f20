/*
 * Builds a log line from a widget's enable value, placed after "showAdsCollapse_ enable=" and
 * followed by one space.
 */
package com.google.ik_sdk.banner2

import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkProdWidgetDetailDto

class CollapseEnableLogMessage(
    private val widgetDetailDto: IKSdkProdWidgetDetailDto,
) : () -> String {

    override fun invoke(): String = buildString {
        append("showAdsCollapse_ enable=")
        append(widgetDetailDto.enable)
        append(" ")
    }
}
