/*
 * Application base that starts the SDK in onCreate: Firebase, the remote data store and remote
 * config fetch settings, then context-dependent init and pending ad work launched on a main-thread
 * scope, with subclasses supplying the reward ad flag and IAP configuration.
 */
package com.google.ik_sdk.ads3

import analytics.AdAnalytics
import appbase.BaseApplication
import com.google.firebase.FirebaseApp
import com.google.firebase.remoteconfig.ktx.remoteConfigSettings
import com.google.ik_sdk.util.ActivityTracker
import com.google.ik_sdk.util.AdLogger
import com.google.ik_sdk.util.AdsUtils
import datastore.RemoteDataStore
import iap.IapDataConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import app.remoteconfig.ListenerRemover

abstract class IKSdkBaseApplication : BaseApplication() {

    /**
     * SupervisorJob keeps one failed child coroutine from cancelling the others launched here.
     */
    val scope = CoroutineScope(
        Dispatchers.Main + SupervisorJob()
    )

    override fun onCreate() {
        super.onCreate()

        AdLogger.logDebug("IKSdk", VersionInfoProvider)
        AdLogger.logDebug("IKSdk", ApplicationCreateLog)

        // Firebase init failures are swallowed so start-up continues.
        runCatching {
            FirebaseApp.initializeApp(applicationContext)
        }

        RemoteDataStore.init(applicationContext)
        ListenerRemover.getRemoteConfig()?.setConfigSettingsAsync(
            remoteConfigSettings {
                minimumFetchIntervalInSeconds = if (BuildConfig.DEBUG) {
                    60 // 1 minute.
                } else {
                    3600 // 1 hour.
                }
            }
        )

        // Runs asynchronously; the steps below do not wait for it.
        scope.launch {
            InitWithAppContextJob(appContextHolder = this@IKSdkBaseApplication).execute()
        }


        // The reward ad flag is read once here and passed to the tracker.
        val enableRewardAd = enableRewardAd()
        // The IAP configuration is requested before the tracker is registered.
        configIAPData()
        ActivityTracker.initialize(
            this,
            enableRewardAd,
            true
        )
        AdAnalytics.initConfig(this@IKSdkBaseApplication)

        AdsUtils.launchBlock(scope) { launchPendingAdTask(this@IKSdkBaseApplication) }
    }

    abstract fun enableRewardAd(): Boolean

    abstract fun configIAPData(): IapDataConfig
}
