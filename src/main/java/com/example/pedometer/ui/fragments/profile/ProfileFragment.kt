/*
 * Shows the profile and settings screen. onCreateView inflates the layout, resolves every required
 * child view and packs them into a ProfileBinding. onViewCreated then fills the rows from stored
 * preferences and attaches click and toggle listeners. Sheet bindings, popups and preference
 * holders are built lazily by numbered ProfileDialogFactory instances, and typed getters cast
 * them. The water switch's state goes to the "trackWater" preference in onPause and is read back
 * in onResume. binding must be set in onCreateView before any other member reads it.
 */
package com.example.pedometer.ui.fragments.profile

import android.content.res.Configuration
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.utils.widget.ImageFilterView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import app.binding.GoalSheetBinding
import app.binding.RatingDialogBinding
import app.binding.ProfileBinding
import app.binding.SeekBarSheetBinding
import app.binding.WeightSheetBinding
import com.example.pedometer.adsByIkem.IkemeAdsManager
import com.example.pedometer.adsByIkem.dortalorRemoteWork.RemoteConfigByIkemeForNativeAds
import com.example.pedometer.ui.activities.HomeActivity
import com.dortalor.android.sdk.widgets.IkmWidgetAdView
import com.pedometer.healthandfitness.calorieburner.steptracker.stepcounterapp.R
import extensions.setDebounceListener
import java.util.Locale
import kotlin.jvm.internal.DateUtils
import app.prefs.AppPreferences
import app.prefs.PreferenceStore
import sensitivity.SensitivityChangeListener
import app.profile.settings.ProfileClickListener
import app.profile.settings.ProfileDialogFactory
import app.profile.settings.ResetStepsListener
import app.profile.settings.exitAppCoroutine
import com.example.pedometer.room.steps.StepsDB
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.profile.settings.SettingsToggleListener
import app.views.ViewLookup

/**
 * Screen state lives in binding, sensitivity and the lazy holders; companion helpers take the
 * fragment as an argument so listener classes can act on it.
 */
class ProfileFragment : Fragment() {
    /**
     * Assigned in onCreateView; onViewCreated, onResume and onPause read it, so touching it
     * earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: ProfileBinding
    /**
     * Set from preferences in onViewCreated and overwritten by updateSensitivity; reading it
     * before either runs throws.
     */
    lateinit var sensitivity: String
    /**
     * Each holder runs its factory only on first access and caches the result for the fragment's
     * lifetime; the number picks what the factory builds, so two holders with the same number
     * would build two separate objects.
     */
    val contextDialogView = lazy(ProfileDialogFactory(this, 13))
    val prefsManagerLazy = lazy(ProfileDialogFactory(this, 12))
    val weightBindingLazy = lazy(ProfileDialogFactory(this, 14))
    val weightPopup = lazy(ProfileDialogFactory(this, 15))
    val sensitivityBindingLazy = lazy(ProfileDialogFactory(this, 9))
    val sensitivityPopup = lazy(ProfileDialogFactory(this, 10))
    val goalBindingLazy = lazy(ProfileDialogFactory(this, 3))
    val goalPopup = lazy(ProfileDialogFactory(this, 4))
    val rateBindingLazy = lazy(ProfileDialogFactory(this, 7))
    val ratePopup = lazy(ProfileDialogFactory(this, 8))
    val editorHolderLazy = lazy(ProfileDialogFactory(this, 6))

    // Actions for the cards of the options popup, keyed by view id
    val popupActions = mapOf(
        R.id.history_card_popup to ProfileDialogFactory(this, 0),
        R.id.reset_card_popup to ProfileDialogFactory(this, 1),
        R.id.off_card_popup to ProfileDialogFactory(this, 2)
    )

    /**
     * The cast relies on factory number 3 producing a GoalSheetBinding; any other result throws
     * ClassCastException at first use, and the same holds for each typed getter below.
     */
    val goalBinding: GoalSheetBinding
        get() = goalBindingLazy.value as GoalSheetBinding

