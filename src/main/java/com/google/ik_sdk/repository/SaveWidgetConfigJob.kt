/*
 * Saves a widget config: it caches the DTO with the current time in auxiliaryConfigCache, deletes
 * the stored widget configs, then inserts it.
 */
package com.google.ik_sdk.repository

import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkProdWidgetDto
import kotlinx.coroutines.CoroutineScope

internal class SaveWidgetConfigJob(
    private val dto: IKSdkProdWidgetDto,
    private val repository: AdDataRepository,
) {
    suspend operator fun invoke(scope: CoroutineScope): Result<Unit> {
        runCatching { AdCacheHolder.auxiliaryConfigCache = Pair(System.currentTimeMillis(), dto) }
        runCatching { repository.dao.deleteAllSDKConfigWidget() }
        // The cache and delete steps swallow their own errors, so this Result reflects only the
        // insert.
        return runCatching { repository.dao.insertConfigWidget(dto) }
    }
}
