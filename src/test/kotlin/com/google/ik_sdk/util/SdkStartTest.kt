package com.google.ik_sdk.util

import android.app.Activity
import android.os.Looper
import app.ads.AdAnalytics
import app.ads.AppContextHolder
import appconfig.IapConfigData
import billing.IapConfig
import com.dortalor.android.sdk.data.dto.pub.IKAdError
import com.google.ik_sdk.ad.RepeatInitCoroutine
import kotlinx.coroutines.runBlocking
import listener.AdsCallback
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The app's own Application, reduced to what MyApplication hands the SDK. */
class SdkStartTestApp : AppContextHolder() {
    override fun configIAPData(): IapConfig = IapConfigData()
}

@RunWith(RobolectricTestRunner::class)
@Config(application = SdkStartTestApp::class)
class SdkStartTest {
    @Test
    fun applicationStartsTheSdkAndTracksActivitiesStartedAfterwards() {
        // onCreate has run: the application is the SDK's context and the tracker is registered.
        assertSame(AppContextHolder.instance, org.robolectric.RuntimeEnvironment.getApplication())
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(ActivityTracker.activities.containsKey(activity.javaClass.name))
    }

    @Test
    fun theSdkInitLaunchedForAnActivityRegistersThatActivity() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val looper = shadowOf(Looper.getMainLooper())
        looper.idle()
        runBlocking {
            RepeatInitCoroutine(activity, object : AdsCallback {
                override fun onAdsDismiss() {}
                override fun onAdsShowFail(error: IKAdError) {}
                override fun onAdsShowed() {}
                override fun onAdsShowTimeout() {}
            })
        }
        // The launched init runs on the main looper; its tasks are run one at a time, a bounded number.
        var tasks = 0
        while (!looper.isIdle && tasks++ < 20) looper.runOneTask()
        assertSame(activity, AdAnalytics.instance.activityRef?.get())
    }
}
