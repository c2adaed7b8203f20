/*
 * Navigation directions from the failed-challenge screen to the started-challenge screen, carrying
 * one optional ChallengesDataModel. The navigation library reads actionId and arguments. Equality,
 * hash and string forms depend only on singleData, so two actions with equal data are equal.
 */
package app.challenges2

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.example.pedometer.models.ChallengesDataModel
import com.pedometer.healthandfitness.calorieburner.steptracker.stepcounterapp.R
import java.io.Serializable

class FailedToStartedChallengeAction(
    val singleData: ChallengesDataModel?
) : NavDirections {
    override val actionId = R.id.action_failedChallengeFragment_to_startedChallengeFragment
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FailedToStartedChallengeAction) return false
        if (singleData != other.singleData) return false
        return true
    }


    override val arguments: Bundle
        get() {
            val result = Bundle()
            // Chooses how to store the data by checking at runtime which interface
            // ChallengesDataModel implements, trying Parcelable first. If it implements neither,
            // the returned Bundle has no singleData entry at all.
            if (Parcelable::class.java.isAssignableFrom(ChallengesDataModel::class.java)) {
                result.putParcelable("singleData", singleData as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(ChallengesDataModel::class.java)) {
                result.putSerializable("singleData", singleData as Serializable?)
            }
            return result
        }

    /**
     * A null singleData hashes to 0 through Kotlin's nullable hashCode, which agrees with equals
     * treating two null-data actions as equal.
     */
    override fun hashCode(): Int = singleData.hashCode()

    override fun toString(): String = "ActionFailedChallengeFragmentToStartedChallengeFragment(singleData=$singleData)"
}
