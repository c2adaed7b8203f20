/*
 * Packs one challenge as navigation directions for the started-challenge screen. The action id is
 * fixed, and the arguments getter stores the challenge under "singleData". Equality, hash and text
 * all depend only on the challenge.
 */
package app.dispatch

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.example.pedometer.models.ChallengesDataModel
import com.pedometer.healthandfitness.calorieburner.steptracker.stepcounterapp.R
import java.io.Serializable

data class ChallengeNavArgs(val challenge: ChallengesDataModel?): NavDirections {

	override val actionId: Int
		get() {
			return R.id.action_home_menu_to_startedChallengeFragment
		}

	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is ChallengeNavArgs) return false

		if (challenge != other.challenge) return false

		return true
	}

    override val arguments: Bundle
        get() {
			// Each read builds a new Bundle, so a caller can add its own entries without changing
			// what later reads return.
			val result = Bundle()
			// The model class is checked, not the value, so a null challenge is still stored under
			// the key. If the class is neither Parcelable nor Serializable, the bundle comes back
			// empty.
			if (Parcelable::class.java.isAssignableFrom(ChallengesDataModel::class.java)) {
				result.putParcelable("singleData", challenge as Parcelable?)
			} else if (Serializable::class.java.isAssignableFrom(ChallengesDataModel::class.java)) {
				result.putSerializable("singleData", challenge as Serializable?)
			}
			return result
        }

	override fun toString(): String {
		return "ActionHomeMenuToStartedChallengeFragment(singleData=$challenge)"
	}

	override fun hashCode(): Int {
		return challenge?.hashCode() ?: 0
	}
}
