/*
 * Resolves the backup native ad adapter config. The config the repository stores is preferred.
 * When that config has no non-blank ad unit id, an embedded config is parsed once and kept in
 * AdConfigHolder.secondAdapter for later calls.
 */
package com.google.ik_sdk.ads3

import com.dortalor.android.sdk.core.SDKDataHolder
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdapterDto
import com.google.ik_sdk.repository.AdDataRepository

internal suspend fun backupAdConfigLoader2(): IKAdapterDto? {
    val repo = AdDataRepository.getInstance()
    // This is null if there is no repository or no backup native ad, and that case counts as
    // unusable below.
    var cfg = repo?.getBackupAd()?.nativeAd
    // Without a usable ad unit id, fall back to the built-in adapter config (parsed once and cached).
    if (cfg?.single?.adUnitId.isNullOrBlank()) {
        if (AdConfigHolder.secondAdapter == null) {
            // A parse failure leaves secondAdapter null, so the next call tries parsing again.
            AdConfigHolder.secondAdapter = runCatching {
                val json = "RHBZYujnVcBrQQhAiVsFqvPBBR4aAALa3cIqiXZu4uS2AvKP9fWn5mHnK4CZ5fhD8aA/UJjCFstSGVvI01OONpSztLdhXJNniYhC/b/TDmAIt1xWKiknrr/pJEYhnqDXDmoxQhCMareXgfF4h3wLhkl7z3ms/HU0SHSLpPlhIUXgNDQFXu9lCv6DWKjTzJSBAx1Fakw3rJ34Rnpy0gqHhkQThXmcC2tnLjQ28IEqiT9f6snwJNCZg0F2Osd+f40u5YRIcso7IZk8tqUifZbQY8I25U+Udmyu0TO0tFQ0ego="
                SDKDataHolder.getObjectSdk<IKAdapterDto>(json, IKAdapterDto::class.java)
            }.getOrNull()
        }
        cfg = AdConfigHolder.secondAdapter
    }
    // The result can still be null when both the stored and the embedded config fail.
    return cfg
}
