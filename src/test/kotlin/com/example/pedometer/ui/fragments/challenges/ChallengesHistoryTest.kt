/*
 * Robolectric tests of the challenge history screen. Each test stores a completed b1 and a left b3
 * in ChallengesDB, then opens a themed AppCompatActivity on the home graph at the catalogue and
 * taps the history button. After that it drives the ViewPager's tabs. Tab pages are looked up in
 * the activity's support fragment manager. Their contents are read either from the static adapters
 * on AllChallengesFragment, CompleteChallengesFragment and ChallengeHistoryHolder, or from the
 * texts of the laid-out rows. Deletion goes through a long press on a row, the history's clear
 * button and the latest alert dialog, and is checked in both the adapter and the DAO. Lists fill
 * asynchronously, so every check waits with waitForMain instead of asserting at once.
 */
package com.example.pedometer.ui.fragments.challenges

import com.example.pedometer.ui.fragments.waitForMain
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.fragment.NavHostFragment
import app.prefs.ChallengeStatusStore
import app.repository.ChallengeDataHelper
import app.challenges2.ChallengeHistoryHolder
import app.challenges2.CompleteChallengesFragment
import com.example.pedometer.models.ChallengesDataModel
import com.example.pedometer.room.challenges.ChallengesDB
import com.example.pedometer.ui.fragments.openHomeGraphAt
import com.pedometer.healthandfitness.calorieburner.steptracker.stepcounterapp.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowSystemClock
import java.time.Duration

/** The challenge history opens from the catalogue's history button: its tabs list the stored
 *  challenges by status (all, completed, incomplete). */
@RunWith(testutil.AppTestRunner::class)
class ChallengesHistoryTest {
    /**
     * Robolectric's application context, used for the database, the status store and string
     * lookups alike.
     */
    private val context = RuntimeEnvironment.getApplication()

    /**
     * Runs before every test so that no challenge state left by an earlier test changes what the
     * tabs list.
     */
    @Before
    fun noChallengesYet() = noChallengesStarted(context)

    /**
     * Walks the group depth first in child order and collects the text of each visible TextView,
     * so labels of hidden views don't count. For example, a row with a visible "10k Steps" and an
     * invisible "5k Steps" yields only ["10k Steps"]. Other leaf views add nothing.
     */
    private fun ViewGroup.texts(): List<String> = (0 until childCount).flatMap {
        when (val child = getChildAt(it)) {
            is ViewGroup -> child.texts()
            is TextView -> if (child.visibility == View.VISIBLE) listOf(child.text.toString()) else emptyList()
            else -> emptyList()
        }
    }

    /** Stores a completed b1 and a left b3 of this week, then opens the history from the catalogue. */
    private fun openHistoryWithACompletedAndALeftChallenge(): Triple<AppCompatActivity, NavHostFragment, ChallengesHistory> {
        // Both rows share one start date, but their uniqueTimeStamp values differ by one
        // millisecond, which makes b3 the later of the two.
        val now = System.currentTimeMillis()
        // The inserts block on the IO dispatcher, so both rows are stored before the activity is
        // built and the tabs query them.
        runBlocking(Dispatchers.IO) {
            val dao = ChallengesDB.getInstance(context).challengeDataDao()
            dao.insert(ChallengesDataModel(name = "Five_Thousand_Steps_5days_Challenge_B", challengeSteps = "5k Steps",
                challengeDays = "5 Days", challengeType = "beginners", challengeStatus = "Completed", uniqueId = "b1",
                challengeProgressStartDate = now, uniqueTimeStamp = now - 1))
            dao.insert(ChallengesDataModel(name = "Ten_Thousand_Steps_7days_Challenge_B", challengeSteps = "10k Steps",
                challengeDays = "7 Days", challengeType = "beginners", challengeStatus = "Left", uniqueId = "b3",
                challengeProgressStartDate = now, uniqueTimeStamp = now))
        }
        // The theme is set between get() and setup(), that is, before any layout is inflated, so
        // the fragments' views resolve the app theme's attributes.
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        val activity = controller.get().apply { setTheme(R.style.Theme_StepCounter) }
        controller.setup()
        // openHomeGraphAt returns the NavHostFragment whose controller the destination checks use.
        val host = activity.openHomeGraphAt(R.id.challengesFragment)
        // Moves the clock past the tap debounce so that the history button's click is not
        // swallowed.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(5))
        activity.requireViewById<View>(R.id.challenges_history).performClick()
        // Idling the main looper runs the navigation the click posted, so the destination check
        // below can see the history.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.challengesHistory, host.navController.currentDestination?.id)
        // The history shown is the host's primary navigation fragment, which the tests need for
        // its pager and clear button.
        return Triple(activity, host, host.childFragmentManager.primaryNavigationFragment as ChallengesHistory)
    }

