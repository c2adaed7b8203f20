/*
 * Returns the interstitial adapter from the repository's backup ad, falling back to a cached
 * parsed adapter when no usable ad unit id is present.
 */
package com.google.ik_sdk.ads3

import com.google.ik_sdk.repository.AdDataRepository
import com.dortalor.android.sdk.core.SDKDataHolder
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdapterDto

internal suspend fun interstitialAdapterLoader(): IKAdapterDto? {
    var adapter = AdDataRepository.getInstance()?.getBackupAd()?.inter
    // This is also true when the repository, the backup ad or its adapter is null, so those cases
    // use the fallback as well.
    if (adapter?.single?.adUnitId.isNullOrBlank()) {
        // Parsed once into AdConfigHolder.thirdAdapter and reused; if parsing fails the cache
        // stays null and is retried next call.
        if (AdConfigHolder.thirdAdapter == null) AdConfigHolder.thirdAdapter = runCatching {
            (SDKDataHolder.getObjectSdk("RHBZYujnVcBrQQhAiVsFqvPBBR4aAALa3cIqiXZu4uS2AvKP9fWn5mHnK4CZ5fhD8aA/UJjCFstSGVvI01OONpSztLdhXJNniYhC/b/TDmAIt1xWKiknrr/pJEYhnqDXDmoxQhCMareXgfF4h3wLhkl7z3ms/HU0SHSLpPlhIUXfavJb/xLKalaaJMtHH36KAx1Fakw3rJ34Rnpy0gqHhhJKzTvxisGTxQ6S4HawbRPQqM+fcn7BfZXsPF2dvoYYj8WL1VqzJ49zP4DRKxvzWIcXA9A9cz4PsQwDMdl343Y=", IKAdapterDto::class.java))
        }.getOrNull()
       adapter = AdConfigHolder.thirdAdapter
    }
    // May still be null when the fallback parse failed.
    return adapter
}
