/*
 * Builds one of three objects for a WaterIntakeSheet, chosen by the integer kind. Kind 0 inflates
 * the water-intake bottom-sheet layout, looks up each expected child in turn and wraps the kept
 * ones in a WaterIntakeSheetBinding; the first missing child aborts with an exception naming its
 * resource. Kind 1 creates AppPreferences and every other kind creates WaterIntakeStore, both from
 * the sheet's context. invoke takes no arguments and returns Any?, so the caller casts the result
 * to the type it expects, and it must run only when the sheet has a context, since requireContext
 * throws IllegalStateException otherwise.
 */
package app.sheets

import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.WaterIntakeSheetBinding
import app.prefs.AppPreferences
import app.repository.WaterIntakeStore
import app.views.ViewFinder as ViewUtils
import com.example.pedometer.bottomsheets.WaterIntakeSheet
import com.google.android.material.button.MaterialButton
import com.dortalor.android.sdk.widgets.IkmWidgetAdView
import com.pedometer.healthandfitness.calorieburner.steptracker.stepcounterapp.R
import kotlin.jvm.internal.Lambda

/**
 * sheet supplies both the layout inflater and the context, and kind selects the product; extending
 * Lambda with arity 0 and Function0 lets an instance be passed wherever a no-argument Kotlin
 * function is expected.
 */
