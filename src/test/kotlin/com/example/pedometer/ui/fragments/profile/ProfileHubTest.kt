/*
 * Exercises the profile hub of HomeActivity: goal, weight, sensitivity, rate, privacy, settings
 * navigation, share and dark mode. Each test builds the activity, opens the profile tab through
 * openProfile and clicks rows and their sheets through clickAndIdle. It then checks toasts, shown
 * labels and what PreferenceStore holds. forgetEarlierActivities runs before each test and again
 * in teardown, which also destroys the activity if it is still alive, closes the home databases
 * and resets AppCompatDelegate's default night mode.
 */
package com.example.pedometer.ui.fragments.profile

import android.content.Intent
import android.os.Looper
import androidx.appcompat.app.AppCompatDelegate
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import app.prefs.AppPreferences
import app.prefs.PreferenceStore
import com.example.pedometer.ui.activities.HomeActivity
import com.example.pedometer.ui.fragments.clickAndIdle
import com.example.pedometer.ui.fragments.closeHomeDatabases
import com.example.pedometer.ui.fragments.currentScreen
import com.example.pedometer.ui.fragments.forgetEarlierActivities
import com.example.pedometer.ui.fragments.openProfileTab
import com.example.pedometer.ui.fragments.waitForMain
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.pedometer.healthandfitness.calorieburner.steptracker.stepcounterapp.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(testutil.AppTestRunner::class)
class ProfileHubTest {
    private val controller = Robolectric.buildActivity(HomeActivity::class.java)
    private val activity = controller.get().apply { setTheme(R.style.Theme_StepCounter) }
    /**
     * A getter, so each read builds a new PreferenceStore over the application and sees what was
     * written since.
     */
    private val store get() = PreferenceStore(RuntimeEnvironment.getApplication())

    @Before
    fun forgetOtherTestsActivities() = forgetEarlierActivities()

    @After
    fun closeDatabases() {
        // With MyApplication running, a shell left open disturbed the next test: each test closes its own.
        // The dark-mode test's change recreates the shell, which ends the controller's own.
        if (!controller.get().isDestroyed) controller.pause().stop().destroy()
        closeHomeDatabases()
        forgetEarlierActivities()
        // AppCompatDelegate keeps the default night mode static for the whole process, so the
        // dark-mode test's change is undone for the tests after it.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
    }

    /**
     * Runs the activity's lifecycle, then switches to the profile tab and returns the
     * ProfileFragment it shows.
     */
    private fun openProfile(): ProfileFragment {
        controller.setup()
        return activity.openProfileTab()
    }

    @Test
    fun emptyGoalIsRefusedAndANewGoalAndTheWaterSwitchAreKeptForHome() {
        // commit writes synchronously, so 4000 steps are stored before setup() and are the count
        // the home ring is checked against later.
        AppPreferences(RuntimeEnvironment.getApplication()).editor.putInt("dailySteps", 4000).commit()
        val profile = openProfile()
        // Water tracking on: the hub stores it when the tab is left, and home's cup button reads it.
        clickAndIdle(activity.requireViewById(R.id.water_intake_switch))
        clickAndIdle(activity.requireViewById(R.id.goal_layout))

        profile.goalBinding.inputField.setText("")
        clickAndIdle(profile.goalBinding.secondButton)
        assertEquals("Please enter valid goal", ShadowToast.getTextOfLatestToast())
        // contains is checked rather than a value, so any write of the key at all, even a default,
        // fails the test.
        assertFalse(store.prefs.contains("userGoal"))

        profile.goalBinding.inputField.setText("8000")
        clickAndIdle(profile.goalBinding.secondButton)
        assertEquals("8000", profile.binding.goalStepsVal.text.toString())
        // Home reads the goal through PreferenceStore.goal(): its ring shows 4000 of 8000.
        assertEquals(8000, store.goal())
        activity.binding.bottomNavigation.selectedItemId = R.id.home_menu
        shadowOf(Looper.getMainLooper()).idle()
        // 4000 of the 8000 goal is 50 percent, so the indicator's progress is 50.
        assertEquals(50, activity.requireViewById<CircularProgressIndicator>(R.id.circular_progress_indicator).progress)
        clickAndIdle(activity.requireViewById(R.id.add_water))
        val water = activity.requireViewById<TextView>(R.id.water_text_home)
        // The water text changes asynchronously, so waitForMain polls until one press of the cup
        // button shows 100.
        waitForMain { water.text.startsWith("Water: 100/") }
    }

