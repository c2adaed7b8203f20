/*
 * Rebuilds the started-challenge screen's single optional ChallengesDataModel argument from a
 * navigation Bundle.
 */
package app.challenges2

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.example.pedometer.models.ChallengesDataModel
import java.io.Serializable

data class StartedChallengeFragmentArgs(val singleData: ChallengesDataModel?) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): StartedChallengeFragmentArgs {
            // Setting the class loader lets the stored model object be unmarshalled with the app's
            // own classes.
            bundle.classLoader = StartedChallengeFragmentArgs::class.java.classLoader
            // An absent "singleData" key gives a null argument instead of an error.
            val __singleData: ChallengesDataModel? = if (bundle.containsKey("singleData")) {
                // This is checked at runtime, and a model that is neither Parcelable nor
                // Serializable makes the call throw.
                if (Parcelable::class.java.isAssignableFrom(ChallengesDataModel::class.java) ||
                    Serializable::class.java.isAssignableFrom(ChallengesDataModel::class.java)
                ) {
                    // The nullable cast lets a stored null through, while a value of another type
                    // throws ClassCastException.
                    bundle.get("singleData") as ChallengesDataModel?
                } else {
                    throw UnsupportedOperationException(
                        ChallengesDataModel::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
            } else null
            return StartedChallengeFragmentArgs(singleData = __singleData)
        }
    }
}
