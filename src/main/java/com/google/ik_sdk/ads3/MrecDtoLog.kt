/*
 * Lazy log text reporting, via AdsUtils.fillStatus, whether an MREC DTO was supplied or null.
 */
package com.google.ik_sdk.ads3

import com.google.ik_sdk.util.AdsUtils
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkMRECDto

internal class MrecDtoLog(private val mrecDto: IKSdkMRECDto?) : Function0<String> {
    override fun invoke() = "sdkMrec=${AdsUtils.fillStatus(mrecDto != null)}"
}
