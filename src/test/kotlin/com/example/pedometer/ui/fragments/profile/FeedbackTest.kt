/*
 * Drives the profile tab's feedback screen in HomeActivity under Robolectric. A mail app is
 * registered for the send-multiple intent, the screen is opened from the profile hub, and submit
 * is pressed three times. The first press is refused because no problem is chosen, the second
 * because more than six images are attached, and the third starts a mail intent with the chosen
 * problem and the one picked image. The image picker answers through receiveResult, and each
 * refusal is checked both by the latest toast and by no activity having been started.
 */
package com.example.pedometer.ui.fragments.profile

import android.app.Activity
import android.content.ClipData
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import com.example.pedometer.ui.activities.HomeActivity
import com.example.pedometer.ui.fragments.clickAndIdle
import com.example.pedometer.ui.fragments.closeHomeDatabases
import com.example.pedometer.ui.fragments.currentScreen
import com.example.pedometer.ui.fragments.openProfileTab
import com.pedometer.healthandfitness.calorieburner.steptracker.stepcounterapp.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(testutil.AppTestRunner::class)
class FeedbackTest {
    private val controller = Robolectric.buildActivity(HomeActivity::class.java)
    /**
     * The activity is only built, not created, so the theme set here is in place before setup()
     * runs onCreate and inflates the views.
     */
    private val activity = controller.get().apply { setTheme(R.style.Theme_StepCounter) }

    /**
     * Closes the databases HomeActivity opened so they do not carry into the next test.
     */
    @After
    fun closeDatabases() = closeHomeDatabases()

    @Test
    fun feedbackNeedsAProblemAndAtMostSixImagesThenMailsIt() {
        // A mail app that takes the feedback e-mail.
        val mail = ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "mail.app"; name = "mail.app.Compose" } }
        // Registered before setup() so that an intent of this action and type resolves to an
        // activity while the test runs.
        shadowOf(activity.packageManager).addResolveInfoForIntent(Intent(Intent.ACTION_SEND_MULTIPLE).setType("plain/text/images"), mail)
        controller.setup()
        activity.openProfileTab()
        clickAndIdle(activity.requireViewById(R.id.feedback_layout))
        val feedback = activity.currentScreen() as FeedbackFragment

        // Nothing chosen or written: the e-mail is refused.
        clickAndIdle(feedback.binding.submitButton)
        assertEquals("Please select a problem", ShadowToast.getTextOfLatestToast())
        // peekNextStartedActivity leaves the queue as it is, so a later check still sees anything
        // that was started.
        assertNull(shadowOf(activity).peekNextStartedActivity())

        // A problem chip and seven picked images: more than six are refused.
        clickAndIdle(activity.requireViewById(R.id.chip1))
        clickAndIdle(feedback.binding.attachButton)
        // Clicking attach starts the picker for a result, and its intent is kept so the answer is
        // delivered to that same request.
        val pick = shadowOf(activity).nextStartedActivityForResult
        // The picker's answer: an image the list can show (Robolectric decodes no files).
        val image = Uri.parse("android.resource://" + activity.packageName + "/" + R.drawable.five_five_begin_medal)
        // newRawUri holds one item and six more are added, giving seven, which is one over the
        // limit of six.
        val seven = ClipData.newRawUri("images", image).apply { repeat(6) { addItem(ClipData.Item(image)) } }
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, Intent().apply { clipData = seven })
        // Drops whatever the pick left queued, so the next peek sees only what the refused submit
        // might start.
        shadowOf(activity).clearNextStartedActivities()
        clickAndIdle(feedback.binding.submitButton)
        assertEquals("You can attach maximum 6 images", ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(activity).peekNextStartedActivity())

        // A new pick of one image replaces them, then send.
        clickAndIdle(feedback.binding.attachButton)
        // A single image arrives as data rather than as clip data, and the check below shows it
        // replaced the seven rather than being added to them.
        shadowOf(activity).receiveResult(shadowOf(activity).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(image))
        assertEquals(listOf(image), feedback.lazyAttachmentAdapter.value.images.map { it.image })
        clickAndIdle(feedback.binding.submitButton)

        // nextStartedActivity takes the intent off the queue.
        val email = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_SEND_MULTIPLE, email.action)
        assertEquals(listOf("feedback@app.example"), email.getStringArrayExtra(Intent.EXTRA_EMAIL)!!.toList())
        // Only chip1 was ticked and nothing was typed, so the text holds that chip's label and an
        // empty description line.
        assertEquals("Problems: Steps not counted\nDescription: \n", email.getStringExtra(Intent.EXTRA_TEXT))
        @Suppress("DEPRECATION")
        assertEquals(listOf(image), email.getParcelableArrayListExtra<Uri>(Intent.EXTRA_STREAM))
    }
}
