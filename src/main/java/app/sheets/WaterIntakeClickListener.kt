/*
 * Handles clicks on the water-intake sheet, with the action number given at construction picking
 * the behaviour. Actions 0 and 1 focus the cup-size or goal field and open the keyboard. Action 2
 * validates both fields, writes goal, cup size, units and the tracking flag to the view model's
 * preferences, refreshes the home fragment's water labels and dismisses the sheet. Action 3 clears
 * HomeFragment's sheet reference and dismisses. Any other action toggles the three unit labels
 * between "fl oz" and "ml". All field reads go through parseInt, so non-numeric text throws.
 */
package app.sheets

import android.util.Log
import android.view.View
import android.widget.EditText
import android.widget.Toast

import com.example.pedometer.bottomsheets.WaterInsertion
import com.example.pedometer.bottomsheets.WaterIntakeSheet
import com.example.pedometer.ui.activities.HomeActivity
import com.example.pedometer.ui.fragments.home.HomeFragment
import com.pedometer.healthandfitness.calorieburner.steptracker.stepcounterapp.R
import kotlin.jvm.internal.DateUtils.Companion.showKeyboard

class WaterIntakeClickListener(private val sheet: WaterIntakeSheet, private val action: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when(action) {
            // The keyboard opens only when the sheet's activity is a HomeActivity; otherwise the
            // click does nothing. Selecting all the text lets the new entry replace the old value.
            0 -> {
                (sheet.requireActivity() as? HomeActivity)?.let {
                    Log.d("FullScreenWaterDialog", "initListeners: inside showKeyboard")
                    sheet.binding.cupEtWaterBs.requestFocus()
                    sheet.binding.cupEtWaterBs.selectAll()
                    showKeyboard(it, sheet.binding.cupEtWaterBs)
                }
            }
            // Same focus-and-keyboard steps as action 0, applied to the goal field instead of the
            // cup field.
            1 -> {
                Log.d("FullScreenWaterDialog", "click: goalEditImg")
                (sheet.requireActivity() as? HomeActivity)?.let {
                    Log.d("FullScreenWaterDialog", "initListeners: inside showKeyboard")
                    sheet.binding.goalEtWaterBs.requestFocus()
                    sheet.binding.goalEtWaterBs.selectAll()
                    showKeyboard(it, sheet.binding.goalEtWaterBs)
                }
            }
            // Checks run in this order: cup present and positive, then goal present, then the cup
            // cap, then cup against goal; the first one that fails shows its toast and nothing is
            // saved. For example, a cup of "-5" parses to -5, fails the positive test and shows
            // "Enter cup size".
            2 -> {
                if (sheet.binding.cupEtWaterBs.text.toString().length != 0
                    && sheet.binding.cupEtWaterBs.text.toString() != "0"
                    && parseInt(sheet.binding.cupEtWaterBs) > 0
                ) {
                    if (sheet.binding.goalEtWaterBs.text.toString().length != 0
                        && sheet.binding.goalEtWaterBs.text.toString() != "0"
                        && parseInt(sheet.binding.cupEtWaterBs) >= 1
                    ) {
                        // The cap is strict, so a cup of 1000 passes and 1001 is rejected.
                        if (parseInt(sheet.binding.cupEtWaterBs) > 1000) {
                            Toast.makeText(
                                sheet.requireContext(),
                                "Cup size must be less than 1000",
                                Toast.LENGTH_SHORT
                            ).show()
                        } else {
                            // With a cup of 2500 and a goal of 2000, this branch shows "Cup size
                            // must be less than goal"; equal values pass.
                            if (parseInt(sheet.binding.cupEtWaterBs) > parseInt(sheet.binding.goalEtWaterBs)) {
                                Toast.makeText(
                                    sheet.requireContext(),
                                    "Cup size must be less than goal",
                                    Toast.LENGTH_SHORT
                                ).show()
                            } else {
                                // The analytics event is logged only when the sheet is attached to
                                // a HomeActivity.
                                if (sheet.activity != null) {
                                    if (sheet.activity is HomeActivity) (sheet.activity as HomeActivity?)!!.logEvent(
                                        "home_drink_water_save"
                                    )
                                }
                                // Stores the goal under "userWaterGoal", the cup under "cupSize"
                                // and the displayed units under "waterUnits", calling apply after
                                // each put.
                                sheet.viewModel.editor.putInt(
                                    "userWaterGoal",
                                    parseInt(sheet.binding.goalEtWaterBs)
                                )
                                sheet.viewModel.editor.apply()
                                sheet.viewModel.editor.putInt(
                                    "cupSize",
                                    parseInt(sheet.binding.cupEtWaterBs)
                                )
                                sheet.viewModel.editor.apply()
                                sheet.viewModel.editor.putString(
                                    "waterUnits",
                                    sheet.binding.unitsTextTertiary.getText().toString()
                                )
                                sheet.viewModel.editor.apply()

                                // The "trackWater" flag mirrors the switch state at the moment of
                                // saving.
                                if (sheet.binding.trackWaterSwitch.isChecked) {
                                    sheet.viewModel.editor.putBoolean("trackWater", true)
                                    sheet.viewModel.editor.apply()
                                } else {
                                    sheet.viewModel.editor.putBoolean("trackWater", false)
                                    sheet.viewModel.editor.apply()
                                }

                                Log.i(
                                    "WATER_TAG",
                                    "waterIntakeSwitch: status " + sheet.viewModel.prefs.getBoolean("trackWater", false))


                                // Only on a mismatch in this comparison are "unitsChanged" set to
                                // true and WaterInsertion called with the sheet's context and the
                                // displayed units.
                                if (sheet.x != sheet.binding.unitsTextTertiary.getText().toString()) {
                                    println("units changed")
                                    sheet.viewModel.editor.putBoolean("unitsChanged", true)
                                    sheet.viewModel.editor.apply()
                                    sheet.preferences.value.WaterInsertion(
                                        sheet.requireContext(),
                                        sheet.binding.unitsTextTertiary.getText().toString()
                                    )
                                }

                                // The home labels are refreshed only when a WaterIntakeSheet
                                // instance is registered. For example, a cup of 250, a goal of
                                // 2000, units "ml" and a stored currentWaterIntake of 750 give
                                // addWaterText "250 ml" and emptyText "<water string>: 750/2000
                                // ml".
                                val listener = WaterIntakeSheet.instance
                                if (listener != null) {
                                    val cup = parseInt(sheet.binding.cupEtWaterBs)
                                    val goal = parseInt(sheet.binding.goalEtWaterBs)
                                    val units = sheet.binding.unitsTextTertiary.getText().toString()
                                    println("waterIntakeListener: $cup, $goal, $units")
                                    val homeFragment: HomeFragment = listener.fragment
                                    val str = "$cup $units"
                                    homeFragment.getBinding().addWaterText.setText(str)
                                    val emptyStr = "${homeFragment.getString(R.string.water)}: ${homeFragment.userPrefs.prefs.getInt("currentWaterIntake", 0)}/${goal} $units"
                                    homeFragment.getBinding().emptyText.setText(emptyStr)
                                }
                                println("units: " + sheet.binding.unitsTextTertiary.getText())

                                sheet.dismiss()
                            }
                        }
                    } else Toast.makeText(
                        sheet.requireContext(),
                        "Enter goal",
                        Toast.LENGTH_SHORT
                    ).show()
                } else Toast.makeText(
                    sheet.requireContext(),
                    "Enter cup size",
                    Toast.LENGTH_SHORT
                ).show()
            }
            // Clearing the static reference before dismissing leaves HomeFragment without a handle
            // to this sheet.
            3 -> {
                HomeFragment.waterIntakeSheet = null
                sheet.dismiss()
            }
            else -> {
                // Unless the tertiary label equals "fl oz", the units switch to "fl oz" with the
                // right-hand switch image; otherwise all three labels become "ml" and the
                // left-hand image is shown.
                if (sheet.binding.unitsTextTertiary.text == "fl oz") {
                    sheet.binding.unitsTextTertiary.setText("ml")
                    sheet.binding.unitsTextSecondary.setText("ml")
                    sheet.binding.unitsText.setText("ml")
                    sheet.binding.increaseButton.setImageResource(R.drawable.switch_left)
                } else {
                    sheet.binding.unitsTextTertiary.setText("fl oz")
                    sheet.binding.unitsTextSecondary.setText("fl oz")
                    sheet.binding.unitsText.setText("fl oz")
                    sheet.binding.increaseButton.setImageResource(R.drawable.switch_right)
                }
            }
        }
    }

    /** The whole number typed in [field]; throws on other text, as the checks before it allow. */
    private fun parseInt(field: EditText): Int = Integer.parseInt(field.text.toString())
}