    val prefsManager: AppPreferences
        get() = prefsManagerLazy.value as AppPreferences

    val weightBinding: WeightSheetBinding
        get() = weightBindingLazy.value as WeightSheetBinding

    val sensitivityBinding: SeekBarSheetBinding
        get() = sensitivityBindingLazy.value as SeekBarSheetBinding

    val editorHolder: PreferenceStore
        get() = editorHolderLazy.value as PreferenceStore

    val rateBinding: RatingDialogBinding
        get() = rateBindingLazy.value as RatingDialogBinding

    /**
     * DEFAULT_VALUE is a compile-time constant; the helpers below are static so callers need only
     * a fragment reference.
     */
    companion object {
        const val  DEFAULT_VALUE = 0

        // Applies a sensitivity level to the seek bar, the fragment and the stored preference
        @JvmStatic
        fun updateSensitivity(fragment: ProfileFragment, level: String) {
            // Maps the level to a seek bar position (Low 0, Medium 1, High 2), records it on the
            // fragment and stores it under "currentSensorSensitivity". Matching is exact and
            // case-sensitive, so "high" or an empty string changes nothing. apply() writes
            // asynchronously, so a read right after sees the in-memory value.
            when (level) {
                "High" -> {
                    fragment.sensitivityBinding.seekBar.progress = 2
                    fragment.sensitivity = "High"
                    val editor = fragment.editorHolder.editor
                    editor.putString("currentSensorSensitivity", "High")
                    editor.apply()
                }
                "Low" -> {
                    fragment.sensitivityBinding.seekBar.progress = 0
                    fragment.sensitivity = "Low"
                    val editor = fragment.editorHolder.editor
                    editor.putString("currentSensorSensitivity", "Low")
                    editor.apply()
                }
                "Medium" -> {
                    fragment.sensitivityBinding.seekBar.progress = 1
                    fragment.sensitivity = "Medium"
                    val editor = fragment.editorHolder.editor
                    editor.putString("currentSensorSensitivity", "Medium")
                    editor.apply()
                }
            }
        }
        // The confirmations of the options popup: reset today's steps, or turn counting off
        @JvmStatic
        fun resetSteps(fragment: ProfileFragment, dialog: AlertDialog) =
            ResetStepsListener(fragment, dialog, 0).onClick(null)

        /**
         * Starts a new scope on the main dispatcher that is not bound to the fragment's lifecycle,
         * so this returns before exitAppCoroutine runs and the work continues even if the view is
         * destroyed.
         */
        @JvmStatic
        fun resetStepsData(fragment: ProfileFragment, dialog: AlertDialog) {
            CoroutineScope(Dispatchers.Main).launch { exitAppCoroutine(fragment, dialog) }
        }
    }

    // The reset goes through the interstitial first; this screen shows none, so it runs at once
    fun resetAdCoroutine(dialog: AlertDialog) {
        // The empty lambda and the second lambda are the two callbacks the ads manager receives;
        // only the second starts ResetStepsListener with mode 1, and healthScreenKey is passed as
        // the remote-config key.
        IkemeAdsManager.showIkemInterAd(
            requireActivity(), "ProfileFragment", { }, { ResetStepsListener(this, dialog, 1).onClick(null) },
            RemoteConfigByIkemeForNativeAds.healthScreenKey
        )
    }

