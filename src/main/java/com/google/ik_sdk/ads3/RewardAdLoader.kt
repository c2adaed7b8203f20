/*
 * Returns the reward adapter from the repository's backup ad data. When no usable ad unit id is
 * stored, it falls back to a DTO parsed from an embedded encoded string. A successful parse is
 * cached in AdConfigHolder.fifthAdapter, while a failed one leaves it null so the next call tries
 * again.
 */
package com.google.ik_sdk.ads3

import com.google.ik_sdk.repository.AdDataRepository
import com.dortalor.android.sdk.core.SDKDataHolder
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdapterDto

suspend fun loadRewardAd(): IKAdapterDto? {
    val adData = AdDataRepository.getInstance()?.getBackupAd()?.reward

    // A missing repository, backup, reward entry or single entry, or a blank id, all lead to the
    // fallback.
    if (adData?.single?.adUnitId.isNullOrBlank()) {
        if (AdConfigHolder.fifthAdapter == null) {
            AdConfigHolder.fifthAdapter = try {
                SDKDataHolder.getObjectSdk("RHBZYujnVcBrQQhAiVsFqvPBBR4aAALa3cIqiXZu4uS2AvKP9fWn5mHnK4CZ5fhD8aA/UJjCFstSGVvI01OONpSztLdhXJNniYhC/b/TDmAIt1xWKiknrr/pJEYhnqDXDmoxQhCMareXgfF4h3wLhrCy+BmuJfOcqMfVWmnxYrDZPTr7olZu7emmU7WhtFNwAx1Fakw3rJ34Rnpy0gqHhqs77ElpNUqhTawSO0BOrdXQqM+fcn7BfZXsPF2dvoYYj8WL1VqzJ49zP4DRKxvzWIcXA9A9cz4PsQwDMdl343Y=", IKAdapterDto::class.java)
            } catch (ignored: Throwable) { null }
        }
        // This may be null, and the stored adData is not returned here even when it is non-null.
        return AdConfigHolder.fifthAdapter
    }

    return adData
}
