/*
 * The three functions return the same controller. NavHostFragment.findNavController throws
 * IllegalStateException when the fragment has no NavHost above it.
 */
package app.navigation

import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment

/** The NavController of the NavHost that holds a fragment, under the names the screens call. */
object NavigationHelper {
    fun findNavController(fragment: Fragment): NavController = NavHostFragment.findNavController(fragment)

    fun getNavController(fragment: Fragment): NavController = findNavController(fragment)

    fun navController(fragment: Fragment): NavController = findNavController(fragment)
}
