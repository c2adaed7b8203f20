package com.example.pedometer.ui.fragments.profile

import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import app.prefs.PreferenceStore
import com.example.pedometer.ui.activities.HomeActivity
import com.example.pedometer.ui.fragments.closeHomeDatabases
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
import org.robolectric.shadows.ShadowToast
import java.time.Duration

@RunWith(testutil.AppTestRunner::class)
class ProfileHubTest {
    private val controller = Robolectric.buildActivity(HomeActivity::class.java)
    private val activity = controller.get().apply { setTheme(R.style.Theme_StepCounter) }
    private val store get() = PreferenceStore(RuntimeEnvironment.getApplication())

    @After
    fun closeDatabases() = closeHomeDatabases()

    /** HomeActivity, then its profile tab's destination (the bottom navigation has no listener yet). */
    private fun openProfile(): ProfileFragment {
        controller.setup()
        activity.navController.navigate(R.id.profile_menu)
        shadowOf(Looper.getMainLooper()).idle()
        val host = activity.supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment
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
