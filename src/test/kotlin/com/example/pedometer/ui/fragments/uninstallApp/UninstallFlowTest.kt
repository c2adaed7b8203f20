package com.example.pedometer.ui.fragments.uninstallApp

import android.os.Looper
import android.provider.Settings
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.fragment.NavHostFragment
import com.example.pedometer.ui.fragments.openHomeGraphAt
import com.pedometer.healthandfitness.calorieburner.steptracker.stepcounterapp.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class UninstallFlowTest {
    private val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
    private val activity = controller.get().apply { setTheme(R.style.Theme_StepCounter) }

    /** The app's navigation graph, entered at the uninstall screen as the launcher shortcut does. */
    private fun openUninstallScreen(): NavHostFragment {
        controller.setup()
        return activity.openHomeGraphAt(R.id.uninstallFragment)
    }

    private fun click(id: Int) {
        activity.requireViewById<View>(id).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun uninstallNeedsAReasonThenOpensTheAppDetails() {
        val host = openUninstallScreen()
        click(R.id.tryUnInstall)
        assertEquals(R.id.uninstallResultFragment, host.navController.currentDestination?.id)

        // No reason ticked: the choice is refused and nothing is opened.
        click(R.id.unInstallll)
        assertEquals("Please select an option above", ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(activity).nextStartedActivity)

        click(R.id.checkedUnCheckedBtn2)
        click(R.id.unInstallll)
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, opened.action)
        assertEquals("package:" + activity.packageName, opened.dataString)
    }
}
