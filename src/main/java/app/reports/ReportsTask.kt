/*
 * Runs one of several reports-screen jobs, chosen by an integer action code, and returns the
 * result as Any. Code 0 inflates the reports layout and wraps its tab layout and view pager in a
 * binding, after checking that every required child exists. Codes 1 to 4 run side effects through
 * runAction and return Unit. Code 5 builds AppPreferences, and any other code builds
 * ContextDialogView. Callers must cast the result to match the code they passed.
 */
package app.reports

import android.app.AlertDialog
import android.widget.ImageView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.navigation.fragment.findNavController
import androidx.viewbinding.ViewBindings
import androidx.viewpager2.widget.ViewPager2
import app.binding.DialogBinding
import app.binding.ViewPagerTabsBinding
import app.repository.ContextDialogView
import app.challenges2.DialogDismissListener
import com.example.pedometer.adsByIkem.IkemeAdsManager
import com.example.pedometer.ui.activities.HomeActivity
import com.example.pedometer.ui.fragments.reports.ReportsFragment
import com.google.android.material.tabs.TabLayout
import com.pedometer.healthandfitness.calorieburner.steptracker.stepcounterapp.R
import app.prefs.AppPreferences
import i9.WindowUtils

/**
 * Implements a no-argument function type, so an instance can be passed wherever a () -> Any is
 * expected; the action code is fixed at construction.
 */
internal class ReportsTask(
    private val fragment: ReportsFragment,
    private val action: Int
) : () -> Any {

    override fun invoke(): Any {
        when (action) {
            0 -> {
                // Inflated with no parent, so the root is not attached and gets no layout params
                // from a container.
                val view = fragment.layoutInflater.inflate(R.layout.fragment_reports, null, false)
                // Each required view is looked up in turn; the id of the first missing one is reported.
                var id = R.id.end_guideline_reports
                if (ViewBindings.findChildViewById<Guideline>(view, R.id.end_guideline_reports) != null) {
                    id = R.id.more_icon_toolbar_reports
                    if (ViewBindings.findChildViewById<ImageView>(view, R.id.more_icon_toolbar_reports) != null) {
                        id = R.id.pro_card_reports
                        if (ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.pro_card_reports) != null) {
                            id = R.id.profile_toolbar
                            if (ViewBindings.findChildViewById<Toolbar>(view, R.id.profile_toolbar) != null) {
                                id = R.id.start_guideline_reports
                                if (ViewBindings.findChildViewById<Guideline>(view, R.id.start_guideline_reports) != null) {
                                    id = R.id.tab_layout_reports
                                    val tabLayoutReports = ViewBindings.findChildViewById<TabLayout>(view, R.id.tab_layout_reports)
                                    if (tabLayoutReports != null) {
                                        id = R.id.view_pager_reports
                                        val viewPagerReports = ViewBindings.findChildViewById<ViewPager2>(view, R.id.view_pager_reports)
                                        if (viewPagerReports != null) {
                                            // The cast assumes the layout's root is a
                                            // ConstraintLayout; any other root type throws
                                            // ClassCastException here.
                                            val root = view as ConstraintLayout
                                            return ViewPagerTabsBinding(root, tabLayoutReports, viewPagerReports)
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // For example, if the pro card is absent, id was set to pro_card_reports just
                // before that check, so its resource name goes into the message.
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
            }
            // runAction switches on the same code, so only 1 to 4 reach it from here; code 4 lands
            // in its else branch and loads an interstitial ad.
            1, 2, 3, 4 -> {
                runAction()
                return Unit
            }
            5 -> return AppPreferences(fragment.requireContext())
            else -> return ContextDialogView(fragment.requireContext())
        }
    }

    /**
     * Any code other than 1, 2 or 3, including 0 or 5 when called directly, falls through to
     * loading an interstitial ad.
     */
    fun runAction() {
        when (action) {
            1 -> {
                // Navigating only from the reports menu destination prevents an
                // IllegalArgumentException if this runs again after the controller has already
                // left that destination, for instance on a repeated tap.
                if (fragment.findNavController().currentDestination?.id == R.id.reports_menu) {
                    fragment.findNavController()
                        .navigate(R.id.action_reports_menu_to_historyFragment, null, null)
                }
            }
            2 -> {
                // The click event is logged only when the host is HomeActivity; the dialog is
                // shown either way.
                val activity = fragment.activity
                if (activity is HomeActivity) {
                    activity.logEvent("menu_reset_clicked")
                }
                val binding = DialogBinding.inflateResetDialog(fragment.layoutInflater)
                val dialog = AlertDialog.Builder(fragment.requireContext()).setView(binding.rootLayout).create()
                // Not cancelable, so back presses and outside taps are ignored and only the two
                // buttons close it.
                dialog.setCancelable(false)
                val window = dialog.window
                if (window != null) {
                    WindowUtils.setWindowBackground(0, window)
                }
                // Same button wiring as the turn-off dialog below, only with codes 11 and 1 in
                // place of 10 and 0.
                binding.primaryButton.setOnClickListener(DialogDismissListener(dialog, 11))
                binding.secondaryButton.setOnClickListener(ResetDialogClickListener(fragment, dialog, 1))
                dialog.show()
            }
            // Built like the reset dialog above, except that no analytics event is logged.
            3 -> {
                val binding = DialogBinding.inflateTurnOffDialog(fragment.layoutInflater)
                val dialog = AlertDialog.Builder(fragment.requireContext()).setView(binding.rootLayout).create()
                dialog.setCancelable(false)
                val window = dialog.window
                if (window != null) {
                    WindowUtils.setWindowBackground(0, window)
                }
                binding.primaryButton.setOnClickListener(DialogDismissListener(dialog, 10))
                binding.secondaryButton.setOnClickListener(ResetDialogClickListener(fragment, dialog, 0))
                dialog.show()
            }
            else -> IkemeAdsManager.loadIkemInterAd(fragment)
        }
    }
}