    @Test
    fun weightAndSensitivityAreCheckedAndKept() {
        val profile = openProfile()
        clickAndIdle(activity.requireViewById(R.id.weight_layout))
        profile.weightBinding.weightInput.setText("")
        clickAndIdle(profile.weightBinding.saveButton)
        assertEquals("Please enter a valid weight", ShadowToast.getTextOfLatestToast())
        assertFalse(store.prefs.contains("userWeight"))

        // The number is typed and the pound option chosen before saving, so the number and the
        // unit are stored and shown together.
        profile.weightBinding.weightInput.setText("180")
        clickAndIdle(profile.weightBinding.lbsOption)
        clickAndIdle(profile.weightBinding.saveButton)
        assertEquals("180 lbs", activity.requireViewById<TextView>(R.id.weight_val_txt).text.toString())
        assertEquals(180, store.userWeight())
        assertEquals("lbs", store.prefs.getString("userWeightUnits", null))

        // The slider's high end, under the key StepCounterService picks its sensor rate by.
        clickAndIdle(activity.requireViewById(R.id.sensitivity_layout))
        // The label text is what gets stored, not the slider's number 2.
        profile.sensitivityBinding.seekBar.progress = 2
        clickAndIdle(profile.sensitivityBinding.rightButton)
        assertEquals("High", activity.requireViewById<TextView>(R.id.sensitivity_val_txt).text.toString())
        assertEquals("High", store.prefs.getString("currentSensorSensitivity", null))
    }

    @Test
    fun rateOpensThePlayStoreAndPrivacyThePolicyPage() {
        openProfile()
        clickAndIdle(activity.requireViewById(R.id.rate_us_layout))
        // The rate row opens a dialog, and its button is found on the latest dialog ShadowDialog
        // saw.
        clickAndIdle(ShadowDialog.getLatestDialog().findViewById(R.id.rate_us_btn)!!)
        // The Play Store link is built from the activity's own package name.
        assertEquals("market://details?id=" + activity.packageName, shadowOf(activity).nextStartedActivity.dataString)

        clickAndIdle(activity.requireViewById(R.id.privacy_policy_layout))
        val policy = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, policy.action)
        assertEquals("https://privacy-policy.example/home", policy.dataString)
    }

    @Test
    fun profileCardOpensTheSettingsPageWhichLeadsToAchievementsAndBack() {
        openProfile()
        clickAndIdle(activity.requireViewById(R.id.profile_cl_profile))
        assertTrue(activity.currentScreen() is ProfileSettingsFragment)
        clickAndIdle(activity.requireViewById(R.id.achievements_cl))
        assertTrue(activity.currentScreen() is AchievementsFragment)

        // Back returns to the settings page, not the hub, so achievements was placed on the back
        // stack above settings.
        activity.onBackPressedDispatcher.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.currentScreen() is ProfileSettingsFragment)
        // The toolbar's back icon leaves the settings page for the hub.
        clickAndIdle(activity.requireViewById(R.id.back_icon_toolbar_reminder))
        assertTrue(activity.currentScreen() is ProfileFragment)
    }

    @Test
    fun shareCarriesTheStoredReferralCode() {
        // Stored before setup() so the share row can read it when clicked.
        store.editor.putString("referralCode", "RC42").apply()
        openProfile()
        clickAndIdle(activity.requireViewById(R.id.share_layout))

        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        @Suppress("DEPRECATION")
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        // The referral code follows the package id as a query parameter and is ended by a newline.
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT)!!.contains("details?id=" + activity.packageName + "&referralCode=RC42\n"))
    }

    /** A fresh install starts dark (MyApplication reads a missing isDarkMode as dark). */
    @Test
    @Config(qualifiers = "night")
    fun turningDarkModeOffIsKeptForTheNextStartAndAppliedNow() {
        openProfile()
        val darkMode = activity.requireViewById<SwitchCompat>(R.id.dark_mode_switch)
        // Under the night qualifier with no stored isDarkMode, the switch starts checked.
        assertTrue(darkMode.isChecked)

        clickAndIdle(darkMode)
        // The default of true means a missing key reads as dark, so false here proves the switch
        // wrote the key.
        assertFalse(store.preferences.getBoolean("isDarkMode", true))
        // MODE_NIGHT_NO shows the change is applied at once, not only stored for the next start.
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode())
    }
}
