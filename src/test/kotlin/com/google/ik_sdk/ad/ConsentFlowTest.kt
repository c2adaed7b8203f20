/*
 * Checks that a device with an EEA SIM country makes the splash run the consent form, store the
 * answer in the SDK's preferences, and only then go on to the language screen. The stored consent
 * flag is reset to false first because those preferences persist across tests. Teardown resets the
 * session language pair and closes the home databases.
 */
package com.google.ik_sdk.ad

import android.telephony.TelephonyManager
import androidx.navigation.fragment.NavHostFragment
import app.config.RemoteConfigHolder
import com.example.pedometer.ui.activities.StartingActivity
import com.example.pedometer.ui.fragments.closeHomeDatabases
import com.example.pedometer.ui.fragments.waitForMain
import com.google.ik_sdk.prefs.Prefs
import com.pedometer.healthandfitness.calorieburner.steptracker.stepcounterapp.R
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testutil.AppTestRunner
import com.example.pedometer.ui.fragments.goOnline

/** The consent (CMP) flow that the splash runs before its first ad, for a device in the EEA. */
@RunWith(AppTestRunner::class)
class ConsentFlowTest {
    @After
    fun reset() {
        RemoteConfigHolder.sessionOpenLanguage = Pair(1, null)
        closeHomeDatabases()
    }

    @Test
    fun aDeviceInTheEeaAnswersTheConsentFormBeforeTheSplashGoesOn() {
        val app = RuntimeEnvironment.getApplication()
        goOnline()
        // A French SIM country places the device in the EEA.
        shadowOf(app.getSystemService(TelephonyManager::class.java)).setSimCountryIso("fr")
        // No consent answer is stored yet (the SDK's preferences outlive earlier tests).
        Prefs.prefs!!.edit().putBoolean("key_cmp_status", false).commit()

        val start = Robolectric.buildActivity(StartingActivity::class.java).setup().get()
        // Reads the nav host's current destination id, which is null until a graph is set.
        fun destination() = (start.supportFragmentManager.findFragmentById(R.id.startingNavHost) as NavHostFragment)
            .navController.currentDestination?.id

        // The form's dismissal hands the answer to the SDK's dismiss listener, which stores it and
        // starts the Mobile Ads SDK; the splash then loads its ad and hands over to the language screen.
        waitForMain { Prefs.prefs!!.getBoolean("key_cmp_status", false) && destination() == R.id.languageFragment }
        assertTrue(Prefs.prefs!!.getBoolean("key_cmp_status", false))
    }
}
