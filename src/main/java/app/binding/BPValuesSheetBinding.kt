package app.binding

import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.button.MaterialButton

/** View binding of bp_values_btm_sheet, built by BPValuesSheet from its looked-up views. */
class BPValuesSheetBinding(
    val root: ConstraintLayout,
    val addBtnBpValuesSheet: MaterialButton,
    val amPmBs: ConstraintLayout,
    val amPmSwitchImg: ImageView,
    val backImgBpValuesSheet: ImageView,
    val bottomClBpValuesSheet: ConstraintLayout,
    val cancelBtnBpValuesSheet: MaterialButton,
    val dateTimeClAddPulse: ConstraintLayout,
    val dayDateTimeBp: AppCompatEditText,
    val diaValETxt: EditText,
    val end2TimeClBs: ConstraintLayout,
    val endAmPmBs: ConstraintLayout,
    val finalDateTimeBp: TextView,
    val finalDateTimeTxtAddPulseSheet: TextView,
    val hourTimeBp: EditText,
    val minuteTimeBp: EditText,
    val monthDateTimeBp: TextView,
    val pulseValETxt: EditText,
    val saveButtonWeightAddBs: MaterialButton,
    val startTimeAmPmBs: TextView,
    val systolicValETxt: EditText,
    val topClBpValuesSheet: ConstraintLayout,
    val yearDateTimeBp: TextView,
)