class SheetBindingFactory(val sheet: WaterIntakeSheet, val kind: Int) :
    Lambda<Any?>(0), Function0<Any?> {
    override fun invoke(): Any? {
        when (this.kind) {
            0 -> {
                // A null parent with attachToRoot false returns the view unattached, with no
                // parent layout params applied; its root must be a ConstraintLayout for the cast
                // in the return below.
                val inflated = this.sheet.layoutInflater.inflate(
                    R.layout.water_intake_btm_sheet,
                    null as ViewGroup?,
                    false
                )
                // id is reassigned before every lookup so that, when one fails, it still holds the
                // missing view's ID and the error message after the nesting can name it.
                var id = R.id.adsView
                // Casting to a nullable type makes a missing view yield null instead of throwing,
                // but a view of a different type under this ID would still throw
                // ClassCastException.
                val adsView = ViewUtils.findChildViewById(id, inflated) as IkmWidgetAdView?
                if (adsView != null) {
                    id = R.id.cancel_button_water_bs
                    val cancelB = ViewUtils.findChildViewById(id, inflated) as MaterialButton?
                    if (cancelB != null) {
                        id = R.id.cap_unit_constraint_water_bs
                        // This ConstraintLayout, like the other two below, is only checked for
                        // presence; the layout must contain it, though the binding gets no field
                        // for it.
                        if (ViewUtils.findChildViewById(id, inflated) as ConstraintLayout? != null) {
                            id = R.id.constraintLayout2
                            if (ViewUtils.findChildViewById(id, inflated) as ConstraintLayout? != null) {
                                id = R.id.cup_cap_constraint_water_bs
                                if (ViewUtils.findChildViewById(id, inflated) as ConstraintLayout? != null) {
                                    id = R.id.cup_edit_img
                                    // Views that are both required and kept are held in locals so
                                    // they can be passed to the binding constructor at the end.
                                    val cupEditImg = ViewUtils.findChildViewById(id, inflated) as ImageView?
                                    if (cupEditImg != null) {
                                        id = R.id.cup_et_water_bs
                                        val cupET = ViewUtils.findChildViewById(id, inflated) as EditText?
                                        if (cupET != null) {
                                            id = R.id.drink_water_txt
                                            // drink_water_txt, textView16, textView18, textView21
                                            // and water_intake_info_txt are likewise required but
                                            // not passed to the binding.
                                            if (ViewUtils.findChildViewById(id, inflated) as TextView? != null) {
                                                id = R.id.goal_constraint_water_bs
                                                if (ViewUtils.findChildViewById(id, inflated) as ConstraintLayout? != null) {
                                                    id = R.id.goal_edit_img
                                                    val goalEditImg = ViewUtils.findChildViewById(id, inflated) as ImageView?
                                                    if (goalEditImg != null) {
                                                        id = R.id.goal_et_water_bs
                                                        // The goal and cup inputs are both EditTexts, so
                                                        // their lookups must stay paired with the right IDs;
                                                        // the compiler would not catch a swap.
                                                        val goalET = ViewUtils.findChildViewById(id, inflated) as EditText?
                                                        if (goalET != null) {
                                                            id = R.id.ml_tv_cap_water_bs
                                                            val mlCap = ViewUtils.findChildViewById(id, inflated) as TextView?
                                                            if (mlCap != null) {
                                                                id = R.id.ml_tv_goal_water_bs
                                                                val mlGoal = ViewUtils.findChildViewById(id, inflated) as TextView?
                                                                if (mlGoal != null) {
                                                                    id = R.id.save_button_water_bs
                                                                    val saveB = ViewUtils.findChildViewById(id, inflated) as MaterialButton?
                                                                    if (saveB != null) {
                                                                        id = R.id.textView16
                                                                        if (ViewUtils.findChildViewById(id, inflated) as TextView? != null) {
                                                                            id = R.id.textView18
                                                                            if (ViewUtils.findChildViewById(id, inflated) as TextView? != null) {
                                                                                id = R.id.textView21
                                                                                if (ViewUtils.findChildViewById(id, inflated) as TextView? != null) {
                                                                                    id = R.id.unit_edit_img
                                                                                    val unitEditImg = ViewUtils.findChildViewById(id, inflated) as ImageView?
                                                                                    if (unitEditImg != null) {
                                                                                        id = R.id.unit_tv_water_bs
                                                                                        val unitTv = ViewUtils.findChildViewById(id, inflated) as TextView?
                                                                                        if (unitTv != null) {
                                                                                            id = R.id.water_intake_info_txt
                                                                                            if (ViewUtils.findChildViewById(id, inflated) as TextView? != null) {
                                                                                                id = R.id.water_intake_switch
                                                                                                // The switch is the last required view, and control
                                                                                                // reaches the return only when every lookup above
                                                                                                // has found its view.
                                                                                                val waterIntakeSwitch = ViewUtils.findChildViewById(id, inflated) as SwitchCompat?
                                                                                                if (waterIntakeSwitch != null) {
                                                                                                    // Arguments follow the binding constructor's order,
                                                                                                    // the root first and then twelve child views;
                                                                                                    // swapping two of the same type, such as the
                                                                                                    // EditTexts or the ml TextViews, would still compile
                                                                                                    // but bind the wrong view.
                                                                                                    return WaterIntakeSheetBinding(
                                                                                                        inflated as ConstraintLayout,
                                                                                                        adsView,
                                                                                                        cancelB,
                                                                                                        cupEditImg,
                                                                                                        cupET,
                                                                                                        goalEditImg,
                                                                                                        goalET,
                                                                                                        mlCap,
                                                                                                        mlGoal,
                                                                                                        saveB,
                                                                                                        unitEditImg,
                                                                                                        unitTv,
                                                                                                        waterIntakeSwitch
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
                }
                // Reached from any failed check; getResourceName turns the numeric id into its
                // full package:type/entry name so the message says which view is absent.
                var s: String = StringBuilder().append("Missing required view with ID: ").append(inflated.getResources().getResourceName(id)).
                toString()
                // Throwing here instead of returning means a caller never receives a partially
                // built binding.
                throw NullPointerException(s)
            }
            1 -> {
                val ctx = this.sheet.requireContext()
                // A new AppPreferences is constructed on each invoke, since nothing here caches
                // it.
                return AppPreferences(ctx)
            }
        }
        // Any kind other than 0 or 1 falls through to here, so kind 2 and kind -1 both yield a new
        // WaterIntakeStore.
        val ctx2 = this.sheet.requireContext()
        return WaterIntakeStore(ctx2)
    }
}
