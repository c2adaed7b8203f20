/*
 * Builds the health screen's bottom-sheet pieces and runs its button actions, choosing the work by
 * the integer action it was created with. Calling the factory as a function (invoke) can inflate
 * and check one of three sheet layouts into a binding, make a styled BottomSheetDialog, or format
 * the current time. Every other action code falls through to performAction. performAction reads
 * and writes the fragment's state directly: the BMI values sheet fields, the preference helpers,
 * the BMI dialog, the reset dialogs and the range sheet's month labels. The BMI save path checks
 * the entered values, stores them in preferences, computes and shows the BMI, then hands history
 * records to the fragment on a background coroutine. One instance serves one action, so code that
 * needs a second behaviour creates a second factory, as the BMI path does to get the time string.
 */
package app.history

import android.app.AlertDialog
import android.content.SharedPreferences
import android.util.Log
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import app.binding.ActionBarBinding
import app.binding.BmiValuesSheetBinding
import app.binding.ButtonRowBinding
import app.binding.DialogBinding
import app.challenges2.DialogDismissListener
import q1.ReportLambda
import navigation.NavigationHelper
import app.views.ViewLookup
import i9.WindowUtils
import com.example.pedometer.models.BmiHistoryModel
import com.example.pedometer.models.HealthHistoryModel
import com.example.pedometer.ui.activities.HomeActivity
import com.example.pedometer.ui.fragments.health.HealthFragment
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.button.MaterialButton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import com.pedometer.healthandfitness.calorieburner.steptracker.stepcounterapp.R
import java.util.Calendar
import java.util.Date
import kotlinx.coroutines.launch

/**
 * Acts as a zero-argument function returning Any, so callers must cast the result to what their
 * action produces: a view binding for 0, 3 and 7, a BottomSheetDialog for 1, 4 and 8, a String for
 * 2, and Unit for every other code after its side effects have run.
 */
