/*
 * Checks what home's start card does when activity recognition is missing. The card requests that
 * one permission, and the answer leads either to a dialog that opens the app's settings or to the
 * step service starting. askFromTheStartCard takes the permission off the package's requested list
 * so Robolectric does not grant it. It then opens home, discards whatever home started by itself,
 * taps the card and hands the result back to the activity by hand. The app-wide databases are
 * closed before and after each test so every test opens fresh ones.
 */
package com.example.pedometer.ui.activities

import android.content.DialogInterface
import android.content.pm.PackageManager
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import app.prefs.AppPreferences
import com.example.pedometer.services.StepCounterService
import com.example.pedometer.ui.fragments.closeHomeDatabases
import com.pedometer.healthandfitness.calorieburner.steptracker.stepcounterapp.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import testutil.AppTestRunner

/** The runtime permission flow of the screens' base fragment, from home's start card. */
@RunWith(AppTestRunner::class)
class PermissionFlowTest {
    private val app = RuntimeEnvironment.getApplication()

    @Before
    @After
    fun closeDatabases() = closeHomeDatabases()

    /** Home with activity recognition not granted; the start card clicked asks for it. */
    private fun askFromTheStartCard(grant: Int): HomeActivity {
        AppPreferences(app)
        // Robolectric's package manager grants whatever the package requests: this one is not yet.
        val info = shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName)
        // Robolectric grants what the package requests, so removing the entry leaves the
        // permission ungranted.
        info.requestedPermissions = info.requestedPermissions!!.filter { it != "android.permission.ACTIVITY_RECOGNITION" }.toTypedArray()
        val controller = Robolectric.buildActivity(HomeActivity::class.java)
        controller.get().setTheme(R.style.Theme_StepCounter)
        val activity = controller.setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        // Ends any service instance home or an earlier test left running.
        StepCounterService.instance?.onDestroy()
        // Each nextStartedService call pops one queued intent, so this drains the queue. The later
        // assertions then see only services started after the permission answer.
        while (shadowOf(app).nextStartedService != null) { }
        shadowOf(app).clearNextStartedActivities()

        activity.requireViewById<View>(R.id.pause_play_card).performClick()
        val request = shadowOf(activity).lastRequestedPermission
        assertEquals(listOf("android.permission.ACTIVITY_RECOGNITION"), request.requestedPermissions.toList())
        // Granted in the shadow app too, so the activity's own permission checks after the result
        // agree with it.
        if (grant == PackageManager.PERMISSION_GRANTED) shadowOf(app).grantPermissions(*request.requestedPermissions)
        // Cleared again so the settings test reads only the activity the dialog starts.
        shadowOf(app).clearNextStartedActivities()
        // Robolectric never answers a permission request, so the result is delivered directly with
        // the request's own code.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(grant))
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    @Test
    fun deniedForGoodTheDialogLeadsToTheAppSettings() {
        askFromTheStartCard(PackageManager.PERMISSION_DENIED)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Runs what the dialog's button posted before reading the started activity.
        shadowOf(Looper.getMainLooper()).idle()
        val settings = shadowOf(app).nextStartedActivity
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.action)
        // The settings screen is opened for this package through a package: URI.
        assertEquals("package:" + app.packageName, settings.dataString)
        // A refused permission must not start the step service.
        assertNull(shadowOf(app).nextStartedService)
    }

    @Test
    fun grantedTheStepServiceStartsAndTheCardShowsItRunning() {
        val activity = askFromTheStartCard(PackageManager.PERMISSION_GRANTED)
        // The grant starts the step service as a component intent.
        assertEquals(StepCounterService::class.java.name, shadowOf(app).nextStartedService.component!!.className)
        // Once the service runs, the card's label switches to the pause text.
        assertEquals(app.getString(R.string.pause), activity.requireViewById<TextView>(R.id.play_pause_txt).text)
    }
}
