/*
 * Shows a bottom sheet where the user edits a daily water goal and a cup size and turns water
 * tracking on or off, starting from values read through AppPreferences. The buttons change only
 * the displayed text, and nothing is stored until Save. Save parses both texts and writes derived
 * values chosen by the metric level in "metricLevelPref", along with the raw entered values and
 * the switch state. It then logs an event on a HomeActivity host, dismisses the sheet and notifies
 * the companion instance. A banner is loaded into adsView when the view is created and destroyed
 * in onDestroy, and dismissal clears HomeFragment.waterIntakeSheet.
 */
package com.example.pedometer.bottomsheets

import android.app.Dialog
import android.content.Context.MODE_PRIVATE
import android.content.DialogInterface
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding.WaterIntakeSheetBinding
import app.dispatch.SheetCompanion
import com.example.pedometer.adsByIkem.IkemeAdsManager
import com.example.pedometer.ui.activities.HomeActivity
import com.example.pedometer.ui.fragments.home.HomeFragment
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.pedometer.healthandfitness.calorieburner.steptracker.stepcounterapp.R
import app.prefs.AppPreferences

class WaterIntakeSheet : BottomSheetDialogFragment() {

    /**
     * Inflated lazily on first access, so onCreateView, onViewCreated and onDestroy all use the
     * same binding.
     */
    val binding by lazy { WaterIntakeSheetBinding.inflate(layoutInflater) }
    val viewModel by lazy { AppPreferences(requireContext()) }
    /**
     * This is the Lazy object itself rather than a delegated property, so reads go through
     * preferences.value, and the first read needs an attached activity.
     */
    val preferences = lazy { requireActivity().getSharedPreferences("metricLevelPref", MODE_PRIVATE) }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return BottomSheetDialog(requireContext(), R.style.SheetDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        binding.adsView?.destroyAd()
    }

    /**
     * Holds the units as they were when the view was created, so the save event can show them next
     * to the units read at save time.
     */
    var x = ""
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs on every way out, whether cancel, save or an outside tap, so the static reference
        // in HomeFragment never outlives the sheet.
        HomeFragment.waterIntakeSheet = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        x = viewModel.units
        println("previousUnits: $x")

        // Tracking defaults to off if it was never saved, and the cup size defaults to 100.
        val switchValue = viewModel.prefs.getBoolean("trackWater", false)
        binding.unitsText.text = viewModel.units
        binding.unitsTextSecondary.text = viewModel.units
        binding.unitsTextTertiary.text = viewModel.units
        binding.trackWaterSwitch.isChecked = switchValue
        binding.totalText.text = viewModel.dailyGoal.toString()
        binding.cupSizeText.text = viewModel.prefs.getInt(PREF_KEY_CUP_SIZE_UNITS, 100).toString()

        binding.decreaseButton.setOnClickListener {
            val currentValue = binding.totalText.text.toString().toInt()   // Get current value
            val newValue = currentValue - 500                              // Decrease by 500
            if (newValue < 0) return@setOnClickListener                    // shouldn't go below 0
            binding.totalText.text = newValue.toString()                   // Display updated value
        }

        // Unlike decrease, there is no upper limit here.
        binding.increaseButton.setOnClickListener {
            val currentValue = binding.totalText.text.toString().toInt()
            val newValue = currentValue + 500
            binding.totalText.text = newValue.toString()
        }

        // The cup size only grows, in steps of 50, and this sheet has no control to lower it.
        binding.addButton.setOnClickListener {
            val currentValue = binding.cupSizeText.text.toString().toInt()
            val newValue = currentValue + 50
            binding.cupSizeText.text = newValue.toString()
        }

        binding.cancelButton.setOnClickListener {
            dismiss()
        }

        // Attached after the initial isChecked is set, so the starting text color and button state
        // are not set by this listener.
        binding.trackWaterSwitch.setOnCheckedChangeListener { _, isChecked ->
            binding.cupSizeText.setTextColor(if (isChecked) Color.BLACK else Color.GRAY)
            binding.addButton.setEnableState(isChecked)
        }

        binding.saveButton.setOnClickListener {
            // Text that does not parse is saved as 0.
            val goalValue = binding.totalText.text.toString().toIntOrNull() ?: 0
            val cupSizeValue = binding.cupSizeText.text.toString().toIntOrNull() ?: 0

            when (preferences.value.getInt(METRIC_STEP_LEVEL_PREF_KEY, 1)) {                                    // 1 is Ml or Grams  and     2 is .. Fl oz or .. Poz
                1 -> {
                    viewModel.prefs.saveProperty(PREF_KEY_USER_GOAL, (goalValue / 250.0).toInt().toString())   // converting in to Cups
                    viewModel.prefs.saveProperty("cupSize", cupSizeValue.toString())
                }
                2 -> {
                    // For example, with goalValue 2000 this gives 2000 / 250.0 = 8.0, then 8.0 *
                    // 8.453 = 67.624, which toInt truncates to 67, while level 1 would store 8.
                    // Any other level stores neither key.
                    viewModel.prefs.saveProperty(PREF_KEY_USER_GOAL, ((goalValue / 250.0) * 8.453).toInt().toString())
                    viewModel.prefs.saveProperty("cupSize", ((cupSizeValue / 250.0) * 8.453).toInt().toString())
                }
            }

            // The raw entered values are saved whatever the level, and the cup-size key is the one
            // read back when the sheet opens again.
            viewModel.prefs.saveProperty(PREF_KEY_USER_GOAL_UNITS, goalValue.toString())
            viewModel.prefs.saveProperty(PREF_KEY_CUP_SIZE_UNITS, cupSizeValue.toString())

            viewModel.editor.putBoolean("trackWater", binding.trackWaterSwitch.isChecked).apply()

            // Spaces are removed from the units in the event name, so tracking on with goal 2000
            // gives a name starting "Units_Saved_with_Daily_units_2000_units_".
            if ((activity != null) && (activity is HomeActivity)) {
                (activity as HomeActivity).apply {
                    this@WaterIntakeSheet.binding.trackWaterSwitch.isChecked.let {
                        logEvent(if (it) "Units_Saved_with_Daily_units_${goalValue}_units_${x.replace(" ","")}_water_intake_${viewModel.units.replace(" ","")}" else "Units_Saved_without_Daily_units_${goalValue}_units_${x.replace(" ","")}_water_intake_off")
                    }
                }
            }
            // The sheet is dismissed before the companion is notified, and the null check skips
            // the notice when no instance is set.
            dismiss()
            instance?.onUpdateDataFromDialog(true)
        }
        (activity as? HomeActivity)?.logEvent("home_drink_water_clicked")
        IkemeAdsManager.loadBannerWithScreenKey(this, requireActivity(), binding.adsView, "dialog_drink_water")
    }

    companion object {
        /**
         * Static, so it is shared by every sheet, and it is set outside this class.
         */
        var instance: SheetCompanion? = null
    }
}
