/*
 * Checks the achievements screens reached from the profile tab. Two completed challenges are
 * stored in the challenges database before the activity starts. The achievements screen then shows
 * medal previews for them, the all-medals list shows both rows, and the first row's share button
 * starts a chooser carrying that challenge's text. The controller and activity are fields, so each
 * test instance builds its own activity and themes it before setup.
 */
package com.example.pedometer.ui.fragments.profile

import android.content.Intent
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.example.pedometer.models.CompletedChallengeModel
import com.example.pedometer.room.challenges.ChallengesDB
import com.example.pedometer.ui.activities.HomeActivity
import com.example.pedometer.ui.fragments.clickAndIdle
import com.example.pedometer.ui.fragments.closeHomeDatabases
import com.example.pedometer.ui.fragments.currentScreen
import com.example.pedometer.ui.fragments.openProfileTab
import com.example.pedometer.ui.fragments.waitForMain
import com.pedometer.healthandfitness.calorieburner.steptracker.stepcounterapp.R
import kotlin.concurrent.thread
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

@RunWith(testutil.AppTestRunner::class)
class AchievementsTest {
    private val controller = Robolectric.buildActivity(HomeActivity::class.java)
    private val activity = controller.get().apply { setTheme(R.style.Theme_StepCounter) }

    /**
     * Besides the home databases, the challenges singleton is closed and its instance cleared, so
     * the next getInstance opens a fresh database.
     */
    @After
    fun closeDatabases() {
        closeHomeDatabases()
        ChallengesDB.instance?.close()
        ChallengesDB.instance = null
    }

    @Test
    fun completedChallengesShowAsMedalsAndOneIsShared() {
        // Room rejects main-thread queries by default; join keeps the inserts ahead of setup so
        // the screens read both rows.
        thread {
            val dao = ChallengesDB.getInstance(activity).completedChallengeDao()
            dao.insert(CompletedChallengeModel("Beginner 5 days", "5000", "5", "steps", "Completed", uniqueId = "b1"))
            dao.insert(CompletedChallengeModel("Daily water", "2000", "7", "water", "Completed", uniqueId = "w1"))
        }.join()
        // Setup runs only after seeding, and then the profile tab is opened.
        controller.setup()
        activity.openProfileTab()

        // The hub's achievements row: two medal previews, the first the 5-day beginner medal.
        clickAndIdle(activity.requireViewById(R.id.achievements_cl))
        assertTrue(activity.currentScreen() is AchievementsFragment)
        val first = activity.requireViewById<ImageView>(R.id.medal1_rect_achv)
        // The no-medals text turns GONE once the stored medals are loaded.
        waitForMain { activity.requireViewById<View>(R.id.no_medals_txt).visibility == View.GONE }
        // createdFromResId tells which drawable resource the first preview was made from.
        assertEquals(R.drawable.five_five_begin_medal, shadowOf(first.drawable).createdFromResId)
        assertEquals(View.VISIBLE, activity.requireViewById<View>(R.id.medal2_rect_achv).visibility)

        // All medals, then the first row's share button: a chooser around the challenge's text.
        clickAndIdle(activity.requireViewById(R.id.medals_cl_achv))
        assertTrue(activity.currentScreen() is AllMedalsFragment)
        val list = activity.requireViewById<RecyclerView>(R.id.recycler_view_all_medals)
        // One row for each stored challenge.
        waitForMain { list.childCount == 2 }
        clickAndIdle(list.getChildAt(0).requireViewById<View>(R.id.share_btn))
        // Waits until the share click has started an activity; nextStartedActivity then takes it
        // off the shadow's queue.
        waitForMain { shadowOf(activity).peekNextStartedActivity() != null }
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // getParcelableExtra with only a name is deprecated on newer API levels, hence the
        // suppression.
        @Suppress("DEPRECATION")
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT)!!.contains("Name: Beginner 5 days"))
    }
}
