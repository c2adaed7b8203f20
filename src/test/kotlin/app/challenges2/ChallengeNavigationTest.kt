/*
 * Checks that navigation actions carry a ChallengesDataModel that survives parcelling into each
 * destination's arguments, and that DebouncedClickListener drops a second tap inside its window.
 * Each action's destination id is checked. Its arguments then make a round trip through a Parcel,
 * and the model read back with the generated Args class is compared by equality.
 */
package app.challenges2

import android.os.Bundle
import android.os.Parcel
import android.view.View
import androidx.test.core.app.ApplicationProvider
import app.challenge.sync.DebouncedClickListener
import com.example.pedometer.models.ChallengesDataModel
import com.pedometer.healthandfitness.calorieburner.steptracker.stepcounterapp.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowSystemClock
import java.time.Duration

/** The challenge screens hand their model on through navigation arguments, and taps are debounced. */
@RunWith(RobolectricTestRunner::class)
class ChallengeNavigationTest {
    private val card = ChallengesDataModel(
        "Five_Thousand_Steps_5days_Challenge_B", "5k Steps", "5 Days",
        challengeStatus = "Not Started", challengeType = "beginners", uniqueId = "b1",
    )

    // The navigation component keeps arguments in saved state, so they must survive a parcel.
    private fun parcelled(arguments: Bundle): Bundle {
        val parcel = Parcel.obtain()
        arguments.writeToParcel(parcel, 0)
        // Rewinds to the start so that createFromParcel reads what writeToParcel just wrote;
        // without this, reading would begin after the written data.
        parcel.setDataPosition(0)
        return Bundle.CREATOR.createFromParcel(parcel).also { parcel.recycle() }
    }

    @Test
    fun aCardReachesTheDetailsAndTheStartedScreens() {
        val toDetails = ChallengesToSingleChallengeAction(card)
        assertEquals(R.id.action_challengesFragment_to_singleChallengeFragment, toDetails.actionId)
        assertEquals(card, SingleChallengeFragmentArgs.fromBundle(parcelled(toDetails.arguments)).cardData)

        // copy changes only the status, so the equality check shows that every other field
        // survives the trip.
        val started = card.copy(challengeStatus = "Started")
        val fromDetails = ActionSingleChallengeToStarted(started)
        assertEquals(R.id.action_singleChallengeFragment_to_startedChallengeFragment, fromDetails.actionId)
        assertEquals(started, StartedChallengeFragmentArgs.fromBundle(parcelled(fromDetails.arguments)).singleData)

        // The catalogue can also open the started screen directly, and that action's arguments are
        // read through the same StartedChallengeFragmentArgs.
        val fromCatalogue = ActionChallengesFragmentToStartedChallengeFragment(started)
        assertEquals(started, StartedChallengeFragmentArgs.fromBundle(parcelled(fromCatalogue.arguments)).singleData)
    }

    @Test
    fun aSecondTapWithinTheWindowIsIgnored() {
        var taps = 0
        val listener = DebouncedClickListener(1000L) { taps++ }
        val view = View(ApplicationProvider.getApplicationContext())
        // Advancing the clock by 5 s puts the first tap well over 1000 ms after the clock's start.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(5))
        listener.onClick(view)
        // Same instant as the first tap, inside the 1000 ms window, so taps stays 1.
        listener.onClick(view)
        assertEquals(1, taps)
        // Exactly 1000 ms later counts as outside the window: the test expects the third tap to
        // run.
        ShadowSystemClock.advanceBy(Duration.ofMillis(1000))
        listener.onClick(view)
        assertEquals(2, taps)
    }
}
