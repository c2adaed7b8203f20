/*
 * Click listener for the uninstall result screen. Type 0 opens the system app details page for
 * this package, but only when at least one of the three option icons shows the checked drawable;
 * otherwise it asks the user to pick one. Type 1 pops back only while this screen is current, and
 * any other type goes to the home menu.
 */
package app.uninstall

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import com.example.pedometer.ui.fragments.uninstallApp.UninstallResultFragment
import com.pedometer.healthandfitness.calorieburner.steptracker.stepcounterapp.R
import navigation.NavigationHelper

class UninstallResultActionListener(
    val fragment: UninstallResultFragment,
    val type: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (type) {
            0 -> {
                val views = listOf(
                    fragment.getBinding().actionView as AppCompatImageView,
                    fragment.getBinding().mediaView as AppCompatImageView,
                    fragment.getBinding().overlayView as AppCompatImageView
                )

                // The drawables are compared by constant state, because each getDrawable call
                // returns a new object. Matching states mean the icon is showing ic_checked.
                val anyChecked =
                    views.any {
                        it.drawable.constantState == ContextCompat.getDrawable(
                            fragment.requireContext(),
                            R.drawable.ic_checked
                        )?.constantState
                    }

                if (anyChecked) {
                    val packageName: String = fragment.requireActivity().getPackageName()
                    val intent: Intent =
                        Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                            // The package: URI tells the app details settings screen which app to
                            // show.
                            data = Uri.parse("package:$packageName")
                        }
                    fragment.startActivity(intent)
                    Log.d("uninstall_log", "clickListeners: done")
                } else {
                    Toast.makeText(
                        fragment.requireContext(),
                        "Please select an option above",
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }

            1 -> {
                try {
                    // The destination is checked before popping. After a first tap pops this
                    // screen, the current destination changes, so a second tap pops nothing more.
                    val currentDestination = NavigationHelper.findNavController(fragment).currentDestination
                    // Only go back if we are currently on this fragment
                    if (currentDestination != null && currentDestination.id == R.id.uninstallResultFragment) {
                        NavigationHelper.findNavController(fragment).popBackStack()
                    }
                } catch (e: java.lang.IllegalStateException) {
                    // An IllegalStateException or IllegalArgumentException thrown while getting or
                    // using the nav controller is caught and only prints an empty line, so the
                    // click then has no effect.
                    println()
                } catch (e: IllegalArgumentException) {
                    println()
                }
            }

            else -> {
                NavigationHelper.findNavController(fragment)
                    .navigate(R.id.home_menu, null, null)
            }
        }
    }
}
