/*
 * Waits two seconds, then asks the owning AdsManager to load the backup first ad, reading the
 * shared reference only after the wait.
 */
package com.google.ik_sdk.ads3

import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkFirstAdDto
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.delay

internal class BackupFirstAdLoader(
    private val owner: AdsManager,
    private val firstAdRef: Ref.ObjectRef<IKSdkFirstAdDto>
) {

    suspend fun load() {
        // If the coroutine is cancelled during this delay, the backup load never starts.
        delay(2000L)
        owner.loadBackupFirstAd(
            firstAdRef.element,
            BackupFirstAdCallback(owner)
        )
    }
}
