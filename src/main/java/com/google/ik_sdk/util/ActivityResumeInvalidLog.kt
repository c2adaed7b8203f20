/*
 * Supplies, on each invoke, a message saying this activity's resume ad is not valid.
 */
package com.google.ik_sdk.util

import android.app.Activity

class ActivityResumeInvalidLog(
    private val activity: Activity
) : () -> String {
    override fun invoke(): String = "activity show resume ads not valid:$activity"
}
