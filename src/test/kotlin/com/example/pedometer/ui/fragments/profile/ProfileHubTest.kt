package com.example.pedometer.ui.fragments.profile

import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.prefs.PreferenceStore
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
import org.robolectric.shadows.ShadowToast
import java.time.Duration

@RunWith(testutil.AppTestRunner::class)
class ProfileHubTest {
    private val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
    private val activity = controller.get().apply { setTheme(R.style.Theme_StepCounter) }
    private val store get() = PreferenceStore(RuntimeEnvironment.getApplication())

    /** The app's navigation graph, entered at the profile tab. */
    private fun openProfile(): ProfileFragment {
        controller.setup()
        val host = activity.openHomeGraphAt(R.id.profile_menu)
        return host.childFragmentManager.primaryNavigationFragment as ProfileFragment
    }

    private fun click(view: View) {
        view.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun emptyGoalIsRefusedAndANewGoalIsKeptForHome() {
        val profile = openProfile()
        click(activity.requireViewById(R.id.goal_layout))

        profile.goalBinding.inputField.setText("")
        click(profile.goalBinding.secondButton)
        assertEquals("Please enter valid goal", ShadowToast.getTextOfLatestToast())
        assertFalse(store.prefs.contains("userGoal"))

        profile.goalBinding.inputField.setText("8000")
        click(profile.goalBinding.secondButton)
        assertEquals("8000", profile.binding.goalStepsVal.text.toString())
        // Home reads the goal through PreferenceStore.goal().
        assertEquals(8000, store.goal())
    }

    @Test
    fun shareCarriesTheStoredReferralCode() {
        store.editor.putString("referralCode", "RC42").apply()
        openProfile()
        // The share row ignores taps in the first second after boot (its debounce), as a device
        // clock never is.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        click(activity.requireViewById(R.id.share_layout))

        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        @Suppress("DEPRECATION")
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT)!!.contains("details?id=" + activity.packageName + "&referralCode=RC42\n"))
    }
}
