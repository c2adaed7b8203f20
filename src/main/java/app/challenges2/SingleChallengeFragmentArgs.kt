/*
 * Rebuilds the single-challenge screen's navigation arguments from a Bundle, leaving cardData null
 * when the "cardData" key is absent.
 */
package app.challenges2

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.example.pedometer.models.ChallengesDataModel
import java.io.Serializable

data class SingleChallengeFragmentArgs(
    val cardData: ChallengesDataModel? = null
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SingleChallengeFragmentArgs {
            // The class loader is set so the stored model object can be read back from the bundle.
            bundle.setClassLoader(SingleChallengeFragmentArgs::class.java.classLoader)
            val cardData: ChallengesDataModel?
            if (bundle.containsKey("cardData")) {
                // Reading only goes ahead if the model type is Parcelable or Serializable;
                // otherwise an UnsupportedOperationException is thrown.
                if (!Parcelable::class.java.isAssignableFrom(ChallengesDataModel::class.java) && !Serializable::class.java.isAssignableFrom(
                        ChallengesDataModel::class.java
                    )
                ) {
                    throw UnsupportedOperationException(ChallengesDataModel::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }

                // A stored value of some other type makes this cast throw a ClassCastException.
                cardData = bundle.get("cardData") as ChallengesDataModel?
            } else {
                cardData = null
            }

            return SingleChallengeFragmentArgs(cardData)
        }
    }
}
