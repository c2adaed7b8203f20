/*
 * Inflates the second onboarding layout and wraps its root and its next text in a binding.
 */
package databinding

import android.view.LayoutInflater
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.pedometer.healthandfitness.calorieburner.steptracker.stepcounterapp.R

/** Views of the second onboarding screen (fragment_onboarding_two): its root and its next text. */
class OnboardingTwoBinding(val root: ConstraintLayout, val textView: TextView) {
    companion object {
        fun inflate(inflater: LayoutInflater): OnboardingTwoBinding {
            // Inflated with no parent and not attached, so the caller must add root to a container
            // itself; the cast throws if the layout's root is not a ConstraintLayout.
            val root = inflater.inflate(R.layout.fragment_onboarding_two, null, false) as ConstraintLayout
            // requireViewById throws if next_tv is missing, rather than returning null.
            return OnboardingTwoBinding(root, root.requireViewById(R.id.next_tv))
        }
    }
}
