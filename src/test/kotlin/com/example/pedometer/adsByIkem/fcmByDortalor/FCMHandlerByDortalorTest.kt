/*
 * Feeds the app's FCM messaging service a data message, and a notification-image failure, under
 * Robolectric, then follows what each one starts. The first test traces a "feature" value through
 * three hops: the service launching the splash activity, the splash launching the home activity,
 * and the bottom navigation tab that ends up selected. The second test calls the SDK image
 * target's failure callback directly and checks the plain notification it posts. The @Before hook
 * puts the app online; the @After hook resets the service's shared notifyFeature and the
 * databases, because both outlive a test.
 */
package com.example.pedometer.adsByIkem.fcmByDortalor

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import androidx.core.app.NotificationCompat
import com.google.ik_sdk.notify.NotificationImageTarget
import com.example.pedometer.ui.activities.HomeActivity
import com.example.pedometer.ui.activities.StartingActivity
import com.example.pedometer.ui.fragments.closeHomeDatabases
import com.pedometer.healthandfitness.calorieburner.steptracker.stepcounterapp.R
import com.example.pedometer.ui.fragments.waitForMain
import org.junit.Assert.assertEquals
import kotlin.jvm.internal.Ref
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import java.time.Duration
import testutil.AppTestRunner
import org.robolectric.Shadows.shadowOf
import com.example.pedometer.ui.fragments.goOnline

@RunWith(AppTestRunner::class)
class FCMHandlerByDortalorTest {
    /** A data message as Google Play services hands it to the app's messaging service. */
    private fun message(vararg data: Pair<String, String>) = Intent("com.google.android.c2dm.intent.RECEIVE").apply {
        putExtra("google.message_id", "message-${data.size}")
        putExtra("from", "sender")
        // Each pair becomes a string extra, which is where the messaging service reads a data
        // message's payload.
        data.forEach { (key, value) -> putExtra(key, value) }
    }

    @Before
    fun online() {
        goOnline()
    }

    @After
    fun reset() {
        // notifyFeature is static state on the service, so a value left by one test would steer
        // the next test's launch.
        FCMHandlerByDortalor.notifyFeature = ""
        closeHomeDatabases()
    }

    /**
     * The SDK's handler reads the payload under keys that stay in the native library, so it hands
     * the message on to the app's service, which opens the app on the screen the message names.
     */
    @Test
    fun aMessageNamingReportsOpensTheAppOnTheReportsTab() {
        val service = Robolectric.buildService(FCMHandlerByDortalor::class.java).create().get()

        // handleIntent is the entry point FirebaseMessagingService uses for incoming broadcasts,
        // so this drives the same path as a real delivery.
        service.handleIntent(message("feature" to "reports"))
        var started: Intent? = null
        // The start may come from a posted task, so the wait polls nextStartedActivity until it is
        // non-null.
        waitForMain { started = shadowOf(service).nextStartedActivity; started != null }
        assertEquals(StartingActivity::class.java.name, started!!.component?.className)
        // Masking the flags checks only NEW_TASK, which a service needs in order to start an
        // activity; other flags may also be set.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, started!!.flags and Intent.FLAG_ACTIVITY_NEW_TASK)

        // The splash sends the named feature on to the home shell, which opens its tab.
        val start = Robolectric.buildActivity(StartingActivity::class.java, started).setup().get()
        var home: Intent? = null
        waitForMain {
            // Each poll advances the main looper by one second, so the splash's delayed hand-off
            // gets to run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            home = shadowOf(start).nextStartedActivity
            home != null
        }
        assertEquals(HomeActivity::class.java.name, home!!.component?.className)
        assertEquals("reports", home!!.getStringExtra("fcmExtraKey"))
        val shell = Robolectric.buildActivity(HomeActivity::class.java, home).setup().get()
        // Idling lets the home activity handle its intent and select the tab before the bottom
        // navigation is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.reports_menu, shell.binding.bottomNavigation.selectedItemId)
    }

    @Test
    fun aNotificationWhoseImageFailsToLoadIsShownWithoutItAndOpensTheStartScreen() {
        val service = Robolectric.buildService(FCMHandlerByDortalor::class.java).create().get()
        val data = mapOf<String, Any?>("ik_hp_ntf_title" to "Walk today", "ik_hp_ntf_des" to "5,000 steps to go")
        val extras = Bundle().apply { putString("feature", "reports") }
        val target = Intent(service, StartingActivity::class.java)
        // Ref.ObjectRef matches the parameter type the SDK's constructor takes for the activity
        // name.
        val activityName = Ref.ObjectRef<String?>().apply { element = StartingActivity::class.java.name }

        // onLoadFailed(null) takes the callback's failure path, so the notification is built from
        // the title and description keys alone.
        NotificationImageTarget(service, data, extras, target, activityName).onLoadFailed(null)
        shadowOf(Looper.getMainLooper()).idle()

        val manager = service.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val shown = shadowOf(manager).allNotifications.single()
        assertEquals("Walk today", shown.extras.getString(NotificationCompat.EXTRA_TITLE))
        assertEquals("5,000 steps to go", shown.extras.getString(NotificationCompat.EXTRA_TEXT))
        // savedIntent is the intent the PendingIntent wraps, so its extras show that the feature
        // is passed on to the start screen.
        val opened = shadowOf(shown.contentIntent).savedIntent
        assertEquals(StartingActivity::class.java.name, opened.component?.className)
        assertEquals("reports", opened.getStringExtra("feature"))
    }
}
