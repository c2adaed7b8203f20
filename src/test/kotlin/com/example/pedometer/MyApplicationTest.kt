/*
 * Checks what MyApplication.onCreate leaves behind when the runner starts the app. That includes
 * the context holder, the activity classes allowed for the resume ad, the enabled ad setting, an
 * ad callback that forwards to app.items, and a billing process. It also checks that the saved
 * isDarkMode preference picks the night mode on a later onCreate. Night mode is a static AppCompat
 * setting, so the @After resets it to follow-system for the next test.
 */
package com.example.pedometer

import androidx.appcompat.app.AppCompatDelegate
import app.adlifecycle.AdLifecycleListener
import app.ads.AdSettings
import app.ads.AppContextHolder
import app.prefs.PreferenceStore
import billingcore.BillingManager
import com.example.pedometer.ui.activities.HomeActivity
import com.example.pedometer.ui.activities.StartingActivity
import com.google.ik_sdk.util.ActivityTracker
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import testutil.AppTestRunner

/** The process start as the manifest names it: MyApplication.onCreate and the SDK chain under it. */
@RunWith(AppTestRunner::class)
class MyApplicationTest {
    /**
     * Declared as a getter, so every use reads the runner's current application.
     */
    private val application get() = RuntimeEnvironment.getApplication() as MyApplication

    @After
    fun reset() {
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
    }

    @Test
    fun startRegistersTheResumeAdScreensItsDispatcherAndStartsBilling() {
        val app = application
        assertSame(app, AppContextHolder.instance)
        // The app-open ad on resume is allowed over the two shells, and its events reach app.items.
        assertTrue(ActivityTracker.allowedActivityClasses.containsAll(listOf(HomeActivity::class.java, StartingActivity::class.java)))
        assertTrue(AdSettings.enabled)
        val events = ArrayList<String>()
        app.items += object : AdLifecycleListener {
            override fun onAdLoading() { events += "loading" }
            override fun onAdDismiss() { events += "dismiss" }
            override fun onShowAdFail() { events += "fail" }
            override fun onShowAdComplete() { events += "complete" }
            override fun onAdsShowTimeout() { events += "timeout" }
        }
        // The tracker's callback is invoked directly. The listener added to app.items must receive
        // both calls in the same order.
        ActivityTracker.adCallback!!.onAdDismiss()
        ActivityTracker.adCallback!!.onAdsShowTimeout()
        assertEquals(listOf("dismiss", "timeout"), events)
        // The SDK start connects billing once for the whole process.
        assertNotNull(BillingManager.mBillingProcess)
    }

    @Test
    fun darkModeSavedInTheProfileAppliesOnTheNextStart() {
        // A fresh install starts dark.
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
        // commit writes synchronously, so the onCreate that follows reads false.
        PreferenceStore(application).editor.putBoolean("isDarkMode", false).commit()
        // Running onCreate again makes it read the saved preference and apply it.
        application.onCreate()
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode())
    }
}
