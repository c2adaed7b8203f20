/*
 * One listener object serves three callbacks and decides how to behave by casting `target`. Only
 * the ruler callback reads `mode`; the chip and navigation callbacks cast `target` directly and
 * throw ClassCastException if it has another type. The chip callback toggles a chip's look and
 * adds or removes its text in the feedback fragment's `pendingUris`. The ruler callback shows the
 * height or weight and writes it into OnboardingFragment's shared fields. The navigation callback
 * builds NavOptions, navigates, and reports whether the selected item became active.
 */
package app.router

import android.app.Activity
import android.util.Log
import android.view.View
import android.view.Menu
import android.view.MenuItem
import androidx.navigation.ActivityNavigator
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.NavDestination.Companion.hierarchy
import androidx.navigation.NavGraph
import androidx.navigation.NavOptions
import app.height.HeightFragment
import com.example.pedometer.ui.fragments.onboarding.OnboardingFragment
import com.example.pedometer.ui.fragments.profile.FeedbackFragment
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.google.android.material.navigation.NavigationBarView
import com.pedometer.healthandfitness.calorieburner.steptracker.stepcounterapp.R
import ruler.RulerValueCallback
import screens.WeightFragment

/**
 * Shared callback object: [mode] selects which listener behaviour applies to [target]. This is the
 * app's half of the merged class (the ruler, the bottom navigation, the feedback chips and the
 * permission and connection results); its library half is LibraryCallbacks, for the
 * libraries it calls. The permission and connection results stand in ScreenResultCallbacks.
 */
class RulerValueListener(val target: Any, val mode: Int) : NavigationBarView.OnItemSelectedListener,
    RulerValueCallback, ChipGroup.OnCheckedChangeListener {

    /** The feedback screen's problem chips (kind 22). */
    override fun onCheckedChanged(group: ChipGroup, checkedId: Int) {
        val fragment = target as FeedbackFragment
        // The nullable cast makes an id with no matching view a no-op instead of a crash.
        val mChip = group.findViewById<View>(checkedId) as Chip?
        if (mChip != null) {
            Log.d("CHIP_TAG", "chip ${mChip.text} is selected: ${mChip.isSelected}")
            // The toggle follows the chip's own `isSelected` flag, not the group's checked state.
            // Each callback flips it: the first call adds a chip's text "X" to `pendingUris`, and
            // the next removes it.
            val selected = mChip.isSelected
            val pendingUris = fragment.pendingUris
            if (selected) {
                mChip.isSelected = false
                mChip.setChipBackgroundColorResource(R.color.emptyColor)
                pendingUris.remove(mChip.text.toString())
            } else {
                mChip.isSelected = true
                mChip.setChipBackgroundColorResource(R.color.primaryColor)
                pendingUris.add(mChip.text.toString())
            }
        }
    }

    override fun onRulerValueChanged(v: Float) {
        when (mode) {
            18 -> {
                val f = (target as HeightFragment)

                // Height is read from `ruleView.currentValue`, not from `v`, and only when the cm
                // button is checked; otherwise nothing changes.
                if (f.binding.cmBtnHeight.isChecked) {
                    f.binding.heightTxtHeight.text = f.formatHeightText(
                        f.binding.ruleView.currentValue.toInt().toString() + " cm"
                    )
                    // The value is truncated, not rounded: 170.6 is stored as 170.
                    OnboardingFragment.heightCm = f.binding.ruleView.currentValue.toInt()
                }

            }

            else -> {
                val f = target as WeightFragment

                // The text shows the raw float while the stored weight is truncated, so 65.5
                // displays "65.5 kg" but stores 65. If neither box is checked, nothing changes.
                if (f.binding.kgCheckBox.isChecked) {
                    OnboardingFragment.weight = v.toInt()
                    f.binding.valueText.text = f.formatWeightText("$v kg")
                    OnboardingFragment.isHeightEnabled = true
                } else if (f.binding.lbsCheckBox.isChecked) {
                    OnboardingFragment.weight = v.toInt()
                    f.binding.valueText.text = f.formatWeightText("$v lbs")
                    OnboardingFragment.isHeightEnabled = false
                }
            }

        }
    }

    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        val v = target as NavController
        val r = NavOptions.Builder()
        r.setLaunchSingleTop(true)
        r.setRestoreState(true)
        val g0 = v.currentDestination
        // Throws if there is no current destination or it has no parent graph.
        val p = g0!!.parent!!

        val k = item.getItemId()
        // Activity destinations take anim resources; all others take animator resources.
        if (p.findNode(k) is ActivityNavigator.Destination) {
            r.setEnterAnim(R.anim.nav_default_enter_anim)
            r.setExitAnim(R.anim.nav_default_exit_anim)
            r.setPopEnterAnim(R.anim.nav_default_pop_enter_anim)
            r.setPopExitAnim(R.anim.nav_default_pop_exit_anim)
        } else {
            r.setEnterAnim(R.animator.nav_default_enter_anim)
            r.setExitAnim(R.animator.nav_default_exit_anim)
            r.setPopEnterAnim(R.animator.nav_default_pop_enter_anim)
            r.setPopExitAnim(R.animator.nav_default_pop_exit_anim)
        }
        // Items without the secondary-category bit in their order pop back to the start
        // destination. It is found by following nested graphs' start ids until a non-graph node
        // remains, popped non-inclusively with state saved.
        if ((item.order and Menu.CATEGORY_SECONDARY) == 0) {
            // Pop up to the start destination of the navigation graph.
            val graph = v.graph
            val startDestination = generateSequence(graph as NavDestination) {
                (it as? NavGraph)?.findNode(it.startDestinationId)
            }.last()
            r.setPopUpTo(startDestination.id, false, true)
        }
        val options = r.build()
        try {
            v.navigate(item.getItemId(), null, options)
            val g01 = v.currentDestination
            // The result is true only if the new destination or one of its parent graphs has the
            // item's id.
            val matches =
                g01 != null &&
                        g01.hierarchy.any { it.id == item.getItemId() }
            return matches
        } catch (e: IllegalArgumentException) {
            // An unreachable destination is logged and reported as not selected.
            val name = NavDestination.getDisplayName(v.context, item.itemId)
            Log.i(
                "NavigationUI", "Ignoring onNavDestinationSelected for MenuItem $name" +
                        " as it cannot be found from the current destination ${v.currentDestination}", e
            )
            return false
        }
    }
}
