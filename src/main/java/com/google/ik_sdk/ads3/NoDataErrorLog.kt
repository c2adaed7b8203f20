/*
 * Supplies the no-data error log message on demand; invoke and buildNoDataMessage return the same
 * text, which StringFormatter builds from "error " and IKSdkErrorCode.NO_DATA_TO_LOAD_AD.
 */
package com.google.ik_sdk.ads3

import app.ui.core.StringFormatter
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode

internal object NoDataErrorLog : Function0<String> {
    override fun invoke(): String {
        return buildNoDataMessage()
    }

    fun buildNoDataMessage(): String {
        return StringFormatter.format("error ", IKSdkErrorCode.NO_DATA_TO_LOAD_AD)
    }
}
