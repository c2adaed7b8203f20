/*
 * The class is a function of OnBackPressedCallback, so it can be passed where a back-press lambda
 * is expected. invoke ignores that callback and uses the fragment's nav controller.
 */
package callbacks

import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import navigation.NavigationHelper

/**
 * The system back press of a settings screen (branch 5 all medals, 6 profile settings, 7 reminder):
 * goes up one destination in the navigation graph.
 */
class BackPressCallback(val fragment: Fragment, val branch: Int) : (OnBackPressedCallback) -> Unit {
    override fun invoke(callback: OnBackPressedCallback) {
        NavigationHelper.findNavController(fragment).navigateUp()
    }
}
