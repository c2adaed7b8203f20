/*
 * Runs the health dashboard: it binds the inflated layout by hand, hooks each dashboard and
 * bottom-sheet control to a numbered HealthClickListener, HealthSheetFactory or HealthSheetLambda
 * action, and fills the range chart and the BMI, blood pressure and sugar status popups. Setup
 * runs as a chain: onCreate builds the preference store and repository, onCreateView builds the
 * binding and gives it to the popup helpers, and onViewCreated calls IkemeAdsManager, restores or
 * defaults the chart range and wires the listeners. The range lives in startDate and endDate as
 * English "MMM dd yyyy" strings, and loadRangeChartData expands it into one label per day for
 * rangeChartDataCoroutine on the IO dispatcher. Each onResume registers this fragment with the BP,
 * sugar and weight sheets and starts loaders for the latest readings. The classifier functions map
 * a reading to a category and re-anchor a tinted popup and its arrow under that category's segment
 * of the scale.
 */
package com.example.pedometer.ui.fragments.health

import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.os.TransactionTooLargeException
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.fragment.app.Fragment
import com.google.android.material.bottomsheet.BottomSheetDialog
import app.binding.ActionBarBinding
import app.binding.BmiValuesSheetBinding
import app.binding.ButtonRowBinding
import app.binding.FragmentHealthBinding
import app.binding.RangeBottomSheetBinding
import app.binding.SugarSheetBinding
import app.repository.BarChartManager
import app.repository.BloodSugarRepository
import app.repository.SugarInfoPopup
import app.repository.ChartMarkerView2
import com.example.pedometer.adsByIkem.IkemeAdsManager
import com.example.pedometer.adsByIkem.dortalorRemoteWork.RemoteConfigByIkemeForNativeAds
import com.example.pedometer.bottomsheets.AddWeightSheet
import com.example.pedometer.bottomsheets.BPValuesSheet
import com.example.pedometer.bottomsheets.SugarValuesSheet
import com.example.pedometer.ui.activities.HomeActivity
import com.github.mikephil.charting.charts.BarChart
import com.dortalor.android.sdk.widgets.IkmWidgetAdView
import com.pedometer.healthandfitness.calorieburner.steptracker.stepcounterapp.R
import q1.ReportLambda
import app.history.BPSheetTarget
import app.history.HealthClickListener
import app.history.HealthFragmentHolder
import app.history.HealthSheetFactory
import app.history.HealthSheetLambda
import app.history.LastBloodPressureLoader
import app.history.LastBloodSugarLoader
import app.history.loadLastWeightCoroutine
import app.history.loadLatestBmi
import app.history.rangeChartDataCoroutine
import com.github.mikephil.charting.data.BarEntry
import app.history.SugarSheetHolder
import app.prefs.AppPreferences
import app.prefs.PreferenceStore
import extensions.setDebounceListener
import java.text.DateFormatSymbols
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlin.jvm.internal.DateUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Loaders and holders in app.history and the sheet classes are handed this instance, so the public
 * state, bindings and helpers below are reachable from them and may be read or written outside
 * this class.
 */
class HealthFragment : Fragment() {

    // === Services ===
    lateinit var weightChart: ChartMarkerView2
    /**
     * Set in onCreate only; if construction throws there, the exception is printed and this field
     * stays uninitialised, so any later read of it throws UninitializedPropertyAccessException.
     */
    lateinit var dataHelper: BloodSugarRepository
    /**
     * Built from the context and resources in onViewCreated, before initDateRange starts the chart
     * coroutine that is handed this fragment.
     */
    lateinit var resourceHelper: BarChartManager
    /**
     * Assigned in onCreateView from views found one by one; onViewCreated, the popup helpers and
     * the classifiers all read it, so none of them may run before the view exists.
     */
    lateinit var binding: FragmentHealthBinding
    /**
     * Set in onCreate next to dataHelper; initDateRange reads the saved range keys from its prefs,
     * so the setup in onViewCreated depends on onCreate having succeeded.
     */
    lateinit var healthSP: PreferenceStore

    // === State ===
    var lastSystolic = 0.0
    /**
     * Stored as Double, while showBloodPressureStatus takes Int systolic and diastolic values, so
     * a caller going from these fields to the classifier has to convert them.
     */
    var lastDiastolic = 0.0
    /**
     * Float, the type calculateBmi returns, whereas showBmiStatus takes a Double.
     */
    var bmiResult = 0f
    /**
     * Range bounds in English "MMM dd yyyy" form, the only form parseDate and buildDaysList
     * accept; both stay empty until initDateRange fills them from preferences or from the default
     * window.
     */
    var startDate = ""
    var endDate = ""

    /**
     * Three separate popup helpers, each given the binding at the end of onCreateView: the BP
     * classifier uses bpPopupHelper, showBmiStatus uses bmiPopupHelper and the sugar classifier
     * uses sugarPopupHelper, always through their binding field.
     */
    val bpPopupHelper = SugarInfoPopup(0)
    val bmiPopupHelper = SugarInfoPopup(1)
    val sugarPopupHelper = SugarInfoPopup(2)

    // ------------------ Bottom Sheet Views (Lazy) ------------------
    val getPreferenceHelper: PreferenceStore by lazy { HealthSheetLambda(this, 7).invoke() as PreferenceStore }
    /**
     * Each lazy value runs its HealthSheetLambda or HealthSheetFactory on first read and casts the
     * result, so a code that yields another type fails with ClassCastException at that first read,
     * not when the fragment is constructed. Kotlin's default lazy is synchronized, so each value
     * is built once even if two threads read it together.
     */
    val getPreferences: AppPreferences by lazy { HealthSheetLambda(this, 10).invoke() as AppPreferences }
    val getDateTime by lazy { HealthSheetLambda(this, 11).invoke() }
    /**
     * Card bindings and their dialogs are separate lazies; setupClickListeners reads
     * bloodPressureCard, sugarCard and summaryBttmSheet, so those three are created during
     * onViewCreated.
     */
    val bloodPressureCard: ActionBarBinding by lazy { HealthSheetFactory(this, 0).invoke() as ActionBarBinding }
    val bloodPressureDialog: BottomSheetDialog by lazy { HealthSheetFactory(this, 1).invoke() as BottomSheetDialog }
    val sugarCard: ButtonRowBinding by lazy { HealthSheetFactory(this, 7).invoke() as ButtonRowBinding }
    val sugarDialog: BottomSheetDialog by lazy { HealthSheetFactory(this, 8).invoke() as BottomSheetDialog }
    val summaryBttmSheet: SugarSheetBinding by lazy { HealthSheetLambda(this, 12).invoke() as SugarSheetBinding }
    val summaryDialog: BottomSheetDialog by lazy { HealthSheetLambda(this, 13).invoke() as BottomSheetDialog }

    // Range sheet
    val rangeBottomSheet: RangeBottomSheetBinding by lazy { HealthSheetLambda(this, 8).invoke() as RangeBottomSheetBinding }
    /**
     * The range sheet binding above is first read in initDateRange's default branch; when a saved
     * range exists that branch is skipped and the first read happens in setupClickListeners
     * instead.
     */
    val rangeDialog: BottomSheetDialog by lazy { HealthSheetLambda(this, 9).invoke() as BottomSheetDialog }

    /**
     * bmiValuesSheet is the receiver of the with block in setupClickListeners, so that call is
     * what creates it.
     */
    val bmiValuesSheet: BmiValuesSheetBinding by lazy { HealthSheetFactory(this, 3).invoke() as BmiValuesSheetBinding }
    val bmiDialog: BottomSheetDialog by lazy { HealthSheetFactory(this, 4).invoke() as BottomSheetDialog }

