package app.binding

import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import com.example.pedometer.rulerview.RuleView
import com.example.pedometer.utils.LockableNestedScrollView

/** View binding of fragment_height, built by HeightFragment from the views it looks up. */
class FragmentHeightBinding(
    val rootView: LockableNestedScrollView,
    val cmBtnHeight: CheckBox,
    val ftBtnHeight: CheckBox,
    val ftClHeightSheet: ConstraintLayout,
    val ftUnitTxt: TextView,
    val ftValETxt: EditText,
    val guideline3: Guideline,
    val heightTxtHeight: TextView,
    val inClHeightSheet: ConstraintLayout,
    val inUnitTxt: TextView,
    val inValETxt: EditText,
    val root: View,
    val ruleView: RuleView,
    val upperArrowHeight: ImageView,
)
