/*
 * Decides, per screen name, whether an interstitial may show now. A counter kept for each screen
 * in the shared list is advanced on every call and compared against that screen's configured
 * frequency.
 */
package com.google.ik_sdk.repository

import com.dortalor.android.sdk.data.dto.sdk.data.IKMapShowInterDto
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkProdInterDetailDto

/**
 * Per-screen counters live only in memory; the splash clears them when the start screen has no ad.
 */
object ShowFrequencyChecker {

  /**
   * Holds one entry per screen name, added on first sight and never removed here.
   */
  var cache = ArrayList<IKMapShowInterDto>()

  fun shouldShowInter(configDto: IKSdkProdInterDetailDto): Boolean {
    var entry = cache.find { it.screenName == configDto.screenName }
    if (entry == null) {
      // Null or non-positive showAdFrequency becomes 1, so the modulo below never sees zero for a
      // new entry.
      entry = IKMapShowInterDto(
        screenName = configDto.screenName,
        isFirstTime = configDto.isFirstTime ?: true,
        timeShow = configDto.timeShow ?: 500L,
        countSinceLastAd = 1,
        showAdFrequency = if ((configDto.showAdFrequency
            ?: 1) > 0
        ) (configDto.showAdFrequency
          ?: 1) else 1
      )
      cache.add(entry)
    }

    // For example, with frequency 3 and no countFirstTime, calls go true, false (count becomes 2),
    // false, true, false, false, true.
    return when {
      entry.isFirstTime -> {
        if (configDto.countFirstTime == true) {
          entry.countSinceLastAd = 2
        }
        entry.isFirstTime = false
        true
      }

      entry.countSinceLastAd <= 1 -> {
        entry.countSinceLastAd = 2
        false
      }

      else -> {
        runCatching {
          // Any exception here, such as division by a zero frequency, still advances the counter
          // and returns false.
          if (entry.countSinceLastAd % entry.showAdFrequency == 0) {
            entry.countSinceLastAd++
            true
          } else {
            entry.countSinceLastAd++
            false
          }
        }.getOrElse {
          entry.countSinceLastAd++
          false
        }
      }
    }
  }
}