    /** The incomplete tab's page (the pager's pages belong to the activity: OnboardingPagerAdapter(requireActivity(), 0)). */
    private fun AppCompatActivity.incompleteTab(history: ChallengesHistory): ChallengeHistoryHolder {
        // Index 2 is the incomplete tab, in the order all, completed, incomplete.
        history.binding.viewPager.currentItem = 2
        // The page is looked up afresh on every call because the pager creates it lazily;
        // singleOrNull gives null until it exists.
        val page = { supportFragmentManager.fragments.filterIsInstance<ChallengeHistoryHolder>().singleOrNull() }
        // Two children means a group header plus the left challenge's row, so the page is only
        // returned once its row is laid out.
        waitForMain { page()?.binding?.listView?.let { it.childCount >= 2 } == true }
        return page()!!
    }

    @Test
    fun completedAndLeftChallengesShowInTheirTabs() {
        val (activity, _, history) = openHistoryWithACompletedAndALeftChallenge()

        // The first tab lists both, each by its own status.
        val all = AllChallengesFragment.allChallengesAdapter
        // The static adapter fills asynchronously. Flattening the children of all groups counts
        // the challenges however they are grouped.
        waitForMain { all.childrenByGroup.values.flatten().size == 2 }
        // Compared as a set because the order of groups and rows is not part of what is checked.
        assertEquals(setOf("b1" to "Completed", "b3" to "Left"),
            all.childrenByGroup.values.flatten().map { it.uniqueId to it.challengeStatus }.toSet())

        // The completed tab lists the completed one.
        history.binding.viewPager.currentItem = 1
        // Switching to index 1 makes the completed page load. Waiting for any child keeps the
        // adapter from being read before it fills.
        waitForMain { CompleteChallengesFragment.adapter.childrenByGroup.values.flatten().isNotEmpty() }
        assertEquals(listOf("b1"), CompleteChallengesFragment.adapter.childrenByGroup.values.flatten().map { it.uniqueId })

        // The incomplete tab shows the left one's row.
        val rows = activity.incompleteTab(history).binding.listView.texts()
        // The left b3 shows its "10k Steps" label together with the incomplete status string, and
        // the completed b1's "5k Steps" is absent.
        assertEquals(true, rows.contains("10k Steps"))
        assertEquals(true, rows.contains(context.getString(R.string.incomplete)))
        assertEquals(false, rows.contains("5k Steps"))
    }

    @Test
    fun aLeftChallengeRestartsFromTheIncompleteTab() {
        val (activity, host, history) = openHistoryWithACompletedAndALeftChallenge()
        // Only a challenge row has a restart button; header rows give null and mapNotNull drops
        // them, so single() also asserts there is exactly one.
        val row = activity.incompleteTab(history).binding.listView
        val restart = (0 until row.childCount).mapNotNull { row.getChildAt(it).findViewById<View>(R.id.restart_btn) }.single()
        restart.performClick()

        // The left b3 starts again from today with its seven days, and its started screen opens.
        waitForMain { host.navController.currentDestination?.id == R.id.startedChallengeFragment }
        // A restart writes Started to the status store and to the stored row alike, and resets the
        // row's progress to "0".
        assertEquals("Started", ChallengeStatusStore(context).getStatus("b3"))
        val helper = ChallengeDataHelper(context)
        assertEquals(listOf("Started" to "0"), runBlocking(Dispatchers.IO) { helper.getChallengesByQuery(context, "b3") }
            .map { it.challengeStatus to it.challengeProgressSteps })
        // The day rows are written after the navigation, so the count is polled; seven days
        // numbered above zero match b3's "7 Days".
        waitForMain { runBlocking(Dispatchers.IO) { helper.getChallengeDays(context, "b3") }.count { it.day > 0 } == 7 }
    }

    @Test
    fun aLongPressedChallengeIsDeletedFromTheIncompleteTab() {
        val (activity, _, history) = openHistoryWithACompletedAndALeftChallenge()
        val tab = activity.incompleteTab(history)
        // The row holding a restart button is b3's; the group header has none.
        val row = tab.binding.listView.let { list -> (0 until list.childCount).map { list.getChildAt(it) }
            .single { it.findViewById<View>(R.id.restart_btn) != null } }
        // The long press puts the row in selection mode, the clear button opens the delete dialog
        // for that selection, and its delete button confirms.
        row.performLongClick()
        history.binding.clearButton.performClick()
        ShadowAlertDialog.getLatestAlertDialog().requireViewById<View>(R.id.delete_button_delete_dialog).performClick()

        // The left b3 leaves ChallengesDB and the tab; the completed b1 stays.
        val dao = ChallengesDB.getInstance(context).challengeDataDao()
        // An empty group count means the tab's list has emptied. The DAO poll after it shows that
        // only b1 is left stored.
        waitForMain { ChallengeHistoryHolder.adapter.groupCount == 0 }
        waitForMain { runBlocking(Dispatchers.IO) { dao.getAllChallenges() }.map { it.uniqueId } == listOf("b1") }
    }

