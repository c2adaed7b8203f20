/*
 * Reads the stored first-ad configuration from the manager's repository, yielding null when no
 * repository is available.
 */
package com.google.ik_sdk.ads3

import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkFirstAdDto

class FirstAdFetcher(private val manager: AdsManager) {

    suspend operator fun invoke(): IKSdkFirstAdDto? {
        val repository = manager.getAdDataRepository() ?: return null
        return repository.getFirstAd()
    }
}