class HealthSheetFactory(
    val fragment: HealthFragment,
    val action: Int
) : () -> Any {

    /**
     * Creates a dialog themed with R.style.SheetDialog using the fragment's context. Every branch
     * builds the same thing, so the result does not depend on which of the actions 1, 4 or 8 asked
     * for it. requireContext throws if the fragment is not attached.
     */
    fun createBottomSheetDialog(): BottomSheetDialog {
        return when (action) {
            1 -> {
                BottomSheetDialog(fragment.requireContext(), R.style.SheetDialog)
            }
            4 -> {
                BottomSheetDialog(fragment.requireContext(), R.style.SheetDialog)
            }
            else -> {
                BottomSheetDialog(fragment.requireContext(), R.style.SheetDialog)
            }
        }
    }

    /**
     * Dispatches on action. Only 0, 1, 2, 3, 4, 7 and 8 are handled here; all other values go
     * through performAction and return Unit. Because of this routing, performAction never sees
     * those seven codes when it is reached through invoke.
     */
    override fun invoke(): Any {
        when (action) {
            0 -> {
                // BMI info sheet binding
                val view = fragment.layoutInflater.inflate(R.layout.bmi_bottom_sheet, null, false)
                // missingId always holds the ID currently being checked. When a lookup returns
                // null, the nesting unwinds to the throw below, which names that ID. For example,
                // if bmi_oc2 is absent, the first two checks pass, missingId is left at bmi_oc2,
                // and the exception names it.
                var missingId = R.id.bmi_n
                // Each view is looked up and cast to its expected widget type. The cast is
                // nullable, so an absent view yields null and stops the chain, but a view of a
                // different type causes a ClassCastException rather than the missing-view message.
                if ((ViewLookup.findChildViewById(R.id.bmi_n, view) as TextView?) != null) {
                    missingId = R.id.bmi_oc1
                    if ((ViewLookup.findChildViewById(R.id.bmi_oc1, view) as TextView?) != null) {
                        missingId = R.id.bmi_oc2
                        if ((ViewLookup.findChildViewById(R.id.bmi_oc2, view) as TextView?) != null) {
                            missingId = R.id.bmi_oc3
                            if ((ViewLookup.findChildViewById(R.id.bmi_oc3, view) as TextView?) != null) {
                                missingId = R.id.bmi_ow
                                if ((ViewLookup.findChildViewById(R.id.bmi_ow, view) as TextView?) != null) {
                                    missingId = R.id.bmi_sv
                                    if ((ViewLookup.findChildViewById(R.id.bmi_sv, view) as TextView?) != null) {
                                        missingId = R.id.bmi_txt_bs
                                        if ((ViewLookup.findChildViewById(R.id.bmi_txt_bs, view) as TextView?) != null) {
                                            missingId = R.id.bmi_uw
                                            if ((ViewLookup.findChildViewById(R.id.bmi_uw, view) as TextView?) != null) {
                                                missingId = R.id.bmi_vsv
                                                if ((ViewLookup.findChildViewById(R.id.bmi_vsv, view) as TextView?) != null) {
                                                    missingId = R.id.n_cl_bs
                                                    if ((ViewLookup.findChildViewById(R.id.n_cl_bs, view) as ConstraintLayout?) != null) {
                                                        missingId = R.id.oc1_cl_bs
                                                        // Only some of the checked views are kept in
                                                        // variables; the text views and the other layouts
                                                        // are verified to exist but not passed on to the
                                                        // binding.
                                                        val oc1Layout: View? = ViewLookup.findChildViewById(R.id.oc1_cl_bs, view)
                                                        if (oc1Layout != null) {
                                                            missingId = R.id.oc2_cl_bs
                                                            val oc2Layout: View? = ViewLookup.findChildViewById(R.id.oc2_cl_bs, view)
                                                            if (oc2Layout != null) {
                                                                missingId = R.id.oc3_cl_bs
                                                                if ((ViewLookup.findChildViewById(R.id.oc3_cl_bs, view) as ConstraintLayout?) != null) {
                                                                    missingId = R.id.ok_btn_bmi
                                                                    // The OK button is the only MaterialButton in this
                                                                    // layout that goes into the binding, so callers
                                                                    // attach its click handling through the returned
                                                                    // object.
                                                                    val okButton = ViewLookup.findChildViewById(R.id.ok_btn_bmi, view) as MaterialButton?
                                                                    if (okButton != null) {
                                                                        missingId = R.id.ow_cl_bs
                                                                        val owLayout: View? = ViewLookup.findChildViewById(R.id.ow_cl_bs, view)
                                                                        if (owLayout != null) {
                                                                            missingId = R.id.sv_cl_bs
                                                                            val svLayout: View? = ViewLookup.findChildViewById(R.id.sv_cl_bs, view)
                                                                            if (svLayout != null) {
                                                                                missingId = R.id.textView17
                                                                                if ((ViewLookup.findChildViewById(R.id.textView17, view) as TextView?) != null) {
                                                                                    missingId = R.id.uw_cl_bs
                                                                                    val uwLayout: View? = ViewLookup.findChildViewById(R.id.uw_cl_bs, view)
                                                                                    if (uwLayout != null) {
                                                                                        missingId = R.id.vsv_cl_bs
                                                                                        val vsvLayout: View? = ViewLookup.findChildViewById(R.id.vsv_cl_bs, view)
                                                                                        if (vsvLayout != null) {
                                                                                            // Reached only when every lookup above succeeded.
                                                                                            // The inflated root must itself be a
                                                                                            // ConstraintLayout, or this cast throws even though
                                                                                            // all the children were found.
                                                                                            return ActionBarBinding(
                                                                                                view as ConstraintLayout,
                                                                                                oc1Layout, oc2Layout, okButton, owLayout, svLayout,
                                                                                                uwLayout, vsvLayout
                                                                                            )
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // getResourceName turns the numeric ID into its package:type/entry name so the
                // message is readable; it throws if the ID has no resource name.
                val resourceName = view.resources.getResourceName(missingId)
                // Raised as a NullPointerException so a layout that lacks any required view fails
                // at binding time instead of returning a half-filled binding.
                throw NullPointerException("Missing required view with ID: $resourceName")
            }
            // Actions 1, 4 and 8 all return the same kind of themed sheet dialog; the caller fills
            // in its content.
            1 -> return createBottomSheetDialog()
            2 -> {
                // Current time as hh:mm AM/PM
                val calendar = Calendar.getInstance()
                // HOUR_OF_DAY runs from 0 to 23 and is folded to a 12-hour value below, while
                // AM_PM decides the suffix on its own.
                val hour = calendar.get(Calendar.HOUR_OF_DAY)
                val minute = calendar.get(Calendar.MINUTE)
                // Calendar.AM covers hours 0 to 11, so 12 through 23 are labelled PM.
                val am_pm = if (calendar.get(Calendar.AM_PM) == Calendar.AM) "AM" else "PM"

                // Only hours above 12 have 12 subtracted. For example, 14:05 gives "02:05 PM",
                // 12:30 gives "12:30 PM", and 00:10 stays "00:10 AM". Both parts are zero-padded
                // to two digits.
                return "${String.format("%02d", if (hour > 12) hour - 12 else hour)}:${String.format("%02d", minute)} $am_pm"
            }
            3 -> {
                // BMI values sheet binding
                val view = fragment.layoutInflater.inflate(R.layout.bmi_values_btm_sheet, null, false)
                // The same missingId scheme as the BMI info sheet: the last ID tried is the one
                // reported if a lookup fails.
                var missingId = R.id.add_btn_bmi_values_sheet
                // The add and cancel buttons are kept for the binding so the caller can wire them,
                // which the caller can do with factories for actions 5 and 6, whose handlers are
                // in performAction.
                val addButton = ViewLookup.findChildViewById(R.id.add_btn_bmi_values_sheet, view) as MaterialButton?
                if (addButton != null) {
                    missingId = R.id.bmi_txt_bmi_values_sheet
                    if ((ViewLookup.findChildViewById(R.id.bmi_txt_bmi_values_sheet, view) as TextView?) != null) {
                        missingId = R.id.cancel_btn_bmi_values_sheet
                        val cancelButton = ViewLookup.findChildViewById(R.id.cancel_btn_bmi_values_sheet, view) as MaterialButton?
                        if (cancelButton != null) {
                            missingId = R.id.change_height_cl_bmi_values_sheet
                            if ((ViewLookup.findChildViewById(R.id.change_height_cl_bmi_values_sheet, view) as ConstraintLayout?) != null) {
                                missingId = R.id.change_weight_cl_bmi_values_sheet
                                if ((ViewLookup.findChildViewById(R.id.change_weight_cl_bmi_values_sheet, view) as ConstraintLayout?) != null) {
                                    missingId = R.id.cm_btn_bmi_values
                                    val cmCheckBox = ViewLookup.findChildViewById(R.id.cm_btn_bmi_values, view) as CheckBox?
                                    if (cmCheckBox != null) {
                                        missingId = R.id.guideline
                                        if ((ViewLookup.findChildViewById(R.id.guideline, view) as Guideline?) != null) {
                                            missingId = R.id.height1_unit_txt
                                            val height1UnitText = ViewLookup.findChildViewById(R.id.height1_unit_txt, view) as TextView?
                                            if (height1UnitText != null) {
                                                missingId = R.id.height1_val_e_txt
                                                val height1Input = ViewLookup.findChildViewById(R.id.height1_val_e_txt, view) as EditText?
                                                if (height1Input != null) {
                                                    missingId = R.id.height2_unit_txt
                                                    val height2UnitText = ViewLookup.findChildViewById(R.id.height2_unit_txt, view) as TextView?
                                                    if (height2UnitText != null) {
                                                        missingId = R.id.height2_val_e_txt
                                                        val height2Input = ViewLookup.findChildViewById(R.id.height2_val_e_txt, view) as EditText?
                                                        if (height2Input != null) {
                                                            missingId = R.id.height_txt_bmi_values_sheet
                                                            if ((ViewLookup.findChildViewById(R.id.height_txt_bmi_values_sheet, view) as TextView?) != null) {
                                                                missingId = R.id.height_unit_txt
                                                                val heightUnitText = ViewLookup.findChildViewById(R.id.height_unit_txt, view) as TextView?
                                                                if (heightUnitText != null) {
                                                                    missingId = R.id.height_val_e_txt
                                                                    val heightInput = ViewLookup.findChildViewById(R.id.height_val_e_txt, view) as EditText?
                                                                    if (heightInput != null) {
                                                                        missingId = R.id.in_btn_bmi_values
                                                                        val inCheckBox = ViewLookup.findChildViewById(R.id.in_btn_bmi_values, view) as CheckBox?
                                                                        if (inCheckBox != null) {
                                                                            missingId = R.id.kg_btn_bmi_values
                                                                            val kgCheckBox = ViewLookup.findChildViewById(R.id.kg_btn_bmi_values, view) as CheckBox?
                                                                            if (kgCheckBox != null) {
                                                                                missingId = R.id.lbs_btn_bmi_values
                                                                                val lbsCheckBox = ViewLookup.findChildViewById(R.id.lbs_btn_bmi_values, view) as CheckBox?
                                                                                if (lbsCheckBox != null) {
                                                                                    missingId = R.id.weight_txt_bmi_values_sheet
                                                                                    if ((ViewLookup.findChildViewById(R.id.weight_txt_bmi_values_sheet, view) as TextView?) != null) {
                                                                                        missingId = R.id.weight_unit_txt
                                                                                        val weightUnitText = ViewLookup.findChildViewById(R.id.weight_unit_txt, view) as TextView?
                                                                                        if (weightUnitText != null) {
                                                                                            missingId = R.id.weight_val_e_txt
                                                                                            val weightInput = ViewLookup.findChildViewById(R.id.weight_val_e_txt, view) as EditText?
                                                                                            if (weightInput != null) {
                                                                                                // Fourteen child views go into the binding in a
                                                                                                // fixed positional order that must match the
                                                                                                // BmiValuesSheetBinding constructor. Swapping two
                                                                                                // views of the same type, such as two EditTexts,
                                                                                                // would still compile but would wire the wrong
                                                                                                // field.
                                                                                                return BmiValuesSheetBinding(
                                                                                                    view as ConstraintLayout,
                                                                                                    addButton, cancelButton, cmCheckBox, height1UnitText, height1Input,
                                                                                                    height2UnitText, height2Input, heightUnitText, heightInput, inCheckBox, kgCheckBox,
                                                                                                    lbsCheckBox, weightUnitText, weightInput
                                                                                                )
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Reached when any required view in the values sheet is absent. The message names
                // the first one missing, in the order the checks appear above.
                val resourceName = view.resources.getResourceName(missingId)
                throw NullPointerException("Missing required view with ID: $resourceName")
            }
            4 -> return createBottomSheetDialog()
            7 -> {
                // Blood pressure info sheet binding
                val view = fragment.layoutInflater.inflate(R.layout.bp_bottom_sheet, null, false)
                // Works the same way as the BMI info sheet, but every child view is only checked
                // for existence; just the root and the OK button reach the binding.
                var missingId = R.id.bp_n
                if ((ViewLookup.findChildViewById(R.id.bp_n, view) as TextView?) != null) {
                    missingId = R.id.bp_oc1
                    if ((ViewLookup.findChildViewById(R.id.bp_oc1, view) as TextView?) != null) {
                        missingId = R.id.bp_ow
                        if ((ViewLookup.findChildViewById(R.id.bp_ow, view) as TextView?) != null) {
                            missingId = R.id.bp_sv
                            if ((ViewLookup.findChildViewById(R.id.bp_sv, view) as TextView?) != null) {
                                missingId = R.id.bp_txt_bs
                                if ((ViewLookup.findChildViewById(R.id.bp_txt_bs, view) as TextView?) != null) {
                                    missingId = R.id.bp_uw
                                    if ((ViewLookup.findChildViewById(R.id.bp_uw, view) as TextView?) != null) {
                                        missingId = R.id.bp_vsv
                                        if ((ViewLookup.findChildViewById(R.id.bp_vsv, view) as TextView?) != null) {
                                            missingId = R.id.elevated_cl_bs
                                            if ((ViewLookup.findChildViewById(R.id.elevated_cl_bs, view) as ConstraintLayout?) != null) {
                                                missingId = R.id.hyp_1_cl_bs
                                                if ((ViewLookup.findChildViewById(R.id.hyp_1_cl_bs, view) as ConstraintLayout?) != null) {
                                                    missingId = R.id.hyp_2_cl_bs
                                                    if ((ViewLookup.findChildViewById(R.id.hyp_2_cl_bs, view) as ConstraintLayout?) != null) {
                                                        missingId = R.id.hyp_crisis_cl_bs
                                                        if ((ViewLookup.findChildViewById(R.id.hyp_crisis_cl_bs, view) as ConstraintLayout?) != null) {
                                                            missingId = R.id.hypo_cl_bs
                                                            if ((ViewLookup.findChildViewById(R.id.hypo_cl_bs, view) as ConstraintLayout?) != null) {
                                                                missingId = R.id.normal_cl_bs
                                                                if ((ViewLookup.findChildViewById(R.id.normal_cl_bs, view) as ConstraintLayout?) != null) {
                                                                    missingId = R.id.ok_btn_bp
                                                                    val okButton = ViewLookup.findChildViewById(R.id.ok_btn_bp, view) as MaterialButton?
                                                                    if (okButton != null) {
                                                                        // Builds a ButtonRowBinding from the root and the
                                                                        // single OK button. The root cast has the same
                                                                        // requirement as above: the layout's top element
                                                                        // must be a ConstraintLayout.
                                                                        return ButtonRowBinding(view as ConstraintLayout, okButton)
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Names the first missing blood-pressure sheet view, in the order of the nested
                // checks.
                val resourceName = view.resources.getResourceName(missingId)
                throw NullPointerException("Missing required view with ID: $resourceName")
            }
            8 -> return createBottomSheetDialog()
            else -> {
                // Side-effect actions run here, and Unit is returned so the function type's Any
                // result is still satisfied.
                performAction()
                return Unit
            }
        }
    }

    /**
     * Runs one side effect per action code: 5 saves BMI values, 6 cancels, 9 navigates, 10 and 11
     * open confirmation dialogs, 12 to 23 set the start month, and 24 onward set the end month.
     * The final else also catches any code not listed, including the ones invoke handles itself,
     * and sets the end month to "Mar".
     */
    fun performAction() {
        when (action) {
            5 -> {
                // BMI values sheet add button
                val eventKey = "BMI_edit_add"
                (fragment.activity as? HomeActivity)?.logEvent(eventKey)
                // The centimetre, feet and inch fields are all read here, whichever height unit is
                // selected, because the check below requires the feet and inch fields to parse
                // even when centimetres are in use.
                val height1 = fragment.bmiValuesSheet.heightCmInput.text.toString()
                val height2 = fragment.bmiValuesSheet.heightFeetInput.text.toString()
                val height3 = fragment.bmiValuesSheet.heightInchInput.text.toString()
                val weight = fragment.bmiValuesSheet.weightInput.text.toString()
                // Feet mode applies only when the centimetre box is unchecked and the feet box is
                // checked. If neither is checked, usesFeet is false and the centimetre field is
                // treated as required.
                val usesFeet = !fragment.bmiValuesSheet.heightCmBtn.isChecked && fragment.bmiValuesSheet.heightFtBtn.isChecked

                // Weight, feet and inches must be whole numbers that fit an Int, and the centimetre
                // field too unless feet are in use. Otherwise the "Please enter values" toast is
                // shown.
                if (weight.toIntOrNull() != null && (usesFeet || height1.toIntOrNull() != null) && height2.toIntOrNull() != null && height3.toIntOrNull() != null) {
                    // The parses here cannot fail, because the condition above already confirmed
                    // each string converts with toIntOrNull.
                    val weightVal = weight.toInt()
                    // In feet mode the centimetre field is never parsed and counts as 0, so it may
                    // be blank or non-numeric without blocking the save.
                    val height1Val = if (usesFeet) 0 else height1.toInt()
                    val height2Val = height2.toInt()
                    val height3Val = height3.toInt()

                    // The centimetre field must be at least 54 unless feet and inches are in use.
                    // Weight must be at least 1 in either unit.
                    if (weightVal < 1 || (!usesFeet && height1Val < 54)) {
                        HealthFragment.showToast(fragment, "Please enter a valid value")
                    } else {
                        // The branch follows the checkboxes, not usesFeet. If neither height box
                        // is checked, no height is stored and the flow goes straight to the weight
                        // check.
                        if (fragment.bmiValuesSheet.heightCmBtn.isChecked) {
                            // Centimetres are accepted from 54 to 270 inclusive. For example, 175
                            // is stored as userDummyHeight with units "cm", while 280 shows the
                            // invalid-height toast and stops.
                            if (height1Val > 270) {
                                HealthFragment.showToast(fragment, "Please enter a valid height")
                                return
                            }
                            // The editor from the preference helper is used with apply, which
                            // writes asynchronously, so the stored values may not be on disk yet
                            // when the BMI is computed below.
                            val editor = fragment.getPreferenceHelper.editor
                            editor.putInt("userDummyHeight", height1Val)
                            editor.apply()
                            fragment.getPreferenceHelper.setDummyHeightUnits("cm")
                        } else if (fragment.bmiValuesSheet.heightFtBtn.isChecked) {
                            // Feet above 8 or inches above 11 are rejected before anything is
                            // written. For example, 5 feet 12 inches stops here.
                            if (height2Val > 8 || height3Val > 11) {
                                HealthFragment.showToast(fragment, "Please enter a valid height")
                                return
                            }
                            val editor = fragment.getPreferenceHelper.editor
                            editor.putInt("userDummyHeightFt", height2Val)
                            editor.putInt("userDummyHeightInch", height3Val)
                            editor.apply()
                            fragment.getPreferenceHelper.setDummyHeightUnits("ft")

                            // A height is accepted only with 1 to 8 feet, and 8 feet must have 0
                            // inches. For example, 8 feet 0 inches passes, 8 feet 1 inch fails,
                            // and 0 feet with any inches fails.
                            if ((height2Val == 8 && height3Val > 0) ||
                                (height2Val == 0 && height3Val == 0) ||
                                (height2Val == 0 && height3Val > 0)) {
                                HealthFragment.showToast(fragment, "Please enter a valid height")
                                return
                            }
                        }

                        // Upper limits depend on the checked weight unit: 500 for kg and 1000 for
                        // lbs. If neither box is checked, no upper limit applies, and the lower
                        // bound of 1 checked earlier still holds.
                        if ((fragment.bmiValuesSheet.weightKgBtn.isChecked && weightVal > 500) ||
                            (fragment.bmiValuesSheet.weightLbsBtn.isChecked && weightVal > 1000)) {
                            HealthFragment.showToast(fragment, "Please enter a valid weight")
                        } else {
                            val editor = fragment.getPreferenceHelper.editor
                            editor.putInt("userDummyWeight", weightVal)
                            editor.apply()
                            // The unit saved with the weight comes from the unit label's text, not
                            // from which checkbox is checked, so the label must be kept in step
                            // with the checkboxes for the two to agree.
                            fragment.getPreferenceHelper.setDummyWeightUnits(fragment.bmiValuesSheet.weightUnitText.text.toString())

                            println("lbs checked: ${fragment.bmiValuesSheet.weightLbsBtn.isChecked}")
                            println("kg checked: ${fragment.bmiValuesSheet.weightKgBtn.isChecked}")

                            // Any state other than lbs checked counts as kg, so an unchecked pair
                            // is computed as kilograms.
                            var weightUnit = if (fragment.bmiValuesSheet.weightLbsBtn.isChecked) "lbs" else "kg"
                            // The feet checkbox selects the feet-and-inches path, labelled "in".
                            // Anything else uses centimetres, even if the centimetre box is also
                            // unchecked.
                            var heightUnit = if (fragment.bmiValuesSheet.heightFtBtn.isChecked) "in" else "cm"

                            // BMI calculation logic
                            if (heightUnit == "in") {
                                // The raw text is read again rather than reusing the parsed
                                // integers, so calculateBmi receives the strings exactly as typed,
                                // for example "5" and "9".
                                val heightFeet = fragment.bmiValuesSheet.heightFeetInput.text.toString()
                                val heightInches = fragment.bmiValuesSheet.heightInchInput.text.toString()
                                val weightInput = fragment.bmiValuesSheet.weightInput.text.toString()
                                Log.d("Debug", "height1: $heightFeet  , height2: $heightInches   , weight: $weightInput")

                                // The feet string goes in the second argument and the inches
                                // string in the third, with heightUnit "in" telling calculateBmi
                                // to combine them.
                                fragment.bmiResult = HealthFragment.calculateBmi(weightInput, heightFeet, heightInches, weightUnit, heightUnit)
                                // The result is stored as the float userBmi in the health
                                // preferences. The cast assumes healthSP.editor is a
                                // SharedPreferences.Editor and throws otherwise.
                                val healthEditor = fragment.healthSP.editor as SharedPreferences.Editor
                                healthEditor.putFloat("userBmi", fragment.bmiResult)
                                healthEditor.apply()
                                // The Float is shown through its default string form, so a value
                                // such as 22.9 appears as stored, with no rounding added here.
                                fragment.binding.bmiCountTxtHealth.text = "${fragment.bmiResult}"
                                // The BMI status display is refreshed from the same value just
                                // stored, widened to Double for showBmiStatus.
                                fragment.showBmiStatus(fragment.bmiResult.toDouble())
                            } else {
                                println("in cm")
                                println("weight and height unit: $weightUnit $heightUnit")
                                // Only the centimetre field is passed, and null takes the place of
                                // inches, since a single metric value describes the height.
                                val heightInCm = fragment.bmiValuesSheet.heightCmInput.text.toString()
                                val weightInput = fragment.bmiValuesSheet.weightInput.text.toString()
                                Log.d("Debug", "height: $heightInCm  , weight: $weightInput")

                                // Like the feet path, the result is written to bmiResult,
                                // persisted as userBmi, shown and classified, so both paths leave
                                // the fragment in the same state.
                                fragment.bmiResult = HealthFragment.calculateBmi(weightInput, heightInCm, null, weightUnit, heightUnit)
                                val healthEditor = fragment.healthSP.editor as SharedPreferences.Editor
                                healthEditor.putFloat("userBmi", fragment.bmiResult)
                                healthEditor.apply()
                                fragment.binding.bmiCountTxtHealth.text = "${fragment.bmiResult}"
                                fragment.showBmiStatus(fragment.bmiResult.toDouble())
                            }

                            // Date/Time
                            val day = kotlin.jvm.internal.DateUtils.getCurrentMonthShortName()
                            // The date label joins the three helper results with spaces in the
                            // order day, month, year, using the variable names as they stand.
                            val month = kotlin.jvm.internal.DateUtils.getTodayDayOfMonth()
                            val year = kotlin.jvm.internal.DateUtils.getCurrentYear()
                            // A second factory with action 2 is used only to reuse the hh:mm AM/PM
                            // formatting from invoke, which is why its result is cast to String.
                            val timeFactory = HealthSheetFactory(fragment, 2)
                            val dateText = "$day $month $year"
                            val timeText = timeFactory.invoke() as String
                            println("date: $dateText time: $timeText")
                            // One timestamp is shared by the BMI entry and the week record so the
                            // two can be matched. uniqueTimeStamp makes its own currentTimeMillis
                            // call and can differ by a few milliseconds.
                            val currentTimeMillis = System.currentTimeMillis()
                            // A one-element list holding this BMI reading, with the BMI stored as
                            // the Float's string form.
                            val bmiList = listOf(
                                BmiHistoryModel(
                                    date = dateText,
                                    bmi = fragment.bmiResult.toString(),
                                    bmiSavedTime = timeText,
                                    timeStamp = currentTimeMillis,
                                    uniqueTimeStamp = System.currentTimeMillis()
                                )
                            )
                            // The first and last labels mark the week's range. The indexing
                            // requires at least one label, or it throws IndexOutOfBoundsException.
                            val daysOfWeek = DefaultValuesProvider.getCurrentWeekLabels()
                            Log.i("week_date", "bmiCalculation: startDate: ${daysOfWeek[0]}, endDate: ${daysOfWeek[daysOfWeek.size - 1]}")

                            // Records the week that holds this reading, so the history can be
                            // grouped by week range.
                            val historyModel = HealthHistoryModel(
                                startDate = daysOfWeek[0],
                                endDate = daysOfWeek[daysOfWeek.size - 1],
                                timeStamp = currentTimeMillis
                            )

                            // Captured before the coroutine starts, so the time passed to
                            // loadBmiHistory is the save moment, not the moment the background
                            // work runs.
                            val currentDateTime = Date(System.currentTimeMillis())
                            // Passed into the coroutine context as its exception handler, so a
                            // failure inside loadBmiHistory goes to it instead of the default
                            // handler.
                            val coroutineExceptionHandler = ReportLambda(19)
                            // loadBmiHistory runs on the Default dispatcher in a fresh scope, and
                            // the dialog is dismissed straight after launch without waiting for
                            // the history update to finish.
                            CoroutineScope(Dispatchers.Default + coroutineExceptionHandler).launch {
                                fragment.loadBmiHistory(currentDateTime, bmiList, historyModel)
                            }

                            // The sheet closes only on this fully valid path. Every rejection
                            // above leaves it open so the user can correct the values.
                            fragment.bmiDialog.dismiss()
                        }
                    }
                } else {
                    // Shown when any required field is empty or not a whole number that fits an
                    // Int, for example "70.5" or a blank inch field.
                    HealthFragment.showToast(fragment, "Please enter values")
                }
            }
            // Cancel just closes the BMI dialog; nothing typed into the sheet is saved.
            6 -> {
                // BMI values sheet cancel button
                fragment.bmiDialog.dismiss()
            }
            // Uses the navigation action from the health menu to the history screen, with no
            // arguments and no navigation options.
            9 -> {
                // Navigate to history fragment
                NavigationHelper.findNavController(fragment).navigate(R.id.action_health_menu_to_historyFragment, null, null)
            }
            // The dialog cannot be dismissed by back press or an outside tap, so one of its two
            // buttons must close it.
            10 -> {
                // Reset confirmation dialog
                (fragment.activity as? HomeActivity)?.logEvent("menu_reset_clicked")
                // The inflated reset layout supplies the root view and the two buttons wired
                // below.
                val dialogView = DialogBinding.inflateResetDialog(fragment.layoutInflater)
                val dialog = AlertDialog.Builder(fragment.requireContext()).setView(dialogView.rootLayout).create()
                dialog.setCancelable(false)
                val window = dialog.window
                if (window != null) {
                    // The background is set only when the dialog has a window, which create has
                    // normally provided by this point.
                    WindowUtils.setWindowBackground(0, window)
                }
                // The primary and secondary buttons get separate listeners. The reset work is
                // attached to the secondary button, with 0 passed to ResetStepsClickListener.
                dialogView.primaryButton.setOnClickListener(DialogDismissListener(dialog, 3))
                dialogView.secondaryButton.setOnClickListener(ResetStepsClickListener(fragment, dialog, 0))
                // show is called last, after the listeners are attached, so no button is ever
                // visible without a handler.
                dialog.show()
            }
            11 -> {
                // Reset functionality
                val dialogView = DialogBinding.inflateTurnOffDialog(fragment.layoutInflater)
                val dialog = AlertDialog.Builder(fragment.requireContext()).setView(dialogView.rootLayout).create()
                dialog.setCancelable(false)
                val window = dialog.window
                if (window != null) {
                    WindowUtils.setWindowBackground(0, window)
                }
                dialogView.primaryButton.setOnClickListener(DialogDismissListener(dialog, 4))
                // Differs from the reset dialog only in the integer given to each listener, so any
                // difference in behaviour lies in those listeners.
                dialogView.secondaryButton.setOnClickListener(ResetStepsClickListener(fragment, dialog, 1))
                dialog.show()
            }
            // Codes 12 to 23 set the start month label in order from "Oct" through "Sep", so code
            // 12 plus n gives the nth month after October.
            12 -> {
                // Starting Date
                println("October")
                // Only the label text changes here; the range is not recomputed in this method.
                fragment.rangeBottomSheet.startMonthRange.text = "Oct"
            }
            13 -> {
                println("November")
                fragment.rangeBottomSheet.startMonthRange.text = "Nov"
            }
            14 -> {
                println("December")
                fragment.rangeBottomSheet.startMonthRange.text = "Dec"
            }
            15 -> {
                println("January")
                fragment.rangeBottomSheet.startMonthRange.text = "Jan"
            }
            16 -> {
                println("February")
                fragment.rangeBottomSheet.startMonthRange.text = "Feb"
            }
            17 -> {
                println("March")
                fragment.rangeBottomSheet.startMonthRange.text = "Mar"
            }
            18 -> {
                println("April")
                fragment.rangeBottomSheet.startMonthRange.text = "Apr"
            }
            19 -> {
                println("May")
                fragment.rangeBottomSheet.startMonthRange.text = "May"
            }
            20 -> {
                println("June")
                fragment.rangeBottomSheet.startMonthRange.text = "Jun"
            }
            21 -> {
                println("July")
                fragment.rangeBottomSheet.startMonthRange.text = "Jul"
            }
            22 -> {
                println("August")
                fragment.rangeBottomSheet.startMonthRange.text = "Aug"
            }
            23 -> {
                println("September")
                fragment.rangeBottomSheet.startMonthRange.text = "Sep"
            }
            // Codes 24 to 28 set the end month label from "Oct" to "Feb"; "Mar" is set by the
            // final else rather than by its own code.
            24 -> {
                // Ending Date
                println("October")
                // Writes to endMonthRange, while codes 12 to 23 write to startMonthRange; the
                // month strings are the same three-letter forms.
                fragment.rangeBottomSheet.endMonthRange.text = "Oct"
            }
            25 -> {
                println("November")
                fragment.rangeBottomSheet.endMonthRange.text = "Nov"
            }
            26 -> {
                println("December")
                fragment.rangeBottomSheet.endMonthRange.text = "Dec"
            }
            27 -> {
                println("January")
                fragment.rangeBottomSheet.endMonthRange.text = "Jan"
            }
            28 -> {
                println("February")
                fragment.rangeBottomSheet.endMonthRange.text = "Feb"
            }
            else -> {
                // Every code not matched above ends here, including negative values and 29 or
                // more, so such a code sets the end month to "Mar".
                println("March")
                fragment.rangeBottomSheet.endMonthRange.text = "Mar"
            }
        }
    }
}
