/*
 * Shows that an interstitial load started for a screen is tied to that screen's lifecycle.
 * loadIkemInterAd stores a holder in IkemeAdsManager with one registered callback and a
 * lifecycle-bound scope, and destroying the activity empties the callbacks and cancels the scope.
 * The holder is process-wide, so it is cleared after the test.
 */
package com.google.ik_sdk.load

import androidx.activity.ComponentActivity
import com.example.pedometer.adsByIkem.IkemeAdsManager
import kotlinx.coroutines.isActive
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class InterstitialHolderReleaseTest {
    @After
    fun clearInterstitial() {
        IkemeAdsManager.setInterAd(null)
    }

    @Test
    fun destroyedScreenReleasesItsInterstitialLoad() {
        val screen = Robolectric.buildActivity(ComponentActivity::class.java).setup()
        // The load waits for the hidden inter config, so its callback stays registered.
        IkemeAdsManager.loadIkemInterAd(screen.get())
        val holder = IkemeAdsManager.getInterAd()!!
        // The holder's lifecycleOwner is a coroutine scope, and isActive on it reads that scope's
        // job.
        val scope = holder.lifecycleOwner!!
        assertEquals(1, holder.callbacks.size)

        // Drives the activity through to onDestroy.
        screen.destroy()

        assertTrue(holder.callbacks.isEmpty())
        // The scope is cancelled along with the screen, so no load work goes on for it.
        assertFalse(scope.isActive)
    }
}
