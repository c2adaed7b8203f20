package com.example.pedometer.ui.fragments.profile

import android.content.Intent
import android.os.Looper
import androidx.appcompat.app.AppCompatDelegate
import androidx.appcompat.widget.SwitchCompat
import app.prefs.AppPreferences
import app.prefs.PreferenceStore
import com.example.pedometer.ui.activities.HomeActivity
import com.example.pedometer.ui.fragments.clickAndIdle
import com.example.pedometer.ui.fragments.closeHomeDatabases
import com.example.pedometer.ui.fragments.openProfileTab
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.pedometer.healthandfitness.calorieburner.steptracker.stepcounterapp.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

@RunWith(testutil.AppTestRunner::class)
class ProfileHubTest {
    private val controller = Robolectric.buildActivity(HomeActivity::class.java)
    private val activity = controller.get().apply { setTheme(R.style.Theme_StepCounter) }
    private val store get() = PreferenceStore(RuntimeEnvironment.getApplication())

    @After
    fun closeDatabases() {
        // With MyApplication running, a shell left open disturbed the next test: each test closes its own.
        controller.pause().stop().destroy()
        closeHomeDatabases()
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
    }

    private fun openProfile(): ProfileFragment {
        controller.setup()
        return activity.openProfileTab()
    }

    @Test
    fun emptyGoalIsRefusedAndANewGoalIsKeptForHome() {
        AppPreferences(RuntimeEnvironment.getApplication()).editor.putInt("dailySteps", 4000).commit()
        val profile = openProfile()
        clickAndIdle(activity.requireViewById(R.id.goal_layout))

        profile.goalBinding.inputField.setText("")
        clickAndIdle(profile.goalBinding.secondButton)
        assertEquals("Please enter valid goal", ShadowToast.getTextOfLatestToast())
        assertFalse(store.prefs.contains("userGoal"))

        profile.goalBinding.inputField.setText("8000")
        clickAndIdle(profile.goalBinding.secondButton)
        assertEquals("8000", profile.binding.goalStepsVal.text.toString())
        // Home reads the goal through PreferenceStore.goal(): its ring shows 4000 of 8000.
        assertEquals(8000, store.goal())
        activity.binding.bottomNavigation.selectedItemId = R.id.home_menu
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(50, activity.requireViewById<CircularProgressIndicator>(R.id.circular_progress_indicator).progress)
    }

    @Test
    fun shareCarriesTheStoredReferralCode() {
        store.editor.putString("referralCode", "RC42").apply()
        openProfile()
        clickAndIdle(activity.requireViewById(R.id.share_layout))

        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        @Suppress("DEPRECATION")
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT)!!.contains("details?id=" + activity.packageName + "&referralCode=RC42\n"))
    }

    /** A fresh install starts dark (MyApplication reads a missing isDarkMode as dark). */
    @Test
    @Config(qualifiers = "night")
    fun turningDarkModeOffIsKeptForTheNextStartAndAppliedNow() {
        openProfile()
        val darkMode = activity.requireViewById<SwitchCompat>(R.id.dark_mode_switch)
        assertTrue(darkMode.isChecked)

        clickAndIdle(darkMode)
        assertFalse(store.preferences.getBoolean("isDarkMode", true))
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode())
    }
}
