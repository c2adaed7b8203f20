/*
 * Opens the challenges screen from the home graph and checks how it reads ChallengesDB. Started
 * rows become ongoing cards, and the screen derives each card's progress text and stored status
 * from its progress and end date. Catalogue cards open the details, started or completed screen
 * according to the status kept in ChallengeStatusStore. Before each test the tables, the statuses
 * of the cards used and the debounce clock are reset. Rows are written and read on the IO
 * dispatcher through ChallengeDataHelper.
 */
package com.example.pedometer.ui.fragments.challenges

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import androidx.navigation.Navigation
import androidx.navigation.fragment.NavHostFragment
import app.prefs.ChallengeStatusStore
import data.ChallengeDataRepository
import androidx.recyclerview.widget.RecyclerView
import app.repository.ChallengeDataHelper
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
import org.robolectric.shadows.ShadowSystemClock
import java.time.Duration
import java.util.concurrent.TimeUnit

/** The challenges tab: the catalogue with the ongoing challenges read from ChallengesDB. */
@RunWith(testutil.AppTestRunner::class)
class ChallengesCatalogueTest {
    private val context = RuntimeEnvironment.getApplication()
    private val helper = ChallengeDataHelper(context)
    /**
     * One day in milliseconds, 86,400,000, used to place start and end dates around now.
     */
    private val day = TimeUnit.DAYS.toMillis(1)

    @Before
    fun noChallengesYet() = runBlocking(Dispatchers.IO) {
        ChallengesDB.getInstance(context).clearAllTables()
        listOf("b1", "p4", "p5").forEach { ChallengeStatusStore(context).putStatus(it, null) }
        // The catalogue's taps share one debounce clock, which an earlier test in this process may have left ahead.
        ChallengeDataRepository.lastClickTime = 0L
    }

    /**
     * A Started row of a 5 Days challenge that began six days ago. Progress is a string, and the
     * end date is chosen by the caller.
     */
    private fun started(name: String, uniqueId: String, progress: String, endDate: Long) = ChallengesDataModel(
        name, null, "5 Days", "water", "Started", progress,
        System.currentTimeMillis() - 6 * day, endDate, uniqueId,
    )

    /**
     * Inserts on the IO dispatcher, since Room refuses the main thread.
     */
    private fun store(vararg challenges: ChallengesDataModel) = runBlocking(Dispatchers.IO) {
        challenges.forEach { helper.insertChallengeData(context, it) }
    }

    private fun statusOf(uniqueId: String) = runBlocking(Dispatchers.IO) {
        // single() fails unless exactly one row carries the id.
        helper.getChallengesByQuery(context, uniqueId).single().challengeStatus
    }

    private fun openCatalogue(): RecyclerView {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        val activity = controller.get().apply { setTheme(R.style.Theme_StepCounter) }
        controller.setup()
        activity.openHomeGraphAt(R.id.challengesFragment)
        shadowOf(Looper.getMainLooper()).idle()
        // Each test here stores rows before opening, and ongoing_img must then be hidden.
        assertEquals(View.GONE, activity.requireViewById<View>(R.id.ongoing_img).visibility)
        return activity.requireViewById(R.id.ongoing_challenges_rv)
    }

    /**
     * Reads a text view from the card bound at a position. The !! fails if that position has not
     * been laid out.
     */
    private fun RecyclerView.card(position: Int, id: Int) =
        findViewHolderForAdapterPosition(position)!!.itemView.requireViewById<TextView>(id).text.toString()

    @Test
    fun aStartedChallengeIsListedAsOngoingWithItsTitleAndProgress() {
        // Its end is a day away, so the challenge is still running.
        store(started("The_No_Soda_Challenge", "w2", "3", System.currentTimeMillis() + day))

        val ongoing = openCatalogue()

        assertEquals(1, ongoing.adapter!!.itemCount)
        assertEquals(context.getString(R.string.no_soda_challenge), ongoing.card(0, R.id.top_txt_challenge_card))
        // Progress 3 of the 5 days gives 3 / 5 = 60%.
        assertEquals("60% completed", ongoing.card(0, R.id.progress_txt_challenge_card))
        assertEquals("Started", statusOf("w2"))
    }

