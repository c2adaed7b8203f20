/*
 * Builds, on each invoke, the object picked by the index fixed at construction, passing it the
 * held context.
 */
package app.challenge.sync

import android.content.Context
import app.repository.ChallengeDataHelper
import com.moloco.sdk.internal.publisher.s_2
import app.prefs.ChallengeStatusStore
import app.prefs.PreferenceStore

// Creates the dependency selected by index
class DependencyFactory(
    private val context: Context,
    private val index: Int,
) : () -> Any? {
    override fun invoke(): Any? {
        // Any index outside 0 to 2, negatives included, takes the last branch.
        return when (index) {
            0 -> PreferenceStore(context)
            1 -> ChallengeDataHelper(context)
            2 -> ChallengeStatusStore(context)
            else -> s_2.P(context)
        }
    }
}
