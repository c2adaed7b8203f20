/*
 * Packs an optional challenge model into a NavDirections that the navigation controller reads for
 * its action id and argument bundle.
 */
package app.challenges2

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.example.pedometer.models.ChallengesDataModel
import com.pedometer.healthandfitness.calorieburner.steptracker.stepcounterapp.R
import java.io.Serializable

data class ActionSingleChallengeToStarted(val singleData: ChallengesDataModel?) : NavDirections {
        override val actionId: Int
            get() = R.id.action_singleChallengeFragment_to_startedChallengeFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // Each read builds a fresh Bundle. Parcelable is tested first, so a model type
                // that is both goes in as Parcelable. A null model is still stored under
                // "singleData", as a null value.
                if (Parcelable::class.java.isAssignableFrom(ChallengesDataModel::class.java)) {
                    result.putParcelable("singleData", this.singleData as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(ChallengesDataModel::class.java)) {
                    result.putSerializable("singleData", this.singleData as Serializable?)
                }
                return result
            }
    }
