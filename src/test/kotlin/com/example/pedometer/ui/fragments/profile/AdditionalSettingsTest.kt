/*
 * Checks the profile's additional settings screen. Feet and inches are typed, a weight unit and a
 * first weekday are chosen, and leaving through the back icon either refuses the input or stores
 * it. startAtSettings must run first in each test, since it sets the activity up, opens the
 * profile tab and then the settings row. openSettings alone reopens the row once the profile
 * screen is showing again. Preferences are read directly to check what was stored.
 */
package com.example.pedometer.ui.fragments.profile

import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import app.prefs.AppPreferences
import com.example.pedometer.ui.activities.HomeActivity
import com.example.pedometer.ui.fragments.clickAndIdle
import com.example.pedometer.ui.fragments.closeHomeDatabases
import com.example.pedometer.ui.fragments.currentScreen
import com.example.pedometer.ui.fragments.openProfileTab
import com.pedometer.healthandfitness.calorieburner.steptracker.stepcounterapp.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment

@RunWith(testutil.AppTestRunner::class)
class AdditionalSettingsTest {
    private val controller = Robolectric.buildActivity(HomeActivity::class.java)
    private val activity = controller.get().apply { setTheme(R.style.Theme_StepCounter) }

    @After
    fun closeDatabases() = closeHomeDatabases()

    /** The hub's additional settings row. */
    private fun openSettings() {
        clickAndIdle(activity.requireViewById(R.id.additional_settings_layout))
        assertTrue(activity.currentScreen() is AdditionalSettingsFragment)
    }

    /** HomeActivity's profile tab, then the row. */
    private fun startAtSettings() {
        controller.setup()
        activity.openProfileTab()
        openSettings()
    }

    /**
     * Sets the text directly, without key events, so the fields already hold it when the back icon
     * reads them.
     */
    private fun type(id: Int, text: String) = activity.requireViewById<EditText>(id).setText(text)

    @Test
    fun emptyFeetIsRefusedAndNothingIsSaved() {
        startAtSettings()
        type(R.id.ft_val_e_txt, "")
        type(R.id.in_val_e_txt, "6")
        // Back with an empty feet field keeps the settings screen open instead of returning to the
        // profile.
        clickAndIdle(activity.requireViewById(R.id.back_icon_additional_settings))

        assertTrue(activity.currentScreen() is AdditionalSettingsFragment)
        assertEquals("Enter value", activity.requireViewById<EditText>(R.id.ft_val_e_txt).error)
        // Both fields are flagged, not just the empty one, even though inches holds 6.
        assertEquals("Enter value", activity.requireViewById<EditText>(R.id.in_val_e_txt).error)
        val prefs = AppPreferences(RuntimeEnvironment.getApplication()).preferences()
        // Neither stored key exists, so nothing was written.
        assertFalse(prefs.contains("userStepFeet") || prefs.contains("userStepInches"))
    }

    @Test
    fun unitsFirstDayAndStepLengthAreKeptAndShownOnReopen() {
        // Heights in feet: the step length description reads the stored feet and inches.
        AppPreferences(RuntimeEnvironment.getApplication()).setUserHeightUnits("ft")
        startAtSettings()
        type(R.id.ft_val_e_txt, "2")
        type(R.id.in_val_e_txt, "6")
        clickAndIdle(activity.requireViewById(R.id.lbs_btn_settings))
        clickAndIdle(activity.requireViewById(R.id.tue_btn_settings))
        // A valid back saves the values and returns to the profile screen.
        clickAndIdle(activity.requireViewById(R.id.back_icon_additional_settings))
        assertTrue(activity.currentScreen() is ProfileFragment)

        openSettings()
        assertEquals("2", activity.requireViewById<EditText>(R.id.ft_val_e_txt).text.toString())
        assertEquals("6", activity.requireViewById<EditText>(R.id.in_val_e_txt).text.toString())
        // Reopening shows the saved 2 ft 6 in both in the fields and at the end of the
        // description.
        assertTrue(activity.requireViewById<TextView>(R.id.step_length_desc_txt).text.endsWith(" 2 ft 6 in"))
        assertTrue(activity.requireViewById<CheckBox>(R.id.lbs_btn_settings).isChecked)
        // Weight units and weekdays each keep a single choice: after picking lbs and Tuesday, kg
        // and Monday stay unchecked.
        assertFalse(activity.requireViewById<CheckBox>(R.id.kg_btn_settings).isChecked)
        assertTrue(activity.requireViewById<CheckBox>(R.id.tue_btn_settings).isChecked)
        assertFalse(activity.requireViewById<CheckBox>(R.id.mon_btn_settings).isChecked)
    }
}
