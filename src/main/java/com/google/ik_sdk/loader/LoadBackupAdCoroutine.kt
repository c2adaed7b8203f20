/*
 * Loads a backup ad and reports the result to an optional listener, with logging along the way.
 * Guards run in order: the invertedFlagSuspend gate, the app context, the adapter being enabled,
 * an ad unit being found, and preload being allowed. The first guard that fails ends the call. The
 * adapter's network string then picks the loader adapter, and results return through a
 * BackupAdListener. Some exits send no callback.
 */
package com.google.ik_sdk.loader

import android.content.Context
import app.ads.AppContextHolder
import com.dortalor.android.sdk.data.dto.AdNetwork
import com.dortalor.android.sdk.data.dto.AdsScriptName
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.dortalor.android.sdk.data.dto.sdk.IKSdkErrorCode
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdUnitDto
import com.google.ik_sdk.callback.AdLoadListener
import com.google.ik_sdk.util.AdConfig2
import kotlinx.coroutines.CoroutineScope
import java.lang.ref.WeakReference
import com.google.ik_sdk.util.invertedFlagSuspend

class LoadBackupAdCoroutine(
    private val listener: AdLoadListener?,
    private val loader: AdHolderReleaser,
    private val scope: CoroutineScope
) {
    suspend operator fun invoke() {
        // When invertedFlagSuspend returns false, the load is refused with USER_PREMIUM before any
        // config is read.
        if (!invertedFlagSuspend()) {
            listener?.onAdLoadFail(IKAdError(IKSdkErrorCode.USER_PREMIUM))
            loader.log("loadBackupAd", UserPremiumFailLog)
            return
        }
        // The weak reference is read at once, and if it holds no context the method returns
        // without telling the listener.
        val safeContext = WeakReference(AppContextHolder.instance).get() as Context? ?: return
        val backupAdapter = loader.getBackupAdapter()
        // A null adapter, or an enable value of null or false, counts as disabled.
        if (backupAdapter?.enable != true) {
            listener?.onAdLoadFail(IKAdError(IKSdkErrorCode.NO_DATA_TO_LOAD_AD))
            loader.log("loadBackupAd", NoDataLoadFailLog)
            return
        }

        val backupListener = BackupAdListener(listener, loader)
        // The "hyper" ad unit is used only when enabled and the session has a hyper config
        val backupAdUnitDto = if (AdConfig2.timerRunning && loader.hyperConfig != null) {
            backupAdapter.adData?.firstOrNull { it.label == "hyper" }
        } else {
            backupAdapter.adData?.firstOrNull { it.label != "hyper" }
        }
        // This failure goes straight to the listener, so unlike the preload failure it is not
        // logged.
        if (backupAdUnitDto == null) {
            listener?.onAdLoadFail(IKAdError(IKSdkErrorCode.NO_DATA_TO_LOAD_AD))
            return
        }
        // Only an explicit true allows loading, and the DISABLE_PRELOAD failure is both forwarded
        // and logged through backupListener.
        if (backupAdapter.enablePreload != true) {
            backupListener.onAdLoadFail(IKAdError(IKSdkErrorCode.DISABLE_PRELOAD))
            return
        }

        loader.log("loadBackupAd", StartLoadLog(backupAdapter))
        when (backupAdapter.adNetwork) {
            AdNetwork.AD_MOB.value -> {
                // Each branch passes showPriority, defaulting to 0, and a new IKAdUnitDto made
                // from the chosen unit's id and 0; if the adapter getter returns null, nothing
                // loads and no callback fires.
                loader.getAdMobAdapter()?.loadAd(backupAdapter.showPriority ?: 0, safeContext, IKAdUnitDto(backupAdUnitDto.adUnitId, 0), backupListener, AdsScriptName.OPEN_ADMOB_BACKUP.value, scope)
            }
            AdNetwork.AD_MANAGER.value -> {
                loader.getManagerAdapter()?.loadAd(backupAdapter.showPriority ?: 0, safeContext, IKAdUnitDto(backupAdUnitDto.adUnitId, 0), backupListener, AdsScriptName.OPEN_ADMANAGER_BACKUP.value, scope)
            }
            AdNetwork.AD_MAX.value -> {
                loader.getMaxAdapter()?.loadAd(backupAdapter.showPriority ?: 0, safeContext, IKAdUnitDto(backupAdUnitDto.adUnitId, 0), backupListener, AdsScriptName.OPEN_MAX_BACKUP.value, scope)
            }
            AdNetwork.AD_FAIR_BID.value -> {
                loader.getFairBidAdapter()?.loadAd(backupAdapter.showPriority ?: 0, safeContext, IKAdUnitDto(backupAdUnitDto.adUnitId, 0), backupListener, AdsScriptName.OPEN_MAX_BACKUP.value, scope)
            }
            AdNetwork.AD_IK.value -> {
                loader.getFallbackAdapter()?.loadAd(backupAdapter.showPriority ?: 0, safeContext, IKAdUnitDto(backupAdUnitDto.adUnitId, 0), backupListener, AdsScriptName.OPEN_MAX_BACKUP.value, scope)
            }
            else -> {
                // A network string that matches no branch is reported as NO_DATA_TO_LOAD_AD.
                backupListener.onAdLoadFail(IKAdError(IKSdkErrorCode.NO_DATA_TO_LOAD_AD))
            }
        }
    }
}
