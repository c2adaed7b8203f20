/*
 * Returns the manager repository's open-ad DTO, or null when there is no repository.
 */
package com.google.ik_sdk.ads3

import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkOpenDto

class OpenAdDtoLoader(
    private val manager: AdsManager,
) {
    suspend fun load(): IKSdkOpenDto? = manager.getAdDataRepository()?.getOpen()
}