    @Test
    fun cancellingTheDeleteDialogLeavesSelectionMode() {
        val (activity, _, history) = openHistoryWithACompletedAndALeftChallenge()
        val list = activity.incompleteTab(history).binding.listView
        (0 until list.childCount).map { list.getChildAt(it) }.single { it.findViewById<View>(R.id.restart_btn) != null }.performLongClick()
        // The long press switches the static adapter into selection mode, which the dialog's
        // cancel must undo.
        assertEquals(true, ChallengeHistoryHolder.adapter.selectionMode)
        history.binding.clearButton.performClick()
        ShadowAlertDialog.getLatestAlertDialog().requireViewById<View>(R.id.cancel_button_delete_dialog).performClick()

        // The tab leaves selection mode with nothing selected, and b3 stays stored.
        assertEquals(false, ChallengeHistoryHolder.adapter.selectionMode)
        // Cancelling also empties the selection, and both stored challenges remain.
        assertEquals(0, ChallengeHistoryHolder.adapter.selectedItems.size)
        assertEquals(2, runBlocking(Dispatchers.IO) { ChallengesDB.getInstance(context).challengeDataDao().getAllChallenges() }.size)
    }

    /** Lets the main looper's clock run on to the next frame, so a list that got new rows lays them out. */
    private fun frame() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))

    /** Long-presses the row [pick] chooses in [list], then confirms the history's delete dialog. */
    private fun ChallengesHistory.deleteRow(list: ViewGroup, pick: (View) -> Boolean) {
        (0 until list.childCount).map { list.getChildAt(it) }.single(pick).performLongClick()
        // The clear button acts on the current selection, so it has to follow the long press.
        binding.clearButton.performClick()
        ShadowAlertDialog.getLatestAlertDialog().requireViewById<View>(R.id.delete_button_delete_dialog).performClick()
    }

    @Test
    fun longPressedChallengesAreDeletedFromTheCompletedAndAllTabs() {
        val (activity, _, history) = openHistoryWithACompletedAndALeftChallenge()
        val dao = ChallengesDB.getInstance(context).challengeDataDao()
        // Re-queries the stored unique ids on every call so that waitForMain can poll it.
        val stored = { runBlocking(Dispatchers.IO) { dao.getAllChallenges() }.map { it.uniqueId } }
        // The pager's pages belong to the activity's fragment manager, not to the history's child
        // manager.
        val pages = activity.supportFragmentManager

        // Completed tab: the completed b1 goes, and the tab is left empty; the left b3 stays.
        history.binding.viewPager.currentItem = 1
        // A lambda, so the list view is fetched only once the completed page exists.
        val completed = { pages.fragments.filterIsInstance<CompleteChallengesFragment>().single().binding.expandableListView }
        // frame() moves the looper clock on during each poll so that the new rows lay out; two
        // children are the header and b1's row.
        waitForMain { frame(); completed().childCount >= 2 }
        history.deleteRow(completed()) { it.findViewById<View>(R.id.restart_btn) != null }
        // The adapter drops b1 at once, while its removal from the database finishes later and is
        // polled for.
        assertEquals(0, CompleteChallengesFragment.adapter.groupCount)
        waitForMain { stored() == listOf("b3") }

        // All tab, reloaded with the left b3 alone: b3 (the row with a restart button) goes too.
        history.binding.viewPager.currentItem = 0
        val all = { pages.fragments.filterIsInstance<AllChallengesFragment>().single().binding.allChallengesListView }
        // Waits until the all tab has reloaded with b3 alone and a row with a visible restart
        // button is laid out. This is the same condition the pick below uses, so single() finds
        // exactly that row.
        waitForMain { frame(); AllChallengesFragment.allChallengesAdapter.childrenByGroup.values.flatten().map { it.uniqueId } == listOf("b3") && all().let { list -> (0 until list.childCount).any { list.getChildAt(it).findViewById<View>(R.id.restart_btn)?.visibility == View.VISIBLE } } }
        history.deleteRow(all()) { it.findViewById<View>(R.id.restart_btn)?.visibility == View.VISIBLE }
        // The adapter empties immediately, and the store becomes empty afterwards.
        assertEquals(emptyList<String>(), AllChallengesFragment.allChallengesAdapter.childrenByGroup.values.flatten().map { it.uniqueId })
        waitForMain { stored().isEmpty() }
    }
}
