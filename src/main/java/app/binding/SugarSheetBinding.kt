/*
 * Inflates the sugar summary sheet and binds its twelve child views plus the root, so callers get
 * every range field, both buttons and the unit switch as typed, non-null references. The
 * companion's inflate is the only builder here, and it throws before construction if any view is
 * absent, so a built binding never holds a missing view.
 */
package app.binding

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.button.MaterialButton
import com.pedometer.healthandfitness.calorieburner.steptracker.stepcounterapp.R

/** View binding of sugar_summary_sheet: the blood sugar ranges in mg/dL or mmol/L and the unit switch. */
class SugarSheetBinding(
    val root: ConstraintLayout,
    val mgDlFirstField: TextView,
    val mgDlSecondField: TextView,
    val mgDlThirdField: TextView,
    val mgDlFourthField: TextView,
    val mmolFirstField: TextView,
    val mmolSecondField: TextView,
    val mmolThirdField: TextView,
    val mmolFourthField: TextView,
    val sugarCancelButton: MaterialButton,
    val sugarSaveButton: MaterialButton,
    val unitSwitch: ImageView,
    val unitText: TextView,
) {
    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): SugarSheetBinding {
            val root = inflater.inflate(R.layout.sugar_summary_sheet, null, false)
            // T is inferred from each constructor parameter, so a view of the wrong class fails
            // with ClassCastException at that argument, and a missing ID throws with its resource
            // name rather than yielding null.
            fun <T : View> view(id: Int): T = root.findViewById(id)
                ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))
            return SugarSheetBinding(
                root as ConstraintLayout, view(R.id.mg_dl_first_field), view(R.id.mg_dl_second_field),
                view(R.id.mg_dl_third_field), view(R.id.mg_dl_fourth_field), view(R.id.mmol_first_field),
                view(R.id.mmol_second_field), view(R.id.mmol_third_field), view(R.id.mmol_fourth_field),
                view(R.id.sugar_cancel_button), view(R.id.sugar_save_button), view(R.id.unit_switch), view(R.id.unit_text),
            )
        }
    }
}
