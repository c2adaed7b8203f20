/*
 * Handles clicks on a StartedChallengeFragment with an action code that is fixed when the listener
 * is built. The codes come in repeating groups: 0, 4 and 8 bind texts and open the bottom sheet;
 * 1, 5 and 9 run the back-press handling; 2, 6 and 10 dismiss the sheet. Codes 3, 7 and any other
 * value pop back to challengesFragment.
 */
package app.challenges2

import android.view.View
import com.example.pedometer.ui.fragments.challenges.StartedChallengeFragment
import com.pedometer.healthandfitness.calorieburner.steptracker.stepcounterapp.R
import navigation.NavigationHelper

class StartedChallengeClickListener3(
    private val fragment: StartedChallengeFragment,
    private val action: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        with(fragment) {
            when (action) {
                // Texts are bound before the sheet is shown, so the sheet opens with its content
                // already filled in.
                0 -> { bindChallengeTexts(); showBottomSheet() }
                1 -> { handleBackPress() }
                2 -> { bottomSheet.value.dismiss() }
                // The destination is not inclusive, so challengesFragment stays on the stack.
                // Here, unlike the else branch, a navigation exception is not caught.
                3 -> { NavigationHelper.findNavController(this).popBackStack(R.id.challengesFragment, false) }
                4 -> { bindChallengeTexts();showBottomSheet() }
                5 -> { handleBackPress() }
                6 -> { bottomSheet.value.dismiss() }
                7 -> { NavigationHelper.findNavController(this).popBackStack(R.id.challengesFragment, false) }
                8 -> { bindChallengeTexts();showBottomSheet() }
                9 -> { handleBackPress() }
                10 -> { bottomSheet.value.dismiss() }
                else -> {
                    // Navigation failures here are only printed; the click then has no further
                    // effect.
                    try {
                        NavigationHelper.findNavController(this).popBackStack(R.id.challengesFragment, false)
                    } catch (e: IllegalStateException) {
                        println("IllegalStateException: $e")
                    } catch (e: IllegalArgumentException) {
                        println("IllegalArgumentException: $e")
                    }
                }
            }
        }
    }

}
