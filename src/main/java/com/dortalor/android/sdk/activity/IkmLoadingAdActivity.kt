/*
 * Sets the loading layout and, in onCreate, schedules the first run of adLoader on a main-thread
 * handler. onResume marks the screen as resumed and not paused, then launches LaunchAppCoroutine
 * through AdsUtils with the lifecycle scope. onPause sets paused again. onDestroy removes any
 * pending adLoader, so it does not run after the activity is gone.
 */
package com.dortalor.android.sdk.activity

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.google.ik_sdk.ads.LaunchAppCoroutine
import com.google.ik_sdk.ads.LoadingTimeoutRunnable
import com.google.ik_sdk.util.AdsUtils
import com.pedometer.healthandfitness.calorieburner.steptracker.stepcounterapp.R

/**
 * The SDK's own loading screen: while it stays in front (resumed, not paused) it brings the app's
 * launch activity back (LaunchAppCoroutine); its handler re-posts adLoader every 2 s
 * (LoadingTimeoutRunnable) until the screen goes. Written from its callers: only the members
 * they call.
 */
class IkmLoadingAdActivity : AppCompatActivity() {

    @JvmField
    var paused: Boolean = false

    @JvmField
    var resumed: Boolean = false

    /**
     * The handler is created on first access. onCreate reads it first, so onDestroy removes
     * callbacks from that same handler.
     */
    @JvmField
    val lazyAdState: Lazy<Handler?> = lazy { Handler(Looper.getMainLooper()) }

    @JvmField
    val adLoader: LoadingTimeoutRunnable = LoadingTimeoutRunnable(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.ikml_loading_activity)
        lazyAdState.value?.postDelayed(adLoader, 2000L)
    }

    override fun onResume() {
        super.onResume()
        paused = false
        resumed = true
        AdsUtils.launchBlock(lifecycleScope) { LaunchAppCoroutine(this@IkmLoadingAdActivity)() }
    }

    override fun onPause() {
        super.onPause()
        paused = true
    }

    override fun onDestroy() {
        super.onDestroy()
        lazyAdState.value?.removeCallbacks(adLoader)
    }

    companion object {
        const val DEFAULT_VALUE: Int = 0
    }
}
