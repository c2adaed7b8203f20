/*
 * Navigation directions that carry one optional challenge model to the started-challenge screen.
 * The navigation controller reads actionId and arguments from it, and equals and hashCode compare
 * only that model, so two instances holding equal models count as the same action.
 */
package app.challenges2

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.example.pedometer.models.ChallengesDataModel
import com.pedometer.healthandfitness.calorieburner.steptracker.stepcounterapp.R
import java.io.Serializable

class ActionChallengesFragmentToStartedChallengeFragment(
    val singleData: ChallengesDataModel?
) : NavDirections {

    override val actionId: Int
        get() = R.id.action_challengesFragment_to_startedChallengeFragment

    override val arguments: Bundle
        get() {
            return Bundle().apply {
                // The bundle type is chosen by checking the model class at runtime, trying
                // Parcelable first and then Serializable. If the class is neither, the bundle is
                // returned empty. A null model is stored as a null entry under the key.
                when {
                    Parcelable::class.java.isAssignableFrom(ChallengesDataModel::class.java) -> {
                        putParcelable("singleData", singleData as Parcelable?)
                    }
                    Serializable::class.java.isAssignableFrom(ChallengesDataModel::class.java) -> {
                        putSerializable("singleData", singleData as Serializable?)
                    }
                }
            }
        }

    /**
     * Matches equals, so a null model hashes to 0.
     */
    override fun hashCode(): Int {
        return singleData?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "ActionChallengesFragmentToStartedChallengeFragment(singleData=${singleData})"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ActionChallengesFragmentToStartedChallengeFragment) return false
        return singleData == other.singleData
    }
}
