/*
 * When invoked, builds the failure log "onAdLoadFail" followed by the error's string form, as
 * LoadCallbackWrapper logs it.
 */
package com.google.ik_sdk.ad2

import com.dortalor.android.sdk.data.dto.pub.IKAdError
import kotlin.jvm.internal.Lambda

class perfspectMeta(private val error: IKAdError) : Lambda<String>(0), Function0<String> {
    override fun invoke(): String = "onAdLoadFail $error"
}
