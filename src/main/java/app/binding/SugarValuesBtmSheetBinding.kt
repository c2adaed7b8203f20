package app.binding

import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.button.MaterialButton

/** View binding of sugar_values_btm_sheet, built by SugarValuesSheet from its looked-up views. */
class SugarValuesBtmSheetBinding(
    val root: ConstraintLayout,
    val addButton: MaterialButton,
    val amPmLayout: ConstraintLayout,
    val amPmSwitch: ImageView,
    val backImage: ImageView,
    val bottomLayout: ConstraintLayout,
    val cancelButton: MaterialButton,
    val dateTimeLayout: ConstraintLayout,
    val dayText: AppCompatEditText,
    val end2TimeLayout: ConstraintLayout,
    val endAmPmLayout: ConstraintLayout,
    val finalDateTime: TextView,
    val finalDateTimeText: TextView,
    val hourText: EditText,
    val mgCheckBox: CheckBox,
    val minuteText: EditText,
    val mmCheckBox: CheckBox,
    val monthText: TextView,
    val saveButton: MaterialButton,
    val amPmText: TextView,
    val sugarUnitTxt: TextView,
    val sugarValEText: EditText,
    val toText: TextView,
    val topLayout: ConstraintLayout,
    val yearText: TextView,
)
