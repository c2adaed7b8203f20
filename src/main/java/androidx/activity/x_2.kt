/*
 * Routes a system back press to screen-specific behaviour. Each instance stores a numeric kind and
 * a target object, and handleOnBackPressed switches on that kind to cast the target and act on it.
 * The secondary constructors fix the kind at 0 for a plain callback, 1 for a FragmentManager and 2
 * for a NavController, while the (owner, type) constructor takes any kind directly. Inside that
 * method only kind 1 changes isEnabled. Kind 3 either pops the home navigation graph or builds and
 * shows an exit bottom sheet with a native ad.
 */
package androidx.activity

import android.util.DisplayMetrics
import android.util.Log
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import androidx.navigation.NavController
import com.example.pedometer.adsByIkem.IkemeAdsManager
import com.example.pedometer.ui.activities.HomeActivity
import com.example.pedometer.ui.fragments.onboarding.OnboardingFragment
import com.example.pedometer.ui.fragments.onboarding.OnboardingTwoFragment
import com.example.pedometer.ui.fragments.profile.AchievementsFragment
import com.example.pedometer.ui.fragments.profile.AdditionalSettingsFragment
import com.example.pedometer.ui.fragments.profile.FeedbackFragment
import com.example.pedometer.ui.fragments.uninstallApp.UninstallFragment
import com.example.pedometer.ui.fragments.uninstallApp.UninstallResultFragment
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.dortalor.android.sdk.widgets.IkmWidgetAdView
import com.pedometer.healthandfitness.calorieburner.steptracker.stepcounterapp.R
import app.callbacks.ExitDialogState
import hj.ActionFunction
import zk.NavigationHelper
import wa.BackPressCallback
import wa.ExitDialogClickListener
import wa.ExitDialogDismissListener

/** Back-press callback; [kind] selects the action and [target] is the object it acts on. */
class x_2 private constructor(
    @JvmField val kind: Int,
    @JvmField val target: Any,
    enabled: Boolean,
) : OnBackPressedCallback(enabled) {
    /**
     * Kind 0 lets the caller choose the starting enabled state, and on a press the callback
     * receives this instance as its argument.
     */
    constructor(callback: BackPressCallback, enabled: Boolean) :
        this(0, callback, enabled)

    /**
     * Kinds 2 and 1 start disabled, so they take no presses until something sets isEnabled to
     * true.
     */
    constructor(navController: NavController) : this(2, navController, false)
    constructor(fragment: FragmentManager) : this(1, fragment, false)

    /**
     * This is the only constructor that picks the kind by number. The callback always starts
     * enabled, and any type outside 0..16 falls through to the else branch, which casts to
     * UninstallResultFragment (so do 4 to 10 here: their screens build ScreenBackPressKinds).
     */
    constructor(owner: Any, type: Int) : this(type, owner, true)

    /**
     * The target is cast only here, so a target of the wrong type for its kind throws
     * ClassCastException at the first press, not at construction.
     */
    override fun handleOnBackPressed() {
        when (kind) {
            0 -> (target as ActionFunction).invoke(this)
            1 -> {
                val fragment = target as FragmentManager
                // Pending transactions always run before the back-stack check, so that check sees
                // the state after them. Without a back stack the press is left to the next handler.
                fragment.executePendingTransactions()
                if (fragment.backStackEntryCount > 0) {
                    // The top transaction is reversed synchronously, so the count is already lower
                    // when the next press arrives.
                    fragment.popBackStackImmediate()
                } else {
                    // Nothing in this class turns the callback back on, so entries added to this
                    // manager later are not popped by it until something re-enables it.
                    isEnabled = false
                }
            }

            // The boolean result is ignored, so at the graph root the press does nothing, yet an
            // enabled callback still takes it.
            2 -> (target as NavController).popBackStack()
            3 -> {
                val activity = target as HomeActivity
                val destination = activity.navController.currentDestination
                // A null current destination counts as not on the home menu, so the press pops
                // instead of opening the exit dialog.
                if (!(destination != null && destination.id == R.id.home_menu)) {
                    activity.navController.popBackStack()
                } else {
                    Log.d("EX_TAG", "dialogExit: exit dialog called " + ExitDialogState.value)
                    // Every press that reaches the home menu builds a new dialog and replaces the
                    // one stored before.
                    activity.exitDialog = BottomSheetDialog(activity)
                    val metrics = DisplayMetrics()
                    activity.windowManager.defaultDisplay.getMetrics(metrics)
                    activity.exitDialog?.setContentView(R.layout.exit_dialog)
                    val view = activity.exitDialog?.findViewById<IkmWidgetAdView>(R.id.adsView)
                    val layout = activity.exitDialog?.findViewById<FrameLayout>(R.id.frameLayout)
                    // The ad is requested only when the layout has the frame container.
                    if (layout != null) {
                        IkemeAdsManager.nativeGetReadyAdAndShow(
                            activity.lifecycle,
                            activity,
                            view!!,
                            layout,
                            "dialog_exit_app",
                            R.layout.layout_custom_ikem_admob_size2
                        )
                    }
                    // Both texts get the same listener class, told apart by its second argument: 0
                    // for cancel, 1 for exit.
                    activity.exitDialog?.findViewById<TextView>(R.id.cancel_text)
                        ?.setOnClickListener(ExitDialogClickListener(activity, 0))
                    activity.exitDialog?.findViewById<TextView>(R.id.exit_text)
                        ?.setOnClickListener(ExitDialogClickListener(activity, 1))
                    activity.exitDialog?.setCancelable(true)
                    activity.exitDialog?.setCanceledOnTouchOutside(true)
                    activity.exitDialog?.setOnDismissListener(ExitDialogDismissListener(0))
                    // The dialog is shown only while the activity is not finishing.
                    if (!activity.exitDialog!!.isShowing && !activity.isFinishing) {
                        activity.exitDialog?.show()
                    }
                }
            }

            // Kinds 4 to 10 (the challenge, history and today screens, which register their own
            // callbacks) stand in ScreenBackPressKinds.
            11 -> {
                val fragment = target as OnboardingFragment
                // Page 0 leaves onboarding; any later page steps back one, e.g. page 2 goes to
                // page 1.
                if (fragment.binding.viewPager.currentItem == 0) {
                    // exitOnboarding runs only while the fragment has an activity; otherwise the
                    // press is taken and nothing happens.
                    if (fragment.activity != null) {
                        fragment.exitOnboarding()
                    }
                } else {
                    val viewPager = fragment.binding.viewPager
                    viewPager.currentItem = viewPager.currentItem - 1
                }
            }

            // Finishes the host activity outright rather than popping, and does nothing when the
            // fragment has no activity.
            12 -> (target as OnboardingTwoFragment).activity?.finish()
            13 -> (target as AchievementsFragment).handleAchievementsBack()
            14 -> (target as AdditionalSettingsFragment).handleBackPress()
            15 -> (target as FeedbackFragment).handleFeedbackBackPress()
            16 -> {
                (target as UninstallFragment).handleUninstallBackPress()
                // Kind 16 and the else branch log the same tag and message, so the log line alone
                // does not tell them apart.
                Log.i("back_log", " uninstall result frg ")
            }

            else -> {
                // Pops through the fragment's NavController; as with kind 2, the result is not
                // checked.
                NavigationHelper.findNavController(target as UninstallResultFragment).popBackStack()
                Log.i("back_log", " uninstall result frg ")
            }
        }
    }
}
