/*
 * Navigation action from the challenges list to the single-challenge screen, carrying an optional
 * challenge model under the "cardData" key. Equality and hashing depend only on cardData, so two
 * actions holding equal models, or both null, are equal.
 */
package app.challenges2

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.example.pedometer.models.ChallengesDataModel
import com.pedometer.healthandfitness.calorieburner.steptracker.stepcounterapp.R
import java.io.Serializable

class ChallengesToSingleChallengeAction(
    cardData: ChallengesDataModel?,
) : NavDirections {
    val cardData: ChallengesDataModel? = cardData

    override val actionId: Int
        get() {
            return R.id.action_challengesFragment_to_singleChallengeFragment
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ChallengesToSingleChallengeAction) return false

        if (cardData != other.cardData) return false

        return true
    }

    override val arguments: Bundle
        get() {
            val result = Bundle()
            // The model type is checked at runtime: Parcelable is tried first and Serializable is
            // the fallback. If the type is neither, the bundle is returned empty, without the
            // argument.
            if (Parcelable::class.java.isAssignableFrom(ChallengesDataModel::class.java)) {
                result.putParcelable("cardData", this.cardData as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(ChallengesDataModel::class.java)) {
                result.putSerializable("cardData", this.cardData as Serializable?)
            }
            return result
        }

    override fun hashCode(): Int {
        // A null cardData hashes to 0, which matches equals treating two null models as equal.
        return cardData?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "ActionChallengesFragmentToSingleChallengeFragment(cardData=$cardData)"
    }
}