    @Test
    fun aChallengeEndsCompletedAtItsGoalAndFailedWhenItsEndDatePassesShortOfIt() {
        // Cards follow insertion order: w3 at position 0, w4 at 1.
        store(
            started("The_One_Glass_Before_Meals_Challenge", "w3", "5", System.currentTimeMillis() + day),
            started("The_Herbal_Tea_Challenge", "w4", "2", System.currentTimeMillis() - day),
        )

        val ongoing = openCatalogue()

        // w3 has reached 5 of 5 before its end, so it reads Completed.
        assertEquals("Completed", ongoing.card(0, R.id.progress_txt_challenge_card))
        assertEquals("Failed", ongoing.card(1, R.id.progress_txt_challenge_card))
        assertEquals("Completed", statusOf("w3"))
        // w4 has 2 of 5 with its end a day past. It is shown as Failed but stored as Left.
        assertEquals("Left", statusOf("w4"))
    }

    @Test
    fun aChallengeItsCardMarksCompletedBeforeItsEndOpensTheCompletedScreen() {
        // 5,300 of the 5k challenge's steps, two days before its end.
        store(ChallengesDataModel("Five_Thousand_Steps_5days_Challenge_B", "5k Steps", "5 Days", "beginners", "Started", "5300",
            System.currentTimeMillis() - 3 * day, System.currentTimeMillis() + 2 * day, "b1"))
        // The catalogue card's route depends on this store, not on the row.
        ChallengeStatusStore(context).putStatus("b1", "Started")

        val ongoing = openCatalogue()
        // 5,300 steps is at least the 5k goal, so the card is completed two days early.
        assertEquals("Completed", ongoing.card(0, R.id.progress_txt_challenge_card))
        assertEquals("Completed", statusOf("b1"))

        // The catalogue's b1 card now opens the completed screen.
        val card = ongoing.rootView.requireViewById<View>(R.id.beginner_card1)
        // The catalogue card shares the nav controller of the graph hosted below it.
        val navController = Navigation.findNavController(card)
        // Moves past the debounce window before the tap.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(5))
        card.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.completedChallengeFragment, navController.currentDestination?.id)
    }

    @Test
    fun aCardOpensItsChallengeByItsStoredStatusWithTheCardsData() {
        // These statuses exist only in the store, with no rows in the database.
        ChallengeStatusStore(context).putStatus("p4", "Completed")
        ChallengeStatusStore(context).putStatus("p5", "Started")
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        val activity = controller.get().apply { setTheme(R.style.Theme_StepCounter) }
        // Screens whose class is missing stand as plain pages.
        activity.supportFragmentManager.fragmentFactory = object : FragmentFactory() {
            // Class.forName with false loads the class without initializing it, only to see
            // whether it exists.
            override fun instantiate(classLoader: ClassLoader, className: String): Fragment =
                if (runCatching { Class.forName(className, false, classLoader) }.isFailure) Fragment()
                else super.instantiate(classLoader, className)
        }
        controller.setup()
        val host: NavHostFragment = activity.openHomeGraphAt(R.id.challengesFragment)
        val navController = host.navController

        // Each tap moves the clock 2 s past the debounce, reads the destination it reached, then
        // pops back so the next tap starts from the catalogue again.
        fun tap(card: Int): androidx.navigation.NavBackStackEntry {
            ShadowSystemClock.advanceBy(Duration.ofSeconds(2))
            activity.requireViewById<View>(card).performClick()
            shadowOf(Looper.getMainLooper()).idle()
            // The entry is kept before the pop, so its destination and arguments stay readable.
            return navController.currentBackStackEntry!!.also { navController.popBackStack(); shadowOf(Looper.getMainLooper()).idle() }
        }

        // b1 has no stored status, so its card opens the details screen.
        val details = tap(R.id.beginner_card1)
        assertEquals(R.id.singleChallengeFragment, details.destination.id)
        val card = details.arguments!!.getSerializable("cardData") as ChallengesDataModel
        // The card's own data comes with status Not Started.
        assertEquals(listOf("b1", "5k Steps", "5 Days", "Not Started"),
            listOf(card.uniqueId, card.challengeSteps, card.challengeDays, card.challengeStatus))

        val completed = tap(R.id.pro_card4)
        assertEquals(R.id.completedChallengeFragment, completed.destination.id)
        // The completed screen gets only the unique id as a string argument.
        assertEquals("p4", completed.arguments!!.getString("uniqueId_s_to_c"))

        val started = tap(R.id.pro_card5)
        assertEquals(R.id.startedChallengeFragment, started.destination.id)
        // The started screen gets the whole model, with status Started.
        assertEquals("Started", (started.arguments!!.getSerializable("singleData") as ChallengesDataModel).challengeStatus)
    }
}
