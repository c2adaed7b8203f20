/*
 * Bundles many home screen tasks into one Function0, with action choosing the task, so the
 * fragment can pass an instance wherever a no-argument lambda is expected. Navigation kinds go
 * through the fragment's NavController. Dialog kinds build non-cancelable AlertDialogs whose
 * buttons are wired to DialogDismissListener and HomeDialogClickListener. Ad kinds call
 * IkemeAdsManager and hand it another HomeActionFunction of a follow-up kind as a callback, so the
 * navigation or sheet runs from inside the ad flow. Kinds 3, 19, 20 and the default return a newly
 * built object; every other kind returns Unit.
 */
package app.dispatch

import androidx.appcompat.app.AlertDialog
import android.util.Log
import android.widget.Toast
import app.binding.DialogBinding
import app.prefs.AppPreferences
import app.prefs.ChallengeStatusStore
import app.prefs.PreferenceStore
import app.repository.ContextDialogView
import com.example.pedometer.adsByIkem.IkemeAdsManager
import com.example.pedometer.adsByIkem.dortalorRemoteWork.RemoteConfigByIkemeForNativeAds
import com.example.pedometer.bottomsheets.WaterIntakeSheet
import com.example.pedometer.ui.activities.HomeActivity
import com.example.pedometer.ui.fragments.home.HomeFragment
import com.pedometer.healthandfitness.calorieburner.steptracker.stepcounterapp.R
import i9.WindowUtils
import androidx.navigation.fragment.NavHostFragment
import app.profile.settings.DialogDismissListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/** Function0 dispatcher for HomeFragment actions and for helpers the fragment creates lazily. */
class HomeActionFunction(
    val fragment: HomeFragment,
    val action: Int
) : Function0<Any?> {
    /**
     * The object-returning kinds build a new instance on every call, so a caller that needs one
     * shared instance must keep the result.
     */
    override fun invoke(): Any? {
        return when (action) {
            0 -> {
                // Opens the history destination through the home_menu action, with no arguments or
                // navigation options.
                NavHostFragment.findNavController(fragment).navigate(R.id.action_home_menu_to_historyFragment, null, null)
                Unit
            }
            1 -> {
                // Builds the reset confirmation. Its secondary button runs HomeDialogClickListener
                // kind 1, which zeroes today's saved steps, calories, distance and move minutes.
                fragment.activity?.let { activity ->
                    if (activity is HomeActivity) activity.logEvent("menu_reset_clicked")
                    val dialogBinding = DialogBinding.inflateResetDialog(fragment.layoutInflater)
                    val alertDialog = AlertDialog.Builder(activity).setView(dialogBinding.rootLayout).create()
                    // Non-cancelable, so Back and outside taps leave it open; only its two buttons
                    // close it.
                    alertDialog.setCancelable(false)
                    val it = alertDialog.window
                    if (it != null) WindowUtils.setWindowBackground(0, it)
                    dialogBinding.primaryButton.setOnClickListener(DialogDismissListener(alertDialog, 7))
                    dialogBinding.secondaryButton.setOnClickListener(HomeDialogClickListener(fragment, alertDialog, 1))
                    alertDialog.show()
                }
                Unit
            }
            2 -> {
                fragment.activity?.let { activity ->
                    val dialogBinding = DialogBinding.inflateTurnOffDialog(fragment.layoutInflater)
                    val alertDialog = AlertDialog.Builder(activity).setView(dialogBinding.rootLayout).create()
                    alertDialog.setCancelable(false)
                    val it = alertDialog.window
                    if (it != null) WindowUtils.setWindowBackground(0, it)
                    dialogBinding.primaryButton.setOnClickListener(DialogDismissListener(alertDialog, 8))
                    dialogBinding.secondaryButton.setOnClickListener(HomeDialogClickListener(fragment, alertDialog, 2))
                    Log.i("TAG_SERVICE_STATUS", "status: " + "app was closed")
                    alertDialog.show()
                }
                Unit
            }
            3 -> {
                // Returns a new ChallengeStatusStore instead of Unit. requireContext throws
                // IllegalStateException when the fragment is not attached.
                ChallengeStatusStore(fragment.requireContext())
            }
            4 -> {
                // Kinds 4, 6, 15 and 17 do identical work: open today's activity, then load an
                // interstitial for a later showing.
                HomeFragment.navigateToTodayActivity(fragment)
                IkemeAdsManager.loadIkemInterAd(fragment)
                Unit
            }
            5 -> {
                // Kinds 5, 7, 16 and 18 each show the today_activity_fragment interstitial. They
                // pass kinds 4, 6, 15 and 17 respectively as the fourth argument, so
                // IkemeAdsManager decides when the navigation runs.
                fragment.activity?.let {
                    if (it is HomeActivity) {
                        // canGoBack: the merged lambda's Boolean kinds only take the value, as {} does.
                        IkemeAdsManager.showIkemInterAd(it, "today_activity_fragment", {}, { HomeActionFunction(fragment, 4)() }, "home_open_today_activity")
                    }
                }
                Unit
            }
            6 -> {
                HomeFragment.navigateToTodayActivity(fragment)
                IkemeAdsManager.loadIkemInterAd(fragment)
                Unit
            }
            7 -> {
                fragment.activity?.let {
                    if (it is HomeActivity) {
                        IkemeAdsManager.showIkemInterAd(it, "today_activity_fragment", {}, { HomeActionFunction(fragment, 6)() }, "home_open_today_activity")
                    }
                }
                Unit
            }
            8 -> {
                try {
                    val activity = fragment.activity
                    if (activity is HomeActivity) activity.logEvent("home_edit_clicked")
                    // Navigation happens only from home_menu. navigate throws
                    // IllegalArgumentException for an action the current destination does not
                    // have, and findNavController throws IllegalStateException when no
                    // NavController is found. Both are caught and logged, so a repeated tap after
                    // leaving home is ignored.
                    if (NavHostFragment.findNavController(fragment).currentDestination?.id == R.id.home_menu) {
                        Log.i("TAG_NAV", "current destination: " + NavHostFragment.findNavController(fragment).currentDestination?.id)
                        NavHostFragment.findNavController(fragment).navigate(R.id.action_home_menu_to_editStepsSheet, null, null)
                    }
                } catch (e: IllegalArgumentException) {
                    Log.i("TAG_NAV", "illegal argument: $e")
                } catch (e2: IllegalStateException) {
                    Log.i("TAG_NAV", "illegal state: $e2")
                }
                Unit
            }
            9 -> {
                IkemeAdsManager.loadIkemInterAd(fragment)
                Unit
            }
            10 -> {
                try {
                    // The sheet is one instance held statically on HomeFragment. show is skipped
                    // while it is already added, because showing an already added DialogFragment
                    // throws IllegalStateException. Any other exception is swallowed.
                    val waterIntakeSheet = HomeFragment.waterIntakeSheet
                    if (waterIntakeSheet != null) {
                        if (!waterIntakeSheet.isAdded) {
                            HomeFragment.waterIntakeSheet?.show(fragment.childFragmentManager, "WaterIntakeSheet")
                        }
                    }
                } catch (e: Exception) {
                }
                Unit
            }
            11 -> {
                // Creates the shared sheet on first use; later calls reuse that same instance.
                if (HomeFragment.waterIntakeSheet == null) {
                    HomeFragment.waterIntakeSheet = WaterIntakeSheet()
                    Log.i("water_intake_sheet", "onViewCreated: waterIntakeSheet is null")
                }
                try {
                    val waterIntakeSheet = HomeFragment.waterIntakeSheet
                    if (waterIntakeSheet != null && !waterIntakeSheet.isAdded) {
                        fragment.activity?.let {
                            // Kind 9 (load an interstitial) and kind 10 (show the sheet) are
                            // passed as the third and fourth arguments, with the remote-config
                            // whaterBottomSheet value last.
                            IkemeAdsManager.showIkemInterAdForBottomSheet(it, "WaterIntakeSheet", { HomeActionFunction(fragment, 9)() }, { HomeActionFunction(fragment, 10)() }, RemoteConfigByIkemeForNativeAds.whaterBottomSheet)
                        }
                    }
                } catch (e: Exception) {
                }
                Unit
            }
            12 -> {
                try {
                    if (NavHostFragment.findNavController(fragment).currentDestination?.id == R.id.home_menu) {
                        Log.i("TAG_NAV", "current destination: " + NavHostFragment.findNavController(fragment).currentDestination?.id)
                        NavHostFragment.findNavController(fragment).navigate(R.id.action_home_menu_to_challengesFragment, null, null)
                    }
                } catch (e3: IllegalArgumentException) {
                    Log.i("TAG_NAV", "illegal argument: $e3")
                } catch (e4: IllegalStateException) {
                    Log.i("TAG_NAV", "illegal state: $e4")
                }
                // The interstitial load sits after the try, so it runs even when navigation was
                // skipped or threw.
                IkemeAdsManager.loadIkemInterAd(fragment)
                Unit
            }
            13 -> {
                fragment.activity?.let {
                    if (it is HomeActivity) {
                        it.logEvent("home_challenges_clicked")
                        // Kind 12 is the follow-up: it opens challenges and then loads the next
                        // interstitial.
                        IkemeAdsManager.showIkemInterAd(it, "challenges_fragment", {}, { HomeActionFunction(fragment, 12)() }, "home_open_water")
                    }
                }
                Unit
            }
            14 -> {
                fragment.activity?.let { activity ->
                    if (fragment.getUserPrefs().sharedPreferences.getBoolean("trackWater", false)) {
                        // WaterGoalChecker is the coroutine body, run on Dispatchers.IO in a new
                        // scope that is not tied to the fragment's lifecycle.
                        CoroutineScope(Dispatchers.IO).launch(block = WaterGoalChecker(fragment, activity))
                    } else {
                        Toast.makeText(activity, "Please enable water tracking from Settings or More", Toast.LENGTH_SHORT).show()
                    }
                }
                Unit
            }
            15 -> {
                HomeFragment.navigateToTodayActivity(fragment)
                IkemeAdsManager.loadIkemInterAd(fragment)
                Unit
            }
            16 -> {
                fragment.activity?.let {
                    if (it is HomeActivity) {
                        IkemeAdsManager.showIkemInterAd(it, "today_activity_fragment", {}, { HomeActionFunction(fragment, 15)() }, "home_open_today_activity")
                    }
                }
                Unit
            }
            17 -> {
                HomeFragment.navigateToTodayActivity(fragment)
                IkemeAdsManager.loadIkemInterAd(fragment)
                Unit
            }
            18 -> {
                fragment.activity?.let {
                    if (it is HomeActivity) {
                        IkemeAdsManager.showIkemInterAd(it, "today_activity_fragment", {}, { HomeActionFunction(fragment, 17)() }, "home_open_today_activity")
                    }
                }
                Unit
            }
            19 -> {
                // Like kind 3, these kinds return a new PreferenceStore, AppPreferences or
                // ContextDialogView built on the fragment's context.
                PreferenceStore(fragment.requireContext())
            }
            20 -> {
                AppPreferences(fragment.requireContext())
            }
            else -> {
                ContextDialogView(fragment.requireContext())
            }
        }
    }
}
