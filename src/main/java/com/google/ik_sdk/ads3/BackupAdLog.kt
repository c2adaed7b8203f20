/*
 * Supplies a log message reporting, via AdsUtils.fillStatus, whether a backup ad object was given.
 */
package com.google.ik_sdk.ads3

import com.google.ik_sdk.util.AdsUtils
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkBackupAdDto

internal class BackupAdLog(private val backupAd: IKSdkBackupAdDto?) : Function0<String> {
    override fun invoke() = "getOther=${AdsUtils.fillStatus(backupAd != null)}"
}
