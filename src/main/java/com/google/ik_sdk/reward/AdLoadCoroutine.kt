package com.google.ik_sdk.reward

import com.google.ik_sdk.load.AdManager

/**
 * Keeps screen; run() works from the adManager passed here.
 */
class AdLoadCoroutine(
    private var adManager: AdManager?,
    private val screen: String
) {
    fun run() {
        // adManager is never set, so this throws a NullPointerException
        adManager!!
    }
}
