/*
 * Looks up the inter ad config and retries up to twice with a one-second pause while it is absent.
 * It then initializes Playgap with the app key of the first enabled Playgap adapter.
 */
package com.google.ik_sdk.ads3

import com.google.ik_sdk.playgap.PlaygapHelper
import com.google.ik_sdk.repository.AdDataRepository
import com.dortalor.android.sdk.data.dto.AdNetwork
import kotlinx.coroutines.delay

internal class PlaygapInterLoader {

    suspend fun load() {
        var ikSdkInterDto = AdDataRepository.getInstance()?.getInter()
        repeat(2) {
            if (ikSdkInterDto == null) {
                delay(1_000)
                ikSdkInterDto = AdDataRepository.getInstance()?.getInter()
            }
        }
        
        // A null at any step, or a blank key, skips the init.
        ikSdkInterDto
            ?.adapters
            ?.firstOrNull { it.enable && it.adNetwork == AdNetwork.PLAYGAP.value }
            ?.appKey
            ?.takeIf { it.isNotBlank() }
            ?.let { PlaygapHelper.init(it) }
    }
}
