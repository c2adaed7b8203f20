/*
 * Holds typed references to the add-weight sheet's views so callers read fields instead of
 * searching by id. inflate builds the layout without attaching it and optionally adds it to the
 * parent. It then resolves each required id in turn and passes the views to the constructor in
 * declaration order. The first absent id aborts with an exception naming its resource.
 */
package app.binding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.button.MaterialButton
import com.pedometer.healthandfitness.calorieburner.steptracker.stepcounterapp.R

/** View binding of add_weight_sheet: one field per view id that the weight sheet reads. */
class AddWeightSheetBinding(
    val root: ConstraintLayout,
    val addBtnAddWeightSheet: MaterialButton,
    val amPmBs: ConstraintLayout,
    val amPmSwitchImg: ImageView,
    val backImgAddWeightSheet: ImageView,
    val bottomClAddWeightSheet: ConstraintLayout,
    val cancelBtnAddWeightSheet: MaterialButton,
    val dateTimeClAddWeight: ConstraintLayout,
    val dayDateTimeWeight: EditText,
    val end2TimeClBs: ConstraintLayout,
    val endAmPmBs: ConstraintLayout,
    val finalDateTimeTxtAddWeightSheet: TextView,
    val finalDateTimeWeight: TextView,
    val hourTimeBs: EditText,
    val kgBtnAddWeight: CheckBox,
    val lbsBtnAddWeight: CheckBox,
    val minuteTimeBs: EditText,
    val monthDateTimeWeight: TextView,
    val saveButtonWeightAddBs: MaterialButton,
    val startTimeAmPmBs: TextView,
    val topClAddWeightSheet: ConstraintLayout,
    val weightUnitTxt: TextView,
    val weightValETxt: EditText,
    val yearDateTimeWeight: TextView,
) {
    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): AddWeightSheetBinding {
            // Passing false still lets a non-null parent supply layout parameters, and the attach,
            // when wanted, happens on the next line.
            val root = inflater.inflate(R.layout.add_weight_sheet, parent, false)
            // When attachToParent is true but parent is null, the safe call skips the attach
            // without any error.
            if (attachToParent) parent?.addView(root)
            // T is inferred from each constructor parameter in turn. A null lookup throws
            // NullPointerException with the id's resource name.
            fun <T : View> view(id: Int): T = root.findViewById(id)
                ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))
            // Arguments must stay in the constructor's order, because many share a view type and a
            // swap would still compile. root must be a ConstraintLayout for the cast to succeed.
            return AddWeightSheetBinding(
                root as ConstraintLayout, view(R.id.add_btn_add_weight_sheet), view(R.id.am_pm_bs),
                view(R.id.am_pm_switch_img), view(R.id.back_img_add_weight_sheet),
                view(R.id.bottom_cl_add_weight_sheet), view(R.id.cancel_btn_add_weight_sheet),
                view(R.id.date_time_cl_add_weight), view(R.id.day_date_time_weight), view(R.id.end2_time_cl_bs),
                view(R.id.end_am_pm_bs), view(R.id.final_date_time_txt_add_weight_sheet),
                view(R.id.final_date_time_weight), view(R.id.hour_time_bs), view(R.id.kg_btn_add_weight),
                view(R.id.lbs_btn_add_weight), view(R.id.minute_time_bs), view(R.id.month_date_time_weight),
                view(R.id.save_button_weight_add_bs), view(R.id.start_time_am_pm_bs),
                view(R.id.top_cl_add_weight_sheet), view(R.id.weight_unit_txt), view(R.id.weight_val_e_txt),
                view(R.id.year_date_time_weight),
            )
        }
    }
}
