package com.google.ik_sdk.repository

import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkProdWidgetDto
import kotlinx.coroutines.CoroutineScope

class SaveWidgetConfigJob(
    private val dto: IKSdkProdWidgetDto,
    private val repository: AdDataRepository,
) {
    /**
     * The cache is updated before the table is touched, so readers may see the new value even when
     * the insert fails.
     */
    suspend operator fun invoke(scope: CoroutineScope): Result<Unit> {
        runCatching { CacheState.openDefaultCache = Pair(System.currentTimeMillis(), dto) }
        runCatching { repository.commonFileDao.deleteAllSDKConfigWidget() }
        return runCatching { repository.commonFileDao.insertConfigWidget(dto) }
    }
}
