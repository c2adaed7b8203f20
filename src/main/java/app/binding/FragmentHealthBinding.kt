package app.binding

import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.dortalor.android.sdk.widgets.IkmWidgetAdView
import com.github.mikephil.charting.charts.BarChart

/** View binding of fragment_health, built by HealthFragment from its looked-up views. */
class FragmentHealthBinding(
    val root: ConstraintLayout,
    val addWeightClHealth: ConstraintLayout,
    val adsView: IkmWidgetAdView,
    val avgCountTxtHealth: TextView,
    val barChartHealth: BarChart,
    val bmiCountTxtHealth: TextView,
    val bmiInfoIconHealth: ImageView,
    val bmiInfoPopupClHealth: ConstraintLayout,
    val bmiInfoTxtHealth: TextView,
    val dysCountTxtHealth: TextView,
    val ecgInfoIconHealth: ImageView,
    val ecgInfoPopupHealth: ConstraintLayout,
    val ecgInfoTxtHealth: TextView,
    val editBtnBmiClHealth: ConstraintLayout,
    val editBtnBpClHealth: ConstraintLayout,
    val editBtnSugarClHealth: ConstraintLayout,
    val elevatedTensionClHealth: ConstraintLayout,
    val frameLayout: FrameLayout,
    val hClHealth: ConstraintLayout,
    val historyClHealth: ConstraintLayout,
    val ht1ClHealth: ConstraintLayout,
    val ht2ClHealth: ConstraintLayout,
    val ht3ClHealth: ConstraintLayout,
    val hypTensionClHealth: ConstraintLayout,
    val lbsTxtAvgHealth: TextView,
    val lbsTxtCurrent: TextView,
    val lowSugarClHealth: ConstraintLayout,
    val lowerRectEcgHealth: ImageView,
    val lowerRectHealth: ImageView,
    val lowerRectSugarHealth: ImageView,
    val normalSugarClHealth: ConstraintLayout,
    val normalTensionClHealth: ConstraintLayout,
    val ob1ClHealth: ConstraintLayout,
    val ob2ClHealth: ConstraintLayout,
    val ob3ClHealth: ConstraintLayout,
    val owClHealth: ConstraintLayout,
    val preDiaClHealth: ConstraintLayout,
    val pulseCountTxtHealth: TextView,
    val rangeTvHealth: TextView,
    val selectRangeClHealth: ConstraintLayout,
    val severeClHealth: ConstraintLayout,
    val sugarCountTxtHealth: TextView,
    val sugarInfoClHealth: ConstraintLayout,
    val sugarInfoIconHealth: ImageView,
    val sugarInfoPopupHealth: ConstraintLayout,
    val sugarInfoTextHealth: TextView,
    val sugarUnitTxtHealth: TextView,
    val sysCountTxtHealth: TextView,
    val totalCountTxtHealth: TextView,
    val uwClHealth: ConstraintLayout,
    val vSevereClHealth: ConstraintLayout,
)
