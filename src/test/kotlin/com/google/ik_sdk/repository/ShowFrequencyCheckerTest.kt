/*
 * Checks ShowFrequencyChecker's counting. With showAdFrequency 3, seven calls give true, false,
 * false, true, false, false, true, and swapping in an empty cache makes the next call true again.
 */
package com.google.ik_sdk.repository

import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkProdInterDetailDto
import org.junit.Assert.assertEquals
import org.junit.Test

class ShowFrequencyCheckerTest {
    @Test
    fun aScreenShowsItsFirstInterstitialThenEveryThirdTryAndStartsOverOnceTheSplashClearsTheCache() {
        val config = IKSdkProdInterDetailDto(screenName = "home_frequency", enable = true, showAdFrequency = 3)
        val shown = (1..7).map { ShowFrequencyChecker.shouldShowInter(config) }
        assertEquals(listOf(true, false, false, true, false, false, true), shown)

        ShowFrequencyChecker.cache = ArrayList()
        assertEquals(true, ShowFrequencyChecker.shouldShowInter(config))
    }
}
