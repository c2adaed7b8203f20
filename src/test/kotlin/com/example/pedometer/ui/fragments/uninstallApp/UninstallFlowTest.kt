/*
 * Follows the launcher's uninstall shortcut from end to end. The shortcut's intent is rebuilt from
 * res/xml/shortcuts.xml, and StartingActivity is launched with it and runs until it starts
 * HomeActivity. HomeActivity is then built from that started intent and shows the uninstall
 * screen. The uninstall result screen refuses to continue until a reason is ticked, and then opens
 * the system app-details page for this package. The network is reported online first so the splash
 * proceeds.
 */
package com.example.pedometer.ui.fragments.uninstallApp

import android.content.Intent
import android.content.res.XmlResourceParser
import android.os.Looper
import android.provider.Settings
import android.view.View
import androidx.test.core.app.ApplicationProvider
import com.example.pedometer.ui.activities.HomeActivity
import com.example.pedometer.ui.activities.StartingActivity
import com.example.pedometer.ui.fragments.clickAndIdle
import com.example.pedometer.ui.fragments.closeHomeDatabases
import com.example.pedometer.ui.fragments.currentScreen
import com.example.pedometer.ui.fragments.waitForMain
import com.pedometer.healthandfitness.calorieburner.steptracker.stepcounterapp.R
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import com.example.pedometer.ui.fragments.goOnline

@RunWith(testutil.AppTestRunner::class)
class UninstallFlowTest {
    @After
    fun closeDatabases() = closeHomeDatabases()

    /** The launcher's intent for the uninstall shortcut, with its extra, as res/xml/shortcuts.xml gives it. */
    private fun uninstallShortcut(): Intent {
        val context = ApplicationProvider.getApplicationContext<android.app.Application>()
        val xml = context.resources.getXml(R.xml.shortcuts)
        val android = "http://schemas.android.com/apk/res/android"
        var id: String? = null
        var intent: Intent? = null
        // Walks the XML events in order. The last shortcut id seen tells which shortcut an intent
        // element belongs to, so an intent is built only under the uninstall shortcut, and later
        // extra elements add to it.
        while (xml.next() != XmlResourceParser.END_DOCUMENT) {
            // The end tag of the built intent returns it with all its extras, while a null intent
            // means the uninstall intent has not been reached yet.
            if (xml.eventType == XmlResourceParser.END_TAG && xml.name == "intent" && intent != null) return intent
            if (xml.eventType != XmlResourceParser.START_TAG) continue
            when (xml.name) {
                "shortcut" -> id = xml.getAttributeValue(android, "shortcutId")
                "intent" -> if (id == "uninstall") {
                    intent = Intent(xml.getAttributeValue(android, "action"))
                        .setClassName(xml.getAttributeValue(android, "targetPackage"), xml.getAttributeValue(android, "targetClass"))
                }
                "extra" -> intent?.putExtra(xml.getAttributeValue(android, "name"), xml.getAttributeValue(android, "value"))
            }
        }
        // Reaching the end of the document means no shortcut carried the uninstall id.
        throw AssertionError("no uninstall shortcut")
    }

    @Test
    fun shortcutOpensTheUninstallScreenWhichNeedsAReasonThenOpensTheAppDetails() {
        // Online, so the splash goes on without asking for a connection.
        val context = ApplicationProvider.getApplicationContext<android.app.Application>()
        goOnline()

        // The shortcut intent becomes the activity's launch intent, so the splash sees its action,
        // class and extra.
        val start = Robolectric.buildActivity(StartingActivity::class.java, uninstallShortcut()).setup().get()
        // The splash's progress runs on the main looper's clock, its settings fetch off it.
        waitForMain {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            shadowOf(start).peekNextStartedActivity() != null
        }
        val next = shadowOf(start).nextStartedActivity
        assertEquals(HomeActivity::class.java.name, next.component?.className)

        // Built from the intent the splash started, so whatever it carried reaches HomeActivity.
        val controller = Robolectric.buildActivity(HomeActivity::class.java, next)
        val activity = controller.get().apply { setTheme(R.style.Theme_StepCounter) }
        controller.setup()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.currentScreen() is UninstallFragment)

        clickAndIdle(activity.requireViewById(R.id.tryUnInstall))
        assertTrue(activity.currentScreen() is UninstallResultFragment)

        // No reason ticked: the choice is refused and nothing is opened.
        clickAndIdle(activity.requireViewById(R.id.unInstallll))
        assertEquals("Please select an option above", ShadowToast.getTextOfLatestToast())
        // A null next-started activity means the refused choice opened nothing.
        assertNull(shadowOf(activity).nextStartedActivity)

        // Ticks the second reason, which is enough to let the choice through.
        clickAndIdle(activity.requireViewById<View>(R.id.checkedUnCheckedBtn2))
        clickAndIdle(activity.requireViewById(R.id.unInstallll))
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, opened.action)
        // The data URI names this app's package with the package: scheme that the app-details
        // settings action reads.
        assertEquals("package:" + activity.packageName, opened.dataString)
    }
}
