/*
 * Builds, on demand, a log line naming the backup ad format of the given first-ad config.
 */
package com.google.ik_sdk.ads3

import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkFirstAdDto

internal class LoadBackupFormatLog(
    private val dto: IKSdkFirstAdDto
) : () -> String {

    override fun invoke(): String {
        return "load ad backup format=${dto.backupAdFormat}"
    }
}