    /**
     * Parses only English "MMM dd yyyy" text such as a stored range bound; any parse failure,
     * including an empty string, yields null instead of throwing. A new SimpleDateFormat per call
     * means no formatter instance is shared between the main thread and coroutines.
     * SimpleDateFormat is lenient by default, so a day past the month's end rolls into the next
     * month rather than failing.
     */
    fun parseDate(date: String): Date? {
        val sdf = SimpleDateFormat("MMM dd yyyy", Locale.ENGLISH)
        return try {
            sdf.parse(date)
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Inside with(bmiValuesSheet) bare names such as weightLbsBtn and addButton belong to that
     * sheet and plain this is the sheet binding, which is why each listener is given
     * this@HealthFragment explicitly. Across this method and setupRangeListeners the
     * HealthClickListener codes 0 to 22 are each used exactly once, and only the code differs
     * between listeners.
     */
    fun setupClickListeners() = with(bmiValuesSheet) {
        // Checkbox click listeners
        weightLbsBtn.setOnClickListener(HealthClickListener(this@HealthFragment, 19))
        weightKgBtn.setOnClickListener(HealthClickListener(this@HealthFragment, 20))
        heightFtBtn.setOnClickListener(HealthClickListener(this@HealthFragment, 21))
        heightCmBtn.setOnClickListener(HealthClickListener(this@HealthFragment, 22))

        // Save button
        addButton.setDebounceListener(HealthSheetFactory(this@HealthFragment, 5))

        // Cancel button
        cancelButton.setDebounceListener(HealthSheetFactory(this@HealthFragment, 6))

        // These lines read bloodPressureCard and sugarCard, so their lazy bindings are created
        // here.
        bloodPressureCard.actionButton.setOnClickListener(HealthClickListener(this@HealthFragment, 11))
        sugarCard.actionButton.setOnClickListener(HealthClickListener(this@HealthFragment, 12))

        // Reading summaryBttmSheet here creates that lazy sheet binding.
        summaryBttmSheet.sugarCancelButton.setOnClickListener(HealthClickListener(this@HealthFragment, 13))
        summaryBttmSheet.sugarSaveButton.setOnClickListener(HealthClickListener(this@HealthFragment, 14))

        // --- RangeBottomSheet clicks ---
        rangeBottomSheet.start2TimeClBs.setOnClickListener(HealthClickListener(this@HealthFragment, 15))
        rangeBottomSheet.amPmBs.setOnClickListener(HealthClickListener(this@HealthFragment, 16))
        rangeBottomSheet.end2TimeClBs.setOnClickListener(HealthClickListener(this@HealthFragment, 17))
        rangeBottomSheet.endAmPmBs.setOnClickListener(HealthClickListener(this@HealthFragment, 18))

        // --- Dashboard clicks ---
        binding.bmiInfoIconHealth.setOnClickListener(HealthClickListener(this@HealthFragment, 0))
        binding.ecgInfoIconHealth.setOnClickListener(HealthClickListener(this@HealthFragment, 1))
        binding.sugarInfoIconHealth.setOnClickListener(HealthClickListener(this@HealthFragment, 2))
        binding.selectRangeClHealth.setOnClickListener(HealthClickListener(this@HealthFragment, 3))
        binding.addWeightClHealth.setOnClickListener(HealthClickListener(this@HealthFragment, 4))
        binding.editBtnBpClHealth.setOnClickListener(HealthClickListener(this@HealthFragment, 5))
        binding.editBtnSugarClHealth.setOnClickListener(HealthClickListener(this@HealthFragment, 6))
        binding.historyClHealth.setOnClickListener(HealthClickListener(this@HealthFragment, 7))
        binding.editBtnBmiClHealth.setOnClickListener(HealthClickListener(this@HealthFragment, 8))
    }

    /**
     * Wires only the range sheet's save (code 9) and cancel (code 10); onViewCreated calls it
     * after setupClickListeners, so the sheet binding already exists by then.
     */
    fun setupRangeListeners() = with(rangeBottomSheet) {
        // Save
        saveButtonTimeBs.setOnClickListener(HealthClickListener(this@HealthFragment, 9))
        // Cancel
        cancelButtonTimeBs.setOnClickListener(HealthClickListener(this@HealthFragment, 10))
    }

    /**
     * Map entries are built during instance construction, so each action object already holds this
     * fragment, but none runs until a caller looks one up by menu item id and invokes it. Both
     * month maps use the same twelve month item ids as keys. Across the whole class,
     * HealthSheetLambda codes 0 to 25 are each used exactly once.
     */
    val monthPrimaryActions: Map<Int, () -> Any> = mapOf(
        R.id.item_jan to HealthSheetFactory(this, 27),
        R.id.item_feb to HealthSheetFactory(this, 28),
        R.id.item_mar to HealthSheetFactory(this, 29),
        R.id.item_apr to HealthSheetLambda(this, 0),
        R.id.item_may to HealthSheetLambda(this, 1),
        R.id.item_jun to HealthSheetLambda(this, 2),
        R.id.item_jul to HealthSheetLambda(this, 3),
        R.id.item_aug to HealthSheetLambda(this, 4),
        R.id.item_sep to HealthSheetLambda(this, 5),
        R.id.item_oct to HealthSheetFactory(this, 24),
        R.id.item_nov to HealthSheetFactory(this, 25),
        R.id.item_dec to HealthSheetFactory(this, 26),
    )

    /**
     * Every value here is a HealthSheetFactory: October to December take codes 12 to 14 and
     * January to September take 15 to 23.
     */
    val monthSecondaryActions: Map<Int, () -> Any> = mapOf(
        R.id.item_jan to HealthSheetFactory(this, 15),
        R.id.item_feb to HealthSheetFactory(this, 16),
        R.id.item_mar to HealthSheetFactory(this, 17),
        R.id.item_apr to HealthSheetFactory(this, 18),
        R.id.item_may to HealthSheetFactory(this, 19),
        R.id.item_jun to HealthSheetFactory(this, 20),
        R.id.item_jul to HealthSheetFactory(this, 21),
        R.id.item_aug to HealthSheetFactory(this, 22),
        R.id.item_sep to HealthSheetFactory(this, 23),
        R.id.item_oct to HealthSheetFactory(this, 12),
        R.id.item_nov to HealthSheetFactory(this, 13),
        R.id.item_dec to HealthSheetFactory(this, 14),
    )

    /**
     * Three card menu item ids map to HealthSheetFactory codes 9, 10 and 11.
     */
    val cardPopupActions: Map<Int, () -> Any> = mapOf(
        R.id.history_card_popup to HealthSheetFactory(this, 9),
        R.id.reset_card_popup to HealthSheetFactory(this, 10),
        R.id.off_card_popup to HealthSheetFactory(this, 11),
    )

    /**
     * item_24 down to item_19 map to HealthSheetLambda codes 20 to 25 in that order;
     * rangeSecondaryActions uses the same keys with codes 14 to 19.
     */
    val rangePrimaryActions: Map<Int, () -> Any> = mapOf(
        R.id.item_24 to HealthSheetLambda(this, 20),
        R.id.item_23 to HealthSheetLambda(this, 21),
        R.id.item_22 to HealthSheetLambda(this, 22),
        R.id.item_21 to HealthSheetLambda(this, 23),
        R.id.item_20 to HealthSheetLambda(this, 24),
        R.id.item_19 to HealthSheetLambda(this, 25),
    )

    val rangeSecondaryActions: Map<Int, () -> Any> = mapOf(
        R.id.item_24 to HealthSheetLambda(this, 14),
        R.id.item_23 to HealthSheetLambda(this, 15),
        R.id.item_22 to HealthSheetLambda(this, 16),
        R.id.item_21 to HealthSheetLambda(this, 17),
        R.id.item_20 to HealthSheetLambda(this, 18),
        R.id.item_19 to HealthSheetLambda(this, 19),
    )

    // ------------------ Lifecycle ------------------
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both constructions share one try, so if PreferenceStore throws, BloodSugarRepository is
        // never built either; the exception is only printed and the fragment carries on with the
        // unset lateinit fields.
        try {
            healthSP = PreferenceStore(requireContext())
            dataHelper = BloodSugarRepository(requireContext())
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Returns the inflated root wrapped in a FragmentHealthBinding built by hand, after first
     * checking that every listed view exists, then hands that binding to the three popup helpers.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated with no parent and attachToRoot false, so the root comes back detached for the
        // fragment framework to attach; with a null parent LayoutInflater does not apply the
        // root's layout_ attributes here.
        val rootView = layoutInflater.inflate(R.layout.fragment_health, null, false)

        // Every view of the layout is required; the first missing one aborts with its resource name
        fun <T : View> requireChild(id: Int): T =
            rootView.findViewById<T>(id)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(id))

        // Lookups whose result is discarded only check that the layout still contains that view;
        // removing one of these ids from the XML makes onCreateView throw.
        requireChild<ImageView>(R.id.add_icon_health)
        val addWeightClHealth = requireChild<ConstraintLayout>(R.id.add_weight_cl_health)
        requireChild<ConstraintLayout>(R.id.adjust_weight_cl_health)
        val adsView = requireChild<IkmWidgetAdView>(R.id.adsView)
        val avgCountTxtHealth = requireChild<TextView>(R.id.avg_count_txt_health)
        requireChild<TextView>(R.id.avg_txt_health)
        val barChartHealth = requireChild<BarChart>(R.id.bar_chart_health)
        requireChild<ConstraintLayout>(R.id.bmi_cl_health)
        requireChild<ConstraintLayout>(R.id.bmi_count_cl_health)
        val bmiCountTxtHealth = requireChild<TextView>(R.id.bmi_count_txt_health)
        requireChild<ImageView>(R.id.bmi_icon_health)
        val bmiInfoIconHealth = requireChild<ImageView>(R.id.bmi_info_icon_health)
        val bmiInfoPopupClHealth = requireChild<ConstraintLayout>(R.id.bmi_info_popup_cl_health)
        val bmiInfoTxtHealth = requireChild<TextView>(R.id.bmi_info_txt_health)
        requireChild<TextView>(R.id.bmi_txt_health)
        requireChild<TextView>(R.id.bmi_unit_txt_health)
        requireChild<ConstraintLayout>(R.id.bp_cl_health)
        requireChild<ConstraintLayout>(R.id.bp_values_cl_health)
        requireChild<ConstraintLayout>(R.id.dia_cl_health)
        val dysCountTxtHealth = requireChild<TextView>(R.id.dys_count_txt_health)
        requireChild<TextView>(R.id.dys_txt_health)
        requireChild<ImageView>(R.id.ecg_icon_health)
        val ecgInfoIconHealth = requireChild<ImageView>(R.id.ecg_info_icon_health)
        val ecgInfoPopupHealth = requireChild<ConstraintLayout>(R.id.ecg_info_popup_health)
        val ecgInfoTxtHealth = requireChild<TextView>(R.id.ecg_info_txt_health)
        requireChild<TextView>(R.id.ecg_txt_health)
        requireChild<ImageView>(R.id.edit_bmi_icon_health)
        val editBtnBmiClHealth = requireChild<ConstraintLayout>(R.id.edit_btn_bmi_cl_health)
        val editBtnBpClHealth = requireChild<ConstraintLayout>(R.id.edit_btn_bp_cl_health)
        val editBtnSugarClHealth = requireChild<ConstraintLayout>(R.id.edit_btn_sugar_cl_health)
        requireChild<ImageView>(R.id.edit_ecg_icon_health)
        requireChild<ImageView>(R.id.edit_sugar_icon_health)
        val elevatedTensionClHealth = requireChild<ConstraintLayout>(R.id.elevated_tension_cl_health)
        requireChild<Guideline>(R.id.end_guideline_health)
        val frameLayout = requireChild<FrameLayout>(R.id.frameLayout)
        val hClHealth = requireChild<ConstraintLayout>(R.id.h_cl_health)
        requireChild<Toolbar>(R.id.health_toolbar)
        val historyClHealth = requireChild<ConstraintLayout>(R.id.history_cl_health)
        requireChild<ImageView>(R.id.history_icon_health)
        val ht1ClHealth = requireChild<ConstraintLayout>(R.id.ht1_cl_health)
        val ht2ClHealth = requireChild<ConstraintLayout>(R.id.ht2_cl_health)
        val ht3ClHealth = requireChild<ConstraintLayout>(R.id.ht3_cl_health)
        val hypTensionClHealth = requireChild<ConstraintLayout>(R.id.hyp_tension_cl_health)
        requireChild<ImageView>(R.id.imageView8)
        val lbsTxtAvgHealth = requireChild<TextView>(R.id.lbs_txt_avg_health)
        val lbsTxtCurrent = requireChild<TextView>(R.id.lbs_txt_current)
        val lowSugarClHealth = requireChild<ConstraintLayout>(R.id.low_sugar_cl_health)
        val lowerRectEcgHealth = requireChild<ImageView>(R.id.lower_rect_ecg_health)
        val lowerRectHealth = requireChild<ImageView>(R.id.lower_rect_health)
        val lowerRectSugarHealth = requireChild<ImageView>(R.id.lower_rect_sugar_health)
        requireChild<ImageView>(R.id.more_icon_toolbar_health)
        val normalSugarClHealth = requireChild<ConstraintLayout>(R.id.normal_sugar_cl_health)
        val normalTensionClHealth = requireChild<ConstraintLayout>(R.id.normal_tension_cl_health)
        val ob1ClHealth = requireChild<ConstraintLayout>(R.id.ob1_cl_health)
        val ob2ClHealth = requireChild<ConstraintLayout>(R.id.ob2_cl_health)
        val ob3ClHealth = requireChild<ConstraintLayout>(R.id.ob3_cl_health)
        val owClHealth = requireChild<ConstraintLayout>(R.id.ow_cl_health)
        val preDiaClHealth = requireChild<ConstraintLayout>(R.id.pre_dia_cl_health)
        val pulseCountTxtHealth = requireChild<TextView>(R.id.pulse_count_txt_health)
        requireChild<TextView>(R.id.pulse_txt_health)
        val rangeTvHealth = requireChild<TextView>(R.id.range_tv_health)
        val selectRangeClHealth = requireChild<ConstraintLayout>(R.id.select_range_cl_health)
        val severeClHealth = requireChild<ConstraintLayout>(R.id.severe_cl_health)
        requireChild<Guideline>(R.id.start_guideline_health)
        requireChild<ConstraintLayout>(R.id.sugar_cl_health)
        requireChild<ConstraintLayout>(R.id.sugar_count_cl_health)
        val sugarCountTxtHealth = requireChild<TextView>(R.id.sugar_count_txt_health)
        requireChild<ImageView>(R.id.sugar_icon_health)
        val sugarInfoClHealth = requireChild<ConstraintLayout>(R.id.sugar_info_cl_health)
        val sugarInfoIconHealth = requireChild<ImageView>(R.id.sugar_info_icon_health)
        val sugarInfoPopupHealth = requireChild<ConstraintLayout>(R.id.sugar_info_popup_health)
        val sugarInfoTextHealth = requireChild<TextView>(R.id.sugar_info_text_health)
        requireChild<TextView>(R.id.sugar_txt_health)
        val sugarUnitTxtHealth = requireChild<TextView>(R.id.sugar_unit_txt_health)
        val sysCountTxtHealth = requireChild<TextView>(R.id.sys_count_txt_health)
        requireChild<TextView>(R.id.sys_txt_health)
        requireChild<TextView>(R.id.textView4)
        requireChild<ConstraintLayout>(R.id.total_avg_cl_health)
        val totalCountTxtHealth = requireChild<TextView>(R.id.total_count_txt_health)
        requireChild<TextView>(R.id.total_txt_health)
        val uwClHealth = requireChild<ConstraintLayout>(R.id.uw_cl_health)
        val vSevereClHealth = requireChild<ConstraintLayout>(R.id.v_severe_cl_health)
        requireChild<ImageView>(R.id.weight_icon_health)

        // The root is cast to ConstraintLayout and the views are passed positionally, so this
        // argument order must match the constructor exactly; swapping two views of the same type
        // would still compile and bind the wrong view.
        binding = FragmentHealthBinding(
            rootView as ConstraintLayout,
            addWeightClHealth,
            adsView,
            avgCountTxtHealth,
            barChartHealth,
            bmiCountTxtHealth,
            bmiInfoIconHealth,
            bmiInfoPopupClHealth,
            bmiInfoTxtHealth,
            dysCountTxtHealth,
            ecgInfoIconHealth,
            ecgInfoPopupHealth,
            ecgInfoTxtHealth,
            editBtnBmiClHealth,
            editBtnBpClHealth,
            editBtnSugarClHealth,
            elevatedTensionClHealth,
            frameLayout,
            hClHealth,
            historyClHealth,
            ht1ClHealth,
            ht2ClHealth,
            ht3ClHealth,
            hypTensionClHealth,
            lbsTxtAvgHealth,
            lbsTxtCurrent,
            lowSugarClHealth,
            lowerRectEcgHealth,
            lowerRectHealth,
            lowerRectSugarHealth,
            normalSugarClHealth,
            normalTensionClHealth,
            ob1ClHealth,
            ob2ClHealth,
            ob3ClHealth,
            owClHealth,
            preDiaClHealth,
            pulseCountTxtHealth,
            rangeTvHealth,
            selectRangeClHealth,
            severeClHealth,
            sugarCountTxtHealth,
            sugarInfoClHealth,
            sugarInfoIconHealth,
            sugarInfoPopupHealth,
            sugarInfoTextHealth,
            sugarUnitTxtHealth,
            sysCountTxtHealth,
            totalCountTxtHealth,
            uwClHealth,
            vSevereClHealth,
        )
        // The helpers keep this binding and every classifier reads views through helper.binding,
        // so the classifiers must not run before this point; when the view is recreated these
        // calls run again and swap in the new binding.
        bmiPopupHelper.setBinding(binding)
        bpPopupHelper.setBinding(binding)
        sugarPopupHelper.setBinding(binding)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Log.i("MY_HEALTH_TAG", "onViewCreated: inside health fragment")
        // Only the four exception types below are caught; any other exception from the ad call or
        // the setup steps escapes onViewCreated.
        try {
            (activity as? HomeActivity)?.let {
                Log.i("MY_HEALTH_TAG", "onViewCreated: ad load called")

                // Runs only when the host is HomeActivity; the dismissal callback invokes
                // HealthSheetLambda code 6 with this fragment.
                IkemeAdsManager.showIkemInterAd(
                    it,
                    "HealthFragment",
                    adDissmissed = { HealthSheetLambda(this, 6).invoke() },
                    ikemScreenKey = RemoteConfigByIkemeForNativeAds.healthScreenKey
                )
            }
            // Setup order matters. The range must be initialised before listeners run, because its
            // handlers read startDate and endDate. The listeners are set after the range because
            // the rangeBottomSheet lazy value is first touched in initDateRange.
            resourceHelper = BarChartManager(requireContext() , resources)
            selectRangeTab()
            initDateRange()
            setupClickListeners()
            setupRangeListeners()
            logHealthTabAppeared()
        } catch (e: TransactionTooLargeException) {
            e.printStackTrace()
        } catch (e: NullPointerException) {
            e.printStackTrace()
        } catch (e: IllegalStateException) {
            e.printStackTrace()
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
        }
        // Tied to the view lifecycle and reads binding.adsView and binding.frameLayout, so it
        // relies on onCreateView having set binding.
        IkemeAdsManager.nativeGetReadyAdAndShow(
            viewLifecycleOwner.lifecycle,
            requireActivity(),
            binding.adsView,
            binding.frameLayout,
            "health_scroll_1",R.layout.layout_custom_ikem_admob_size2
        )

    }

    /**
     * Returns without logging when the host is not HomeActivity; otherwise records the screen name
     * and the health_tab_appeared event.
     */
    fun logHealthTabAppeared() {
        val activity = activity as? HomeActivity ?: return
        activity.trackScreen("HealthFragment")
        activity.logEvent("health_tab_appeared")
    }


    /**
     * Runs on every return to the screen, so the registration and the four loads below repeat each
     * time.
     */
    override fun onResume() {
        super.onResume()

        // Static slots on the sheet classes are overwritten with holders for this instance, so
        // those sheets reach whichever HealthFragment resumed last.
        BPValuesSheet.sharedState = BPSheetTarget(this@HealthFragment)
        SugarValuesSheet.holder = SugarSheetHolder(this@HealthFragment)
        AddWeightSheet.healthFragmentHolder = HealthFragmentHolder(this@HealthFragment)
        // Each load gets its own CoroutineScope on Dispatchers.IO plus a ReportLambda element with
        // its own number; the four run concurrently, so no load may rely on another having
        // finished.
        CoroutineScope(Dispatchers.IO + ReportLambda(20)).launch { LastBloodPressureLoader(this@HealthFragment) }
        CoroutineScope(Dispatchers.IO + ReportLambda(21)).launch { LastBloodSugarLoader(this@HealthFragment).load() }
        CoroutineScope(Dispatchers.IO + ReportLambda(22)).launch { loadLastWeightCoroutine(this@HealthFragment) }
        CoroutineScope(Dispatchers.IO + ReportLambda(23)).launch { loadLatestBmi() }

        // Skipped while detached; onPause makes the matching pause call with the same screen name.
        activity?.let { DateUtils.trackHomeResume(it, "HealthFragment") }
    }

    override fun onPause() {
        super.onPause()
        activity?.let { DateUtils.trackHomePause(it, "HealthFragment") }
    }

    /**
     * Reads the saved range from healthSP, falls back to a default window when both keys are
     * empty, shows the range as "start - end" in rangeTvHealth and starts the chart load. With ""
     * as the default, a missing key reads as an empty string.
     */
    fun initDateRange() {
        startDate = healthSP.prefs.getString("rangeStartTime", "")!!
        endDate = healthSP.prefs.getString("rangeEndTime", "")!!
        // The default applies only when both keys are empty. If only one is saved, the else branch
        // runs with an empty bound, parseDate returns null for it and buildDaysList yields an
        // empty list.
        if (startDate == "" && endDate == "") {
            val previousSevenDays = getPreviousFiveDays()
            println("previous seven days: $previousSevenDays")
            val currentMonthShort = getCurrentMonthShort()
            println("current month: $currentMonthShort")
            // The last entry of getPreviousFiveDays is five days before today, so the default
            // range covers six days including today: run on the 10th of a month, the list ends
            // with the 5th and the range runs from the 5th to the 10th.
            val startDateOfSevenDaysBefore = previousSevenDays[previousSevenDays.size - 1]
            println("seven days before: $startDateOfSevenDaysBefore")
            // Each entry splits on single spaces into month, two-digit day and year at indexes 0,
            // 1 and 2.
            val startDay =
                startDateOfSevenDaysBefore.split(" ")[1]
            // startDay goes into startDayRange through setText while the other fields assign text
            // directly; the year part is written into startTimeAmPmBs and endTmAmPmBs.
            rangeBottomSheet.startDayRange.setText(startDay)
            rangeBottomSheet.startMonthRange.text =
                startDateOfSevenDaysBefore.split(" ")[0]
            rangeBottomSheet.startTimeAmPmBs.text =
                startDateOfSevenDaysBefore.split(" ")[2]
            rangeBottomSheet.endMonthRange.text = getCurrentMonthShort()
            rangeBottomSheet.endDayRange.setText(DateUtils.getTodayDayOfMonth())
            rangeBottomSheet.endTmAmPmBs.text = DateUtils.getCurrentYear()
            // The bounds are rebuilt from the sheet's fields rather than taken from the list
            // entry, so the end bound has "MMM dd yyyy" form only if DateUtils gives the day and
            // year in those shapes; neither bound is written back to preferences here.
            startDate =
                rangeBottomSheet.startMonthRange.text.toString() + " " + rangeBottomSheet.startDayRange.text.toString() + " " + rangeBottomSheet.startTimeAmPmBs.text.toString()
            endDate =
                rangeBottomSheet.endMonthRange.text.toString() + " " + rangeBottomSheet.endDayRange.text.toString() + " " + rangeBottomSheet.endTmAmPmBs.text.toString()
            Log.i("health", "chartInit: startDate: $startDate, endDate: $endDate")
            binding.rangeTvHealth.text = "$startDate - $endDate"

            loadRangeChartData(startDate, endDate)
        } else {
            Log.i(
                "DATES_HEALTH",
                "chartInit: startDate: $startDate, endDate: $endDate"
            )
            // In this branch the parsed dates are only logged; loadRangeChartData parses the
            // strings again itself.
            val startDateParsed = parseDate(startDate)
            val endDateParsed = parseDate(endDate)
            Log.i(
                "health",
                "chartInit: startDateParsed: $startDateParsed, endDateParsed: $endDateParsed"
            )
            binding.rangeTvHealth.text = "$startDate - $endDate"
            loadRangeChartData(startDate, endDate)
        }
    }

    /**
     * Sets the selected state on rangeTvHealth; it reads binding, so it runs only after
     * onCreateView.
     */
    fun selectRangeTab() {
        binding.rangeTvHealth.isSelected = true
    }

    /**
     * Turns the two bounds into one "MMM dd yyyy" label per day, counts the days between them,
     * rebuilds weightChart with those labels and the saved weight unit, and launches
     * rangeChartDataCoroutine on the IO dispatcher with an empty BarEntry list. It returns before
     * the coroutine does any work, so the chart is not ready when this call ends.
     */
    fun loadRangeChartData(startDate: String, endDate: String) {
        val todayDaysList = buildDaysList(startDate, endDate)
        // DateUtils.getTodayDayOfMonth() is assumed here to give the day in the same "dd" form that buildDaysList uses,
        // since the match is done by string equality. The year is left off, so this key never
        // equals a list entry, which always ends in a year.
        val today = getCurrentMonthShort() + " ${DateUtils.getTodayDayOfMonth()}"
        Log.i("health", "getTodayDateIndex: today: $today daysList: ${todayDaysList.indexOf(today)}")

        // indexOf returns -1 when the key is absent, and that value is what the coroutine receives
        // as todayBarIndex.
        val todayBarIndex = todayDaysList.indexOf(today)

        Log.i("health", "getRangeChartData: todayBarIndex: $todayBarIndex")
        Log.i("health", "getRangeChartData: startDate: $startDate, endDate: $endDate")

        val startDateParsed = parseDate(startDate)
        val endDateParsed = parseDate(endDate)
        Log.i(
            "health",
            "getRangeChartData: startDateParsed: $startDateParsed, endDateParsed: $endDateParsed"
        )

        // Built again from the same bounds, so it holds the same labels as todayDaysList.
        val daysList = buildDaysList(startDate, endDate)
        Log.i("health", "getRangeChartData: daysList: $daysList")

        val xAxisNames = ArrayList<BarEntry>()

        // Counts whole days by dividing the millisecond gap by 86,400,000 and truncating; equal
        // strings short-circuit to 0. An unparseable bound is replaced by the current moment, and
        // an end before the start gives a negative count. Example: the 5th to the 10th of one
        // month gives 5, while daysList for the same bounds has 6 labels.
        fun daysBetween(start: String, end: String): Int =
            if (start == end) 0
            else {
                val calStart = Calendar.getInstance()
                val calEnd = Calendar.getInstance()
                calStart.time =
                    SimpleDateFormat("MMM dd yyyy", Locale.ENGLISH).parse(start) ?: Date()
                calEnd.time = SimpleDateFormat("MMM dd yyyy", Locale.ENGLISH).parse(end) ?: Date()
                ((calEnd.timeInMillis - calStart.timeInMillis) / (1000 * 60 * 60 * 24)).toInt()
            }

        val range = daysBetween(startDate, endDate)
        // A fresh marker view is created on each call, so it always holds the current daysList;
        // the unit comes from getPreferenceHelper under userDummyWeightUnits and defaults to "kg".
        weightChart = ChartMarkerView2(requireContext(), daysList)
        weightChart.setCurrentWeightUnit(getPreferenceHelper.prefs.getString("userDummyWeightUnits", "kg")!!)
        Log.i("range", "getRangeChartData: range: $range")

        // The coroutine receives this fragment plus the day count, today's index, the labels, the
        // empty entry list and both bounds; what it draws is decided there.
        CoroutineScope(Dispatchers.IO + ReportLambda(24)).launch(
        ) { rangeChartDataCoroutine(range, todayBarIndex, this@HealthFragment, daysList, xAxisNames, startDate, endDate) }
    }

    /**
     * Does nothing unless the host is HomeActivity. Each band sets the popup and arrow tint, the
     * category string and new constraints; constraints are first set to -1 (unset) so anchors left
     * by an earlier call in a different band do not linger. Assigning layoutParams back is what
     * applies the change, since setLayoutParams requests a new layout. Example: 22.0 falls in
     * 18.5..24.9, so the popup is centred over hClHealth with the healthy weight text.
     */
    fun showBmiStatus(bmi: Double) {
        val currentActivity = activity
        if (currentActivity is HomeActivity) {
            println("bmi value in function $bmi")
            val helper = bmiPopupHelper
            // Each category tints the popup and moves it and its arrow under the matching scale segment
            if (bmi < 16.0) {
                val popup = helper.binding.bmiInfoPopupClHealth
                val popupParams = popup.layoutParams as ConstraintLayout.LayoutParams
                helper.binding.bmiInfoPopupClHealth.backgroundTintList = ColorStateList.valueOf(Color.parseColor("#CA3BFD"))
                val lowerRect = helper.binding.lowerRectHealth
                val rectParams = lowerRect.layoutParams as ConstraintLayout.LayoutParams
                helper.binding.lowerRectHealth.imageTintList = ColorStateList.valueOf(Color.parseColor("#CA3BFD"))
                // The two lowest bands pin the arrow's start 28 pixels in from the popup's start
                // and pin only the popup's start to the band's segment, so the popup hangs
                // rightward from the segment's left edge.
                rectParams.startToStart = -1
                rectParams.endToEnd = -1
                rectParams.startToStart = helper.binding.bmiInfoPopupClHealth.id
                rectParams.marginStart = 28
                lowerRect.layoutParams = rectParams
                helper.binding.bmiInfoTxtHealth.text = currentActivity.resources.getString(R.string.very_severely_underweight)
                popupParams.startToStart = -1
                popupParams.endToEnd = -1
                popupParams.startToStart = helper.binding.vSevereClHealth.id
                popup.layoutParams = popupParams
            } else if (bmi in 16.0..16.9) {
                val popup = helper.binding.bmiInfoPopupClHealth
                val popupParams = popup.layoutParams as ConstraintLayout.LayoutParams
                helper.binding.bmiInfoPopupClHealth.backgroundTintList = ColorStateList.valueOf(Color.parseColor("#5F66FE"))
                val lowerRect = helper.binding.lowerRectHealth
                val rectParams = lowerRect.layoutParams as ConstraintLayout.LayoutParams
                helper.binding.lowerRectHealth.imageTintList = ColorStateList.valueOf(Color.parseColor("#5F66FE"))
                rectParams.startToStart = -1
                rectParams.endToEnd = -1
                rectParams.startToStart = helper.binding.bmiInfoPopupClHealth.id
                rectParams.marginStart = 28
                lowerRect.layoutParams = rectParams
                helper.binding.bmiInfoTxtHealth.text = currentActivity.resources.getString(R.string.severely_underweight)
                popupParams.startToStart = -1
                popupParams.endToEnd = -1
                popupParams.startToStart = helper.binding.severeClHealth.id
                popup.layoutParams = popupParams
            } else if (bmi in 17.0..18.4) {
                val popup = helper.binding.bmiInfoPopupClHealth
                val popupParams = popup.layoutParams as ConstraintLayout.LayoutParams
                helper.binding.bmiInfoPopupClHealth.backgroundTintList = ColorStateList.valueOf(Color.parseColor("#3BABFD"))
                val lowerRect = helper.binding.lowerRectHealth
                val rectParams = lowerRect.layoutParams as ConstraintLayout.LayoutParams
                helper.binding.lowerRectHealth.imageTintList = ColorStateList.valueOf(Color.parseColor("#3BABFD"))
                rectParams.startToStart = -1
                rectParams.endToEnd = -1
                rectParams.startToStart = helper.binding.bmiInfoPopupClHealth.id
                rectParams.endToEnd = helper.binding.bmiInfoPopupClHealth.id
                lowerRect.layoutParams = rectParams
                helper.binding.bmiInfoTxtHealth.text = currentActivity.resources.getString(R.string.underweight)
                popupParams.startToStart = -1
                popupParams.endToEnd = -1
                popupParams.startToStart = helper.binding.uwClHealth.id
                popupParams.endToEnd = helper.binding.uwClHealth.id
                popup.layoutParams = popupParams
            } else if (bmi in 18.5..24.9) {
                val popup = helper.binding.bmiInfoPopupClHealth
                val popupParams = popup.layoutParams as ConstraintLayout.LayoutParams
                helper.binding.bmiInfoPopupClHealth.backgroundTintList = ColorStateList.valueOf(Color.parseColor("#60DE4C"))
                val lowerRect = helper.binding.lowerRectHealth
                val rectParams = lowerRect.layoutParams as ConstraintLayout.LayoutParams
                helper.binding.lowerRectHealth.imageTintList = ColorStateList.valueOf(Color.parseColor("#60DE4C"))
                rectParams.startToStart = -1
                rectParams.endToEnd = -1
                rectParams.startToStart = helper.binding.bmiInfoPopupClHealth.id
                rectParams.endToEnd = helper.binding.bmiInfoPopupClHealth.id
                lowerRect.layoutParams = rectParams
                helper.binding.bmiInfoTxtHealth.text = currentActivity.resources.getString(R.string.healthy_weight)
                popupParams.startToStart = -1
                popupParams.endToEnd = -1
                popupParams.startToStart = helper.binding.hClHealth.id
                popupParams.endToEnd = helper.binding.hClHealth.id
                popup.layoutParams = popupParams
            } else if (bmi in 25.0..29.9) {
                val popup = helper.binding.bmiInfoPopupClHealth
                val popupParams = popup.layoutParams as ConstraintLayout.LayoutParams
                helper.binding.bmiInfoPopupClHealth.backgroundTintList = ColorStateList.valueOf(Color.parseColor("#FDDA4C"))
                val lowerRect = helper.binding.lowerRectHealth
                val rectParams = lowerRect.layoutParams as ConstraintLayout.LayoutParams
                helper.binding.lowerRectHealth.imageTintList = ColorStateList.valueOf(Color.parseColor("#FDDA4C"))
                rectParams.startToStart = -1
                rectParams.endToEnd = -1
                rectParams.startToStart = helper.binding.bmiInfoPopupClHealth.id
                rectParams.endToEnd = helper.binding.bmiInfoPopupClHealth.id
                lowerRect.layoutParams = rectParams
                helper.binding.bmiInfoTxtHealth.text = currentActivity.resources.getString(R.string.overweight)
                popupParams.startToStart = -1
                popupParams.endToEnd = -1
                popupParams.startToStart = helper.binding.owClHealth.id
                popupParams.endToEnd = helper.binding.owClHealth.id
                popup.layoutParams = popupParams
            } else if (bmi in 30.0..34.9) {
                val popup = helper.binding.bmiInfoPopupClHealth
                val popupParams = popup.layoutParams as ConstraintLayout.LayoutParams
                helper.binding.bmiInfoPopupClHealth.backgroundTintList = ColorStateList.valueOf(Color.parseColor("#FDB44C"))
                val lowerRect = helper.binding.lowerRectHealth
                val rectParams = lowerRect.layoutParams as ConstraintLayout.LayoutParams
                helper.binding.lowerRectHealth.imageTintList = ColorStateList.valueOf(Color.parseColor("#FDB44C"))
                rectParams.startToStart = -1
                rectParams.endToEnd = -1
                rectParams.startToStart = helper.binding.bmiInfoPopupClHealth.id
                rectParams.endToEnd = helper.binding.bmiInfoPopupClHealth.id
                lowerRect.layoutParams = rectParams
                helper.binding.bmiInfoTxtHealth.text = currentActivity.resources.getString(R.string.obese_class_i)
                popupParams.startToStart = -1
                popupParams.endToEnd = -1
                popupParams.startToStart = helper.binding.ob1ClHealth.id
                popupParams.endToEnd = helper.binding.ob1ClHealth.id
                popup.layoutParams = popupParams
            } else if (bmi in 35.0..39.9) {
                val popup = helper.binding.bmiInfoPopupClHealth
                val popupParams = popup.layoutParams as ConstraintLayout.LayoutParams
                helper.binding.bmiInfoPopupClHealth.backgroundTintList = ColorStateList.valueOf(Color.parseColor("#FF7235"))
                val lowerRect = helper.binding.lowerRectHealth
                val rectParams = lowerRect.layoutParams as ConstraintLayout.LayoutParams
                helper.binding.lowerRectHealth.imageTintList = ColorStateList.valueOf(Color.parseColor("#FF7235"))
                // The top two bands anchor by end instead: the arrow sits 28 pixels in from the
                // popup's right edge, the popup's right edge lines up with the segment's, and the
                // info icon moves to the popup's left with a 12-pixel gap.
                rectParams.startToStart = -1
                rectParams.endToEnd = -1
                rectParams.marginEnd = 28
                rectParams.endToEnd = helper.binding.bmiInfoPopupClHealth.id
                lowerRect.layoutParams = rectParams
                val infoIcon = helper.binding.bmiInfoIconHealth
                val iconParams = infoIcon.layoutParams as ConstraintLayout.LayoutParams
                iconParams.startToEnd = -1
                iconParams.endToStart = helper.binding.bmiInfoPopupClHealth.id
                iconParams.marginEnd = 12
                infoIcon.layoutParams = iconParams
                helper.binding.bmiInfoTxtHealth.text = currentActivity.resources.getString(R.string.obese_class_ii)
                popupParams.startToStart = -1
                popupParams.endToEnd = -1
                popupParams.endToEnd = helper.binding.ob2ClHealth.id
                popup.layoutParams = popupParams
            } else if (bmi >= 40.0) {
                val popup = helper.binding.bmiInfoPopupClHealth
                val popupParams = popup.layoutParams as ConstraintLayout.LayoutParams
                helper.binding.bmiInfoPopupClHealth.backgroundTintList = ColorStateList.valueOf(Color.parseColor("#FF4034"))
                val lowerRect = helper.binding.lowerRectHealth
                val rectParams = lowerRect.layoutParams as ConstraintLayout.LayoutParams
                helper.binding.lowerRectHealth.imageTintList = ColorStateList.valueOf(Color.parseColor("#FF4034"))
                rectParams.startToStart = -1
                rectParams.endToEnd = -1
                rectParams.marginEnd = 28
                rectParams.endToEnd = helper.binding.bmiInfoPopupClHealth.id
                lowerRect.layoutParams = rectParams
                val infoIcon = helper.binding.bmiInfoIconHealth
                val iconParams = infoIcon.layoutParams as ConstraintLayout.LayoutParams
                iconParams.startToEnd = -1
                iconParams.endToStart = helper.binding.bmiInfoPopupClHealth.id
                iconParams.marginEnd = 12
                infoIcon.layoutParams = iconParams
                helper.binding.bmiInfoTxtHealth.text = currentActivity.resources.getString(R.string.obese_class_iii)
                popupParams.startToStart = -1
                popupParams.endToEnd = -1
                popupParams.endToEnd = helper.binding.ob3ClHealth.id
                popup.layoutParams = popupParams
            }
        }
    }

    /**
     * Walks from the start date one day at a time up to and including the end date, adding an
     * English "Mon dd yyyy" label for each day. Returns an empty list when either bound fails to
     * parse or the start is after the end. Example: the 30th of January to the 2nd of February of
     * one year gives four labels, Jan 30, Jan 31, Feb 01 and Feb 02, each followed by the year.
     */
    fun buildDaysList(startDate: String, endDate: String): ArrayList<String> {
        val startDateParsed = parseDate(startDate)
        val endDateParsed = parseDate(endDate)

        val calendar = Calendar.getInstance()
        val monthNames = DateFormatSymbols.getInstance(Locale.ENGLISH).shortMonths
        val daysList = ArrayList<String>()

        if (startDateParsed != null && endDateParsed != null) {
            calendar.time = startDateParsed

            // parseDate gives midnight for both bounds, so the end day itself passes the not-after
            // test and is included.
            while (!calendar.time.after(endDateParsed)) {
                val day = calendar.get(Calendar.DATE)
                val month = calendar.get(Calendar.MONTH)

                // Using SimpleDateFormat to apply leading zeros if needed
                val monthName = monthNames[month]
                val formattedDay =
                    SimpleDateFormat("dd", Locale.ENGLISH).format(calendar.time) // dd format for day
                val formattedYear =
                    SimpleDateFormat("yyyy", Locale.ENGLISH).format(calendar.time) // Get full year

                // This is the same shape parseDate reads, so any list entry can be parsed back to
                // its date.
                daysList.add("$monthName $formattedDay $formattedYear")

                // Calendar.add carries into the next month and year, so ranges across a month or
                // year end produce continuous labels.
                calendar.add(Calendar.DATE, 1)
            }
        }
        return daysList
    }

    /**
     * Takes the current month from the device's default calendar and time zone but names it in
     * English, so it matches the month part of the labels built elsewhere in this class.
     */
    fun getCurrentMonthShort(): String {
        val calendar = Calendar.getInstance()
        val month = calendar.get(Calendar.MONTH)
        return DateFormatSymbols.getInstance(Locale.ENGLISH).shortMonths[month]
    }

    /**
     * Starts at yesterday, not today: the calendar steps back one day before each label, so the
     * list is newest first and its last entry is five days ago. The labels share buildDaysList's
     * "MMM dd yyyy" form.
     */
    fun getPreviousFiveDays(): ArrayList<String> {
        val calendar = Calendar.getInstance()
        val previousFiveDays = ArrayList<String>()

        // Loop to get the previous five days
        for (i in 1..5) {
            calendar.add(Calendar.DATE, -1) // Subtract one day on each iteration
            val month = calendar.get(Calendar.MONTH)

            // Using SimpleDateFormat to apply leading zeros if needed
            val monthName = getMonthName(month)
            val formattedDay =
                SimpleDateFormat("dd", Locale.ENGLISH).format(calendar.time) // dd format for day
            val formattedYear =
                SimpleDateFormat("yyyy", Locale.ENGLISH).format(calendar.time) // Get full year

            previousFiveDays.add("$monthName $formattedDay $formattedYear")
        }

        return previousFiveDays
    }

    /**
     * month is a 0-based Calendar.MONTH value, used directly as the index into the English short
     * month names.
     */
    private fun getMonthName(month: Int): String {
        val monthNames = DateFormatSymbols.getInstance(Locale.ENGLISH).shortMonths
        return monthNames[month]
    }

    companion object {
        const val DEFAULT_STATE = 0

        /**
         * Does nothing to the popup unless the host is HomeActivity; the closing println runs
         * either way. Branches are tried in order and the first match wins: hypotension needs both
         * values low, normal and elevated need both values in their bands, while stage 1 and stage
         * 2 need only one. Example: 125/85 fails elevated because 85 is outside 60 until 80, then
         * matches stage 1 through the diastolic; 135/95 also matches stage 1, because that test
         * comes before stage 2.
         */
        @JvmStatic
        fun showBloodPressureStatus(fragment: HealthFragment, systolic: Int, diastolic: Int) {
            val activity = fragment.activity
            if (activity is HomeActivity) {
                val helper = fragment.bpPopupHelper
                // Each category tints the popup and moves it and its arrow under the matching scale segment
                if (systolic < 90 && diastolic < 60) {
                    println("hypotension")
                    val popup = helper.binding.ecgInfoPopupHealth
                    val popupParams = popup.layoutParams as ConstraintLayout.LayoutParams
                    helper.binding.ecgInfoPopupHealth.backgroundTintList = ColorStateList.valueOf(Color.parseColor("#3BABFD"))
                    val lowerRect = helper.binding.lowerRectEcgHealth
                    val rectParams = lowerRect.layoutParams as ConstraintLayout.LayoutParams
                    helper.binding.lowerRectEcgHealth.imageTintList = ColorStateList.valueOf(Color.parseColor("#3BABFD"))
                    rectParams.startToStart = -1
                    rectParams.endToEnd = -1
                    rectParams.startToStart = helper.binding.ecgInfoPopupHealth.id
                    rectParams.marginStart = 28
                    lowerRect.layoutParams = rectParams
                    val infoIcon = helper.binding.ecgInfoIconHealth
                    val iconParams = infoIcon.layoutParams as ConstraintLayout.LayoutParams
                    iconParams.endToStart = -1
                    iconParams.startToEnd = helper.binding.ecgInfoPopupHealth.id
                    iconParams.marginEnd = 12
                    infoIcon.layoutParams = iconParams
                    helper.binding.ecgInfoTxtHealth.text = activity.resources.getString(R.string.hypotension)
                    popupParams.startToStart = -1
                    popupParams.endToEnd = -1
                    popupParams.startToStart = helper.binding.hypTensionClHealth.id
                    popup.layoutParams = popupParams
                } else if (systolic in 90 until 120 && diastolic in 60 until 80) {
                    println("normal")
                    val popup = helper.binding.ecgInfoPopupHealth
                    val popupParams = popup.layoutParams as ConstraintLayout.LayoutParams
                    helper.binding.ecgInfoPopupHealth.backgroundTintList = ColorStateList.valueOf(Color.parseColor("#60DE4C"))
                    val lowerRect = helper.binding.lowerRectEcgHealth
                    val rectParams = lowerRect.layoutParams as ConstraintLayout.LayoutParams
                    helper.binding.lowerRectEcgHealth.imageTintList = ColorStateList.valueOf(Color.parseColor("#60DE4C"))
                    rectParams.startToStart = -1
                    rectParams.endToEnd = -1
                    rectParams.startToStart = helper.binding.ecgInfoPopupHealth.id
                    rectParams.endToEnd = helper.binding.ecgInfoPopupHealth.id
                    lowerRect.layoutParams = rectParams
                    helper.binding.ecgInfoTxtHealth.text = activity.resources.getString(R.string.normal)
                    popupParams.startToStart = -1
                    popupParams.endToEnd = -1
                    popupParams.startToStart = helper.binding.normalTensionClHealth.id
                    popupParams.endToEnd = helper.binding.normalTensionClHealth.id
                    popup.layoutParams = popupParams
                } else if (systolic in 120 until 130 && diastolic in 60 until 80) {
                    println("elevated")
                    val popup = helper.binding.ecgInfoPopupHealth
                    val popupParams = popup.layoutParams as ConstraintLayout.LayoutParams
                    helper.binding.ecgInfoPopupHealth.backgroundTintList = ColorStateList.valueOf(Color.parseColor("#FFD600"))
                    val lowerRect = helper.binding.lowerRectEcgHealth
                    val rectParams = lowerRect.layoutParams as ConstraintLayout.LayoutParams
                    helper.binding.lowerRectEcgHealth.imageTintList = ColorStateList.valueOf(Color.parseColor("#FFD600"))
                    rectParams.startToStart = -1
                    rectParams.endToEnd = -1
                    rectParams.startToStart = helper.binding.ecgInfoPopupHealth.id
                    rectParams.endToEnd = helper.binding.ecgInfoPopupHealth.id
                    lowerRect.layoutParams = rectParams
                    helper.binding.ecgInfoTxtHealth.text = activity.resources.getString(R.string.elevated)
                    popupParams.startToStart = -1
                    popupParams.endToEnd = -1
                    popupParams.startToStart = helper.binding.elevatedTensionClHealth.id
                    popupParams.endToEnd = helper.binding.elevatedTensionClHealth.id
                    popup.layoutParams = popupParams
                } else if (systolic in 130 until 140 || diastolic in 80 until 90) {
                    println("hypertension stage 1")
                    val popup = helper.binding.ecgInfoPopupHealth
                    val popupParams = popup.layoutParams as ConstraintLayout.LayoutParams
                    helper.binding.ecgInfoPopupHealth.backgroundTintList = ColorStateList.valueOf(Color.parseColor("#FF9C26"))
                    val lowerRect = helper.binding.lowerRectEcgHealth
                    val rectParams = lowerRect.layoutParams as ConstraintLayout.LayoutParams
                    helper.binding.lowerRectEcgHealth.imageTintList = ColorStateList.valueOf(Color.parseColor("#FF9C26"))
                    rectParams.startToStart = -1
                    rectParams.endToEnd = -1
                    rectParams.startToStart = helper.binding.ecgInfoPopupHealth.id
                    rectParams.endToEnd = helper.binding.ecgInfoPopupHealth.id
                    lowerRect.layoutParams = rectParams
                    helper.binding.ecgInfoTxtHealth.text = activity.resources.getString(R.string.hypertension_stage_1)
                    popupParams.startToStart = -1
                    popupParams.endToEnd = -1
                    popupParams.startToStart = helper.binding.ht1ClHealth.id
                    popupParams.endToEnd = helper.binding.ht1ClHealth.id
                    popup.layoutParams = popupParams
                } else if (systolic in 140..180 || diastolic in 90..120) {
                    println("hypertension stage 2")
                    val popup = helper.binding.ecgInfoPopupHealth
                    val popupParams = popup.layoutParams as ConstraintLayout.LayoutParams
                    helper.binding.ecgInfoPopupHealth.backgroundTintList = ColorStateList.valueOf(Color.parseColor("#FF6D00"))
                    val lowerRect = helper.binding.lowerRectEcgHealth
                    val rectParams = lowerRect.layoutParams as ConstraintLayout.LayoutParams
                    helper.binding.lowerRectEcgHealth.imageTintList = ColorStateList.valueOf(Color.parseColor("#FF6D00"))
                    rectParams.startToStart = -1
                    rectParams.endToEnd = -1
                    rectParams.endToEnd = helper.binding.ecgInfoPopupHealth.id
                    rectParams.marginEnd = 28
                    lowerRect.layoutParams = rectParams
                    val infoIcon = helper.binding.ecgInfoIconHealth
                    val iconParams = infoIcon.layoutParams as ConstraintLayout.LayoutParams
                    iconParams.endToStart = -1
                    iconParams.startToEnd = helper.binding.ecgInfoPopupHealth.id
                    iconParams.marginEnd = 28
                    infoIcon.layoutParams = iconParams
                    helper.binding.ecgInfoTxtHealth.text = activity.resources.getString(R.string.hypertension_stage_2)
                    popupParams.startToStart = -1
                    popupParams.endToEnd = -1
                    popupParams.endToEnd = helper.binding.ht2ClHealth.id
                    popup.layoutParams = popupParams
                } else if (systolic > 180 && diastolic > 120) {
                    println("hypertensive crisis")
                    val popup = helper.binding.ecgInfoPopupHealth
                    val popupParams = popup.layoutParams as ConstraintLayout.LayoutParams
                    helper.binding.ecgInfoPopupHealth.backgroundTintList = ColorStateList.valueOf(Color.parseColor("#FF0000"))
                    val lowerRect = helper.binding.lowerRectEcgHealth
                    val rectParams = lowerRect.layoutParams as ConstraintLayout.LayoutParams
                    helper.binding.lowerRectEcgHealth.imageTintList = ColorStateList.valueOf(Color.parseColor("#FF0000"))
                    rectParams.startToStart = -1
                    rectParams.endToEnd = -1
                    rectParams.endToEnd = helper.binding.ecgInfoPopupHealth.id
                    rectParams.marginEnd = 28
                    lowerRect.layoutParams = rectParams
                    val infoIcon = helper.binding.ecgInfoIconHealth
                    val iconParams = infoIcon.layoutParams as ConstraintLayout.LayoutParams
                    iconParams.startToEnd = -1
                    iconParams.endToStart = helper.binding.ecgInfoPopupHealth.id
                    iconParams.marginEnd = 12
                    infoIcon.layoutParams = iconParams
                    helper.binding.ecgInfoTxtHealth.text = activity.resources.getString(R.string.hypertensive_crisis)
                    popupParams.startToStart = -1
                    popupParams.endToEnd = -1
                    popupParams.endToEnd = helper.binding.ht3ClHealth.id
                    popup.layoutParams = popupParams
                }
            }
            println("sys value: $systolic dia value: $diastolic")
        }

        /**
         * Uses the mmol/L thresholds when the unit text contains "mmol/L" in any letter case and
         * the other threshold set for every other unit; each band calls the matching bind function
         * on sugarPopupHelper, and nothing happens unless the host is HomeActivity.
         */
        @JvmStatic
        fun showSugarStatus(fragment: HealthFragment, value: Double, unit: String) {
            val activity = fragment.activity
            if (activity is HomeActivity) {
                val isMmol = unit.contains("mmol/L", ignoreCase = true)
                val helper = fragment.sugarPopupHelper
                if (isMmol) {
                    if (value < 4.0) {
                        helper.bindLow(activity)
                    } else if (value in 4.0..5.5) {
                        helper.bindNormal(activity)
                    } else if (value in 5.5..7.0) {
                        helper.bindPreDiabetes(activity)
                    } else if (value >= 7.0) {
                        helper.bindDiabetes(activity)
                    }
                } else if (value < 72.0) {
                    helper.bindLow(activity)
                } else if (value in 72.0..99.0) {
                    helper.bindNormal(activity)
                } else if (value in 100.0..126.0) {
                    helper.bindPreDiabetes(activity)
                } else if (value >= 126.0) {
                    helper.bindDiabetes(activity)
                }
            }
        }

        /**
         * Does nothing once the fragment is detached, because activity is then null.
         */
        @JvmStatic
        fun showToast(fragment: HealthFragment, message: String) {
            fragment.activity?.let {
                Toast.makeText(it, message, Toast.LENGTH_SHORT).show()
            }
        }

        @JvmStatic
        fun calculateBmi(weight: String, height: String, inches: String?, weightUnit: String, heightUnit: String): Float {
            try {
                // A comma is removed wherever it appears, so "1,250" becomes 1250.0.
                var weightValue = if (weight.contains(",")) weight.replace(",", "").toDouble() else weight.toDouble()
                val heightValue = if (height.contains(",")) height.replace(",", "").toDouble() else height.toDouble()
                val inchValue: Double? = if (inches != null) {
                    if (inches.contains(",")) inches.replace(",", "").toDouble() else inches.toDouble()
                } else {
                    null
                }
                val bmi: Double
                // Example: 150 lbs at 5 ft with inches 7 gives 67 inches in total, and 150 / (67 *
                // 67) * 703 is about 23.49.
                if (weightUnit == "lbs" && heightUnit == "in") {
                    val totalInches = heightValue * 12 + (inchValue ?: 1.0)
                    bmi = weightValue / (totalInches * totalInches) * 703
                } else if (weightUnit == "kg" && heightUnit == "cm") {
                    val meters = heightValue / 100
                    bmi = weightValue / (meters * meters)
                } else if (weightUnit == "lbs" && heightUnit == "cm") {
                    val meters = heightValue / 100
                    weightValue *= 0.45359237
                    bmi = weightValue / (meters * meters)
                } else if (weightUnit == "kg" && heightUnit == "in") {
                    val meters = (heightValue * 12 + (inchValue ?: 1.0)) * 0.0254
                    bmi = weightValue / (meters * meters)
                } else {
                    bmi = 0.0
                }
                // Formatting with Locale.ENGLISH uses a dot as the decimal separator, which
                // toFloat can parse: 22.857 becomes "22.86" and then 22.86f.
                val formatted = String.format(Locale.ENGLISH, "%.2f", bmi)
                println("bmi: ${if (formatted.contains(",")) formatted.replace(",", "").toDouble() else bmi}")
                return formatted.toFloat()
            } catch (e: NumberFormatException) {
                e.printStackTrace()
                return 25.8f
            }
        }
    }

}
