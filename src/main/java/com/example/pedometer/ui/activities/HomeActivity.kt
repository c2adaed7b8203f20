/*
 * Sets up the navigation host and bottom tabs once, then serves the fragments as a hub for
 * analytics and navigation. Screen reports funnel into setCurrentScreen, which records
 * visibleScreenName and logs a screen_view, while plain event reports funnel into logEvent. Every
 * Firebase call sits in runCatching, so analytics errors are dropped. The companion's static slots
 * keep the health sheets across instances, and two of them can also be reached under a second
 * name.
 */
package com.example.pedometer.ui.activities

import android.os.Bundle
import androidx.activity.x_2
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import app.repository.ContextDialogView
import app.router.RulerValueListener
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.firebase.analytics.FirebaseAnalytics
import com.pedometer.healthandfitness.calorieburner.steptracker.stepcounterapp.R
import com.pedometer.healthandfitness.calorieburner.steptracker.stepcounterapp.databinding.ActivityHomeBinding

/**
 * The main shell: a NavHost with the home graph and the bottom navigation (home, reports, health,
 * profile). The intent extras are handed to the start destination as its arguments.
 */
class HomeActivity : AppCompatActivity() {
    /**
     * Both are set in onCreate; using them earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: ActivityHomeBinding
    lateinit var navController: NavController

    /** The exit sheet that a back press on the home tab opens. */
    var exitDialog: BottomSheetDialog? = null

    /** Name of the screen shown now, as the fragments report it. */
    var visibleScreenName = ""

    /** The reports pages' ContextDialogView, kept by this activity as the range page's own lazy keeps it. */
    fun handleReportsAction(): ContextDialogView =
        ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory(application))[ContextDialogView::class.java]

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityHomeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Looked up after setContentView, when the layout's host fragment exists; if
        // navHostFragment held another fragment type, the cast would throw ClassCastException.
        val navHost = supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment
        navController = navHost.navController
        navController.setGraph(R.xml.home_nav_graph, intent.extras)
        binding.bottomNavigation.setOnItemSelectedListener(RulerValueListener(navController, 0))
        // Back on the home tab opens the exit sheet; elsewhere it steps back.
        onBackPressedDispatcher.addCallback(this, x_2(this, 3))
        // Only on a fresh start: after recreation, the restored tab and back stack already reflect
        // the extra, so it is not applied twice. Any other value, "home" included, or no extra at
        // all leaves the start destination in place.
        if (savedInstanceState == null) {
            // A notification names the tab or screen to open ("home", "reports", "today_activity").
            when (intent.getStringExtra("fcmExtraKey")) {
                "reports" -> binding.bottomNavigation.selectedItemId = R.id.reports_menu
                "today_activity" -> navController.navigate(R.id.action_home_menu_to_todayActivityFragment)
            }
        }
    }

    /**
     * The event is logged with an empty Bundle, so it carries a name and no parameters.
     */
    fun logEvent(eventName: String) {
        // Analytics failures never reach the screens, as in the SDK's own event logging.
        runCatching { FirebaseAnalytics.getInstance(this).logEvent(eventName, Bundle()) }
    }

    fun trackEvent(eventName: String) = logEvent(eventName)

    /**
     * Logs one button_click event per call, with both names as string parameters.
     */
    fun sendBtnClickEvent(buttonName: String, screenName: String) {
        runCatching {
            FirebaseAnalytics.getInstance(this).logEvent(
                "button_click",
                Bundle().apply {
                    putString("button_name", buttonName)
                    putString("screen_name", screenName)
                },
            )
        }
    }

    /**
     * The name is stored before logging, so visibleScreenName stays current even when the
     * analytics call fails.
     */
    fun setCurrentScreen(screenName: String) {
        visibleScreenName = screenName
        runCatching {
            FirebaseAnalytics.getInstance(this).logEvent(
                FirebaseAnalytics.Event.SCREEN_VIEW,
                Bundle().apply { putString(FirebaseAnalytics.Param.SCREEN_NAME, screenName) },
            )
        }
    }

    // The fragments report their screen under these names too.
    fun trackScreen(screenName: String) = setCurrentScreen(screenName)
    fun setCurrentScreenName(screenName: String) = setCurrentScreen(screenName)
    fun setCurrentFragment(screenName: String) = setCurrentScreen(screenName)
    fun setCurrentFragmentName(screenName: String) = setCurrentScreen(screenName)
    fun updateCurrentFragment(screenName: String) = setCurrentScreen(screenName)
    fun setHomeFragment(screenName: String) = setCurrentScreen(screenName)

    /** Logs the appearance of a screen as its own event, e.g. "reports_weekly_fragment". */
    fun updateAdsScreen(screenEvent: String) = logEvent(screenEvent)
    /**
     * Unlike the screen aliases above, these log the name as its own event and leave
     * visibleScreenName unchanged.
     */
    fun logScreenEvent(screenEvent: String) = logEvent(screenEvent)
    fun setCurrentHomeFragment(screenEvent: String) = logEvent(screenEvent)

    /** Back to the home tab, as its bottom-navigation item does. */
    fun navigateHome() {
        binding.bottomNavigation.selectedItemId = R.id.home_menu
    }

    /**
     * Steps back within the navigation graph only; popBackStack's Boolean result is dropped, so an
     * empty stack goes unreported.
     */
    fun navigateBack() {
        navController.popBackStack()
    }

    // The health sheets (AddWeightSheet, BPValuesSheet, SugarValuesSheet), kept across clicks.
    companion object {
        @JvmField
        var addWeightSheet: com.example.pedometer.bottomsheets.AddWeightSheet? = null

        @JvmField
        var bpValueSheet: BottomSheetDialogFragment? = null

        @JvmField
        var sugarValuesSheet: BottomSheetDialogFragment? = null

        /** The BP sheet's slot; BPValuesSheet clears it under this name. */
        var bpValuesSheet: BottomSheetDialogFragment?
            get() = bpValueSheet
            set(value) {
                // Writes straight through to bpValueSheet, so both names always hold the same
                // sheet.
                bpValueSheet = value
            }

        /** The sugar sheet's slot; SugarValuesSheet clears it under this name. */
        var activeSheet: BottomSheetDialogFragment?
            get() = sugarValuesSheet
            set(value) {
                // The same write-through, here for the sugar sheet's field.
                sugarValuesSheet = value
            }
    }
}