    // After a reset today's stored step rows are cleared, so the day starts again from zero
    fun reloadTodayData(today: String) {
        // The delete matches rows by the exact date string given, so the caller must pass today in
        // the same format the rows were stored with; a different format deletes nothing.
        StepsDB.getInstance(requireContext()).stepsDao().deleteStepsByDate(today)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {


        // Inflates without a parent, so the root's own layout params are not applied until the
        // fragment manager attaches the returned view.
        val view = layoutInflater.inflate(R.layout.fragment_profile,null, false)

        // Looks up a child view of the inflated layout and fails with its resource name when missing
        fun <T : View> requireChild(id: Int): T {
            // The cast is unchecked inside the function, so a view of the wrong type fails with
            // ClassCastException at the caller's typed val rather than here; only an absent id
            // reaches the NullPointerException with the resource name.
            @Suppress("UNCHECKED_CAST")
            val child = ViewLookup.findChildViewById(id, view) as T?
            return child ?: throw NullPointerException(
                "Missing required view with ID: ".plus(view.resources.getResourceName(id))
            )
        }

        // Each lookup must succeed even for views not passed to ProfileBinding (for example
        // bgImgBlack or starIv), so removing any of these ids from the layout makes inflation of
        // this screen throw.
        val achievementsLayout = requireChild<ConstraintLayout>(R.id.achievements_cl)
        val additionalSettingsLayout = requireChild<LinearLayout>(R.id.additional_settings_layout)
        val adsView = requireChild<IkmWidgetAdView>(R.id.adsView)
        val bgImgBlack = requireChild<ImageView>(R.id.bg_img_black)
        val darkModeIcon = requireChild<ImageView>(R.id.dark_mode_icon)
        val darkModeSwitch = requireChild<SwitchCompat>(R.id.dark_mode_switch)
        val darkModeTxt = requireChild<TextView>(R.id.dark_mode_txt)
        val darkModeView = requireChild<View>(R.id.dark_mode_view)
        val endGuidelineProfile = requireChild<Guideline>(R.id.end_guideline_profile)
        val feedbackClProfile = requireChild<ConstraintLayout>(R.id.feedback_cl_profile)
        val feedbackIcon = requireChild<ImageView>(R.id.feedback_icon)
        val feedbackLayout = requireChild<LinearLayout>(R.id.feedback_layout)
        val feedbackTxt = requireChild<TextView>(R.id.feedback_txt)
        val feedbackView = requireChild<View>(R.id.feedback_view)
        val frameLayout = requireChild<FrameLayout>(R.id.frameLayout)
        val goalClProfile = requireChild<ConstraintLayout>(R.id.goal_cl_profile)
        val goalLayout = requireChild<LinearLayout>(R.id.goal_layout)
        val goalStepsTxt = requireChild<TextView>(R.id.goal_steps_txt)
        val goalStepsVal = requireChild<TextView>(R.id.goal_steps_val)
        val goalTxt = requireChild<TextView>(R.id.goal_txt)
        val goalView = requireChild<View>(R.id.goal_view)
        val googleClProfile = requireChild<ConstraintLayout>(R.id.google_cl_profile)
        val googleImgProfile = requireChild<ImageView>(R.id.google_img_profile)
        val googleTxtProfile = requireChild<TextView>(R.id.google_txt_profile)
        val imageViewProfile = requireChild<ImageFilterView>(R.id.imageView_profile)
        val langsView = requireChild<View>(R.id.langs_view)
        val languageIcon = requireChild<ImageView>(R.id.language_icon)
        val languageTxt = requireChild<TextView>(R.id.language_txt)
        val languagesLayout = requireChild<LinearLayout>(R.id.languages_layout)
        val modesClProfile = requireChild<ConstraintLayout>(R.id.modes_cl_profile)
        val moreIconToolbarProfile = requireChild<ImageView>(R.id.more_icon_toolbar_profile)
        val myProfileTxt = requireChild<TextView>(R.id.my_profile_txt)
        val pedometerTxtProfile = requireChild<TextView>(R.id.pedometer_txt_profile)
        val privacyPolicyIcon = requireChild<ImageView>(R.id.privacy_policy_icon)
        val privacyPolicyLayout = requireChild<LinearLayout>(R.id.privacy_policy_layout)
        val privacyPolicyTxt = requireChild<TextView>(R.id.privacy_policy_txt)
        val proCardHome = requireChild<ConstraintLayout>(R.id.pro_card_home)
        val proClProfile = requireChild<ConstraintLayout>(R.id.pro_cl_profile)
        val profileClProfile = requireChild<ConstraintLayout>(R.id.profile_cl_profile)
        val profileToolBar = requireChild<Toolbar>(R.id.profile_tool_bar)
        val rateUsIcon = requireChild<ImageView>(R.id.rate_us_icon)
        val rateUsLayout = requireChild<LinearLayout>(R.id.rate_us_layout)
        val rateUsTxt = requireChild<TextView>(R.id.rate_us_txt)
        val rateUsView = requireChild<View>(R.id.rate_us_view)
        val reminderIcon = requireChild<ImageView>(R.id.reminder_icon)
        val reminderLayout = requireChild<LinearLayout>(R.id.reminder_layout)
        val reminderTxt = requireChild<TextView>(R.id.reminder_txt)
        val rightArrowGoal = requireChild<ImageView>(R.id.right_arrow_goal)
        val rightArrowLanguage = requireChild<ImageView>(R.id.right_arrow_language)
        val rightArrowReminder = requireChild<ImageView>(R.id.right_arrow_reminder)
        val rightArrowSensitive = requireChild<ImageView>(R.id.right_arrow_sensitive)
        val rightArrowSettings = requireChild<ImageView>(R.id.right_arrow_settings)
        val rightArrowWeight = requireChild<ImageView>(R.id.right_arrow_weight)
        val sensitivityLayout = requireChild<LinearLayout>(R.id.sensitivity_layout)
        val sensitivityValTxt = requireChild<TextView>(R.id.sensitivity_val_txt)
        val sensitivityView = requireChild<View>(R.id.sensitivity_view)
        val shareIcon = requireChild<ImageView>(R.id.share_icon)
        val shareLayout = requireChild<LinearLayout>(R.id.share_layout)
        val shareTxt = requireChild<TextView>(R.id.share_txt)
        val shareView = requireChild<View>(R.id.share_view)
        val starIv = requireChild<ImageView>(R.id.star_iv)
        val startGuidelineProfile = requireChild<Guideline>(R.id.start_guideline_profile)
        val waterIcon = requireChild<ImageView>(R.id.water_icon)
        val waterIntakeSwitch = requireChild<SwitchCompat>(R.id.water_intake_switch)
        val waterTxt = requireChild<TextView>(R.id.water_txt)
        val waterView = requireChild<View>(R.id.water_view)
        val weightLayout = requireChild<LinearLayout>(R.id.weight_layout)
        val weightValTxt = requireChild<TextView>(R.id.weight_val_txt)
        val weightView = requireChild<View>(R.id.weight_view)
        // The cast requires the layout's root element to be a ConstraintLayout; ProfileBinding
        // takes it as its first argument and the same view is returned.
        val root = view as ConstraintLayout
        binding =
            ProfileBinding(root, achievementsLayout, additionalSettingsLayout, adsView,
                darkModeSwitch, darkModeView, feedbackLayout, feedbackView,
                frameLayout, goalLayout, goalStepsTxt, goalStepsVal, goalTxt,
                goalView, langsView, languageTxt, languagesLayout, privacyPolicyLayout,
                profileClProfile, rateUsLayout, rateUsView, reminderLayout,
                sensitivityLayout, sensitivityValTxt, sensitivityView, shareLayout,
                shareView, waterIntakeSwitch, waterView, weightLayout, weightValTxt, weightView)

        return root
    }

    override fun onPause() {
        super.onPause()
        // Persists the switch's current state so it survives leaving the tab; both branches write
        // the same key, with true only when the switch is checked.
        if (binding.waterIntakeSwitch.isChecked){
            val waterEdit = editorHolder.waterEditor
            waterEdit.putBoolean("trackWater", true)
            waterEdit.apply()
        } else {
            val waterEdit = editorHolder.waterEditor
            waterEdit.putBoolean("trackWater", false)
            waterEdit.apply()
        }
        // activity can be null once the fragment is detached, in which case the pause tracking
        // call is skipped.
        activity?.let { DateUtils.trackHomePause(it, "ProfileFragment") }
    }

    override fun onResume() {
        super.onResume()
        // The read defaults to false, so a first launch shows the switch off.
        Log.i("WATER_TAG", " waterIntakeSwitch: status above ${editorHolder.prefs.getBoolean("trackWater", false)}")
        val trackWater = editorHolder.prefs.getBoolean("trackWater", false)
        // By now onViewCreated has attached SettingsToggleListener mode 1 to this switch, so if
        // the stored value differs from the current state the listener fires here as well.
        binding.waterIntakeSwitch.isChecked = trackWater
        Log.i("WATER_TAG", " waterIntakeSwitch: status above 1  ${binding.waterIntakeSwitch.isChecked}")
        activity?.let { DateUtils.trackHomeResume(it, "ProfileFragment") }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        activity?.let {
            // The interstitial path only runs when hosted by HomeActivity; under any other host,
            // factory 5 is never invoked from here.
            if (it is HomeActivity) {
                IkemeAdsManager.showIkemInterAd(
                    it,
                    "ProfileFragment",
                    { },
                    { ProfileDialogFactory(this, 5).invoke() },
                    RemoteConfigByIkemeForNativeAds.healthScreenKey
                )
            }
        }
        // Fills the property from preferences; the local val of the same name further down shadows
        // it, so only display text is built from the local.
        sensitivity = prefsManager.sensorSensitivity
        // Selected state is set on the two goal labels, which a TextView needs for marquee
        // scrolling when a marquee ellipsize is set in the layout.
        binding.goalStepsTxt.isSelected = true
        binding.goalTxt.isSelected = true
        binding.goalStepsVal.text = "${prefsManager.goal}"
        // The weight row joins the stored weight with the unit, e.g. weight 70 and no stored unit
        // gives "70 kg"; the !! relies on the non-null "kg" default.
        val currWeight = editorHolder.userWeight()
        val weightUnits = prefsManager.prefs.getString("userWeightUnits", "kg")!!
        binding.weightValTxt.text = "$currWeight $weightUnits"
        // sensitivity is selected from shared preferences
        val sensitivity = prefsManager.sensorSensitivity
        // Capitalize the first letter for display
        val sensitivityTxt = sensitivity.replaceFirstChar {
            // Only the first character is upper-cased, with a fixed English locale so the result
            // does not depend on the device language: "medium" becomes "Medium", "High" stays as
            // is, and an empty string stays empty.
            if (it.isLowerCase()) it.titlecase(Locale.ENGLISH) else it.toString()
        }
        binding.sensitivityValTxt.text = sensitivityTxt
        // changes the state of the dark mode toggle
        val nightMode = resources.configuration.uiMode.and(Configuration.UI_MODE_NIGHT_MASK)
        // Masking uiMode keeps only the night bits; the switch is checked only for
        // UI_MODE_NIGHT_YES, so both NIGHT_NO and NIGHT_UNDEFINED leave it off.
        binding.darkModeSwitch.isChecked = (nightMode == Configuration.UI_MODE_NIGHT_YES)
        // Reads language settings from shared Preferences and updates the text view
        val language = editorHolder.localePrefs().getString("locale", "")!!
        // Codes are matched exactly, e.g. "ja" shows "Japanese"; an empty stored value (the
        // default) or any unlisted code falls through to "English".
        binding.languageTxt.text =
            when (language) {
                "en" -> "English"
                "de" -> "German"
                "fr" -> "French"
                "af" -> "African"
                "ar" -> "Arabic"
                "bn" -> "Bengali"
                "es" -> "Spanish"
                "fa" -> "Persian"
                "hi" -> "Hindi"
                "in" -> "Indonesian"
                "it" -> "Italian"
                "ja" -> "Japanese"
                "ko" -> "Korean"
                "ms" -> "Malay"
                "nl" -> "Dutch"
                "pl" -> "Polish"
                "pt" -> "Portuguese"
                "ro" -> "Romanian"
                "ru" -> "Russian"
                "ta" -> "Tamil"
                "th" -> "Thai"
                "tl" -> "Philippines"
                "tr" -> "Turkish"
                "ur" -> "Urdu"
                "zh" -> "Chinese"
                else -> "English"
            }
        /**
         * Listeners and onClicks
         */
        // listener for seekBar
        sensitivityBinding.seekBar.setOnSeekBarChangeListener(SensitivityChangeListener(this))
        // Each number selects the action ProfileClickListener performs, so renumbering a call
        // moves that action to a different row. Rows on the main layout and buttons on the sheets
        // share one listener class.
        binding.additionalSettingsLayout.setOnClickListener(ProfileClickListener(this, 1))
        binding.weightLayout.setOnClickListener(ProfileClickListener(this, 7))
        binding.achievementsLayout.setOnClickListener(ProfileClickListener(this, 8))
        binding.sensitivityLayout.setOnClickListener(ProfileClickListener(this, 9))
        binding.goalLayout.setOnClickListener(ProfileClickListener(this, 10))
        binding.reminderLayout.setOnClickListener(ProfileClickListener(this, 11))
        binding.profileClProfile.setOnClickListener(ProfileClickListener(this, 12))
        binding.darkModeSwitch.setOnCheckedChangeListener(SettingsToggleListener(this, 0))
        binding.waterIntakeSwitch.setOnCheckedChangeListener(SettingsToggleListener(this, 1))
        binding.rateUsLayout.setOnClickListener(ProfileClickListener(this, 13))
        // Reading goalBinding, weightBinding and sensitivityBinding here forces their lazy
        // factories to run during view creation, so those sheets are built even if never opened.
        goalBinding.firstButton.setOnClickListener(ProfileClickListener(this, 2))
        weightBinding.cancelButton.setOnClickListener(ProfileClickListener(this, 3))
        sensitivityBinding.leftButton.setOnClickListener(ProfileClickListener(this, 4))
        binding.feedbackLayout.setOnClickListener(ProfileClickListener(this, 5))
        binding.languagesLayout.setOnClickListener(ProfileClickListener(this, 6))
        sensitivityBinding.rightButton.setOnClickListener(ProfileClickListener(this, 0))
        weightBinding.lbsOption.setOnClickListener(ProfileClickListener(this, 14))
        weightBinding.kgOption.setOnClickListener(ProfileClickListener(this, 15))
        weightBinding.saveButton.setOnClickListener(ProfileClickListener(this, 16))
        goalBinding.secondButton.setOnClickListener(ProfileClickListener(this, 18))
        binding.privacyPolicyLayout.setOnClickListener(ProfileClickListener(this, 17))
        // Sharing uses the debounce extension instead of a plain listener, so repeated taps in
        // quick succession trigger the factory action once.
        binding.shareLayout.setDebounceListener(ProfileDialogFactory(this, 11))
        (activity as? HomeActivity)?.apply {
            // The safe cast skips screen naming and the appearance event when hosted by any
            // activity other than HomeActivity.
            setCurrentScreenName("SettingsFragment")
            logEvent("settings_tab_appeared")
        }
        // The native ad is bound to the view's lifecycle rather than the fragment's, so it follows
        // the view being destroyed and recreated; it uses the adsView and frameLayout from binding
        // with the given placement name and custom layout.
        IkemeAdsManager.nativeGetReadyAdAndShow(
            viewLifecycleOwner.lifecycle,
            requireActivity(),
            binding.adsView,
            binding.frameLayout,
            "settings_scroll_1",
            R.layout.layout_custom_ikem_admob_size2
        )
    }
}
