/*
 * Builds a log line on demand that names the activity through its toString.
 */
package com.google.ik_sdk.ads3

import android.app.Activity

internal class ContainAdsActivityLogger(private val activity: Activity) : () -> String {
    override fun invoke(): String {
        return "containAdsActivity name=$activity"
    }
}
