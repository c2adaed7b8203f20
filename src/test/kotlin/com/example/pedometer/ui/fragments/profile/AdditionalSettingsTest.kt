package com.example.pedometer.ui.fragments.profile

import android.os.Looper
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.prefs.AppPreferences
import com.example.pedometer.ui.fragments.openHomeGraphAt
import com.pedometer.healthandfitness.calorieburner.steptracker.stepcounterapp.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(testutil.AppTestRunner::class)
class AdditionalSettingsTest {

    /** The app's home navigation graph, entered at the additional settings screen. */
    private fun openSettings(): AppCompatActivity {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        val activity = controller.get().apply { setTheme(R.style.Theme_StepCounter) }
        controller.setup()
        activity.openHomeGraphAt(R.id.additionalSettingsFragment)
        return activity
    }

    private fun AppCompatActivity.type(id: Int, text: String) = requireViewById<EditText>(id).setText(text)

    private fun AppCompatActivity.click(id: Int) {
        requireViewById<View>(id).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun emptyFeetIsRefusedAndNothingIsSaved() {
        val screen = openSettings()
        screen.type(R.id.ft_val_e_txt, "")
        screen.type(R.id.in_val_e_txt, "6")
        screen.click(R.id.back_icon_additional_settings)

        assertEquals("Enter value", screen.requireViewById<EditText>(R.id.ft_val_e_txt).error)
        assertEquals("Enter value", screen.requireViewById<EditText>(R.id.in_val_e_txt).error)
        val prefs = AppPreferences(RuntimeEnvironment.getApplication()).preferences()
        assertFalse(prefs.contains("userStepFeet") || prefs.contains("userStepInches"))
    }

    @Test
    fun stepLengthAndFirstDayAreKeptAndShownOnReopen() {
        // Heights in feet: the step length description reads the stored feet and inches.
        AppPreferences(RuntimeEnvironment.getApplication()).setUserHeightUnits("ft")
        val screen = openSettings()
        screen.type(R.id.ft_val_e_txt, "2")
        screen.type(R.id.in_val_e_txt, "6")
        screen.click(R.id.tue_btn_settings)
        screen.click(R.id.back_icon_additional_settings)

        val reopened = openSettings()
        assertEquals("2", reopened.requireViewById<EditText>(R.id.ft_val_e_txt).text.toString())
        assertEquals("6", reopened.requireViewById<EditText>(R.id.in_val_e_txt).text.toString())
        assertTrue(reopened.requireViewById<TextView>(R.id.step_length_desc_txt).text.endsWith(" 2 ft 6 in"))
        assertTrue(reopened.requireViewById<CheckBox>(R.id.tue_btn_settings).isChecked)
        assertFalse(reopened.requireViewById<CheckBox>(R.id.mon_btn_settings).isChecked)
    }
}
