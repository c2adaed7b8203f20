package app.challenges2

import app.challenges.ui.SwitchClickListener
import android.app.AlertDialog
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.widget.Toast
import app.binding.DialogBinding
import com.example.pedometer.ui.fragments.challenges.AllChallengesFragment
import com.example.pedometer.ui.fragments.challenges.ChallengesHistory
import com.example.pedometer.ui.fragments.health.HealthHistoryFragment
import com.example.pedometer.ui.fragments.onboarding.OnboardingFragment
import com.smaato.sdk.core.ui.ProgressView
import dialogs.DateEditHelper
import display.WindowUtils
import app.history.BmiHistoryFragment
import app.history.BpHistoryFragment
import app.history.HistoryRefreshCallback
import history.SugarHistoryFragment
import app.history.WeightFragment
import modes.ViewModeResolver
import app.height.OnboardingRegistry

/**
 * Types 0 and 2 to 4 and the default of the merged HistoryClickListener: the challenge history's
 * delete dialog and the onboarding ad page's next buttons. They stand here, excluded with those
 * pages, so that the health history's type 1 compiles; when those pages compile they go back into
 * HistoryClickListener.
 *
 * Each click type gets its own behaviour. 0 opens the delete dialog for the selected challenges
 * tab, 1 acts on the selected health history page, 2 to 4 all advance onboarding, and any other
 * value goes to ProgressView.a.
 */
internal class HistoryClickKinds(val clickType: Int) :
    View.OnClickListener {
    /**
     * Every branch reads shared static state: the current tab, the registered listener and the
     * static adapters. When the listener is null or its mode does not match the branch, the click
     * does nothing.
     */
    override fun onClick(view: View) {
        when (clickType) {
            0 -> {
                // The resolved tab index picks the fragment to act on. Each tab also requires a
                // listener mode of its own: tab 0 needs mode 0, tab 1 needs mode 1, and tab 2
                // needs any mode other than 0 or 1.
                when (ViewModeResolver.resolveMode(ChallengesHistory.selectedTabIndex)) {
                    0 -> {
                        ChallengesHistory.challengesListener?.let {
                            // The cast fails if some other kind of object was registered as the
                            // challenges listener.
                            val listener = it as HistoryRefreshCallback
                            when (listener.mode) {
                                0 -> {
                                    // The dialog opens only when there is at least one selected
                                    // item. A null adapter, a null selection or an empty selection
                                    // all fall through to the toast.
                                    if (AllChallengesFragment.allChallengesAdapter != null && AllChallengesFragment.allChallengesAdapter!!.selectedItems != null && AllChallengesFragment.allChallengesAdapter!!.selectedItems!!.size > 0) {
                                        // The owner must be the fragment that matches this tab, or
                                        // the cast fails.
                                        val fragment = listener.owner as AllChallengesFragment
                                        val binding =
                                            DialogBinding.inflate(
                                                LayoutInflater.from(
                                                    fragment.context
                                                )
                                            )
                                        val alertDialog = AlertDialog.Builder(
                                            fragment.context
                                        ).setView(
                                            binding.root
                                        ).create()
                                        // The dialog cannot be cancelled, so only the cancel or
                                        // confirm button closes it.
                                        alertDialog.setCancelable(false)
                                        val window: Window? =
                                            alertDialog.getWindow()
                                        if (window != null) {
                                            // The window flags are applied before show(). A null
                                            // window skips them and the dialog still opens.
                                            WindowUtils.applyFlags(
                                                0,
                                                window
                                            )
                                        }
                                        // The second argument names the tab, 0 here, matching this
                                        // branch.
                                        binding.cancelButton.setOnClickListener(
                                            DialogDismissListener(
                                                alertDialog, 0
                                            )
                                        )
                                        // Confirm hands the fragment and the dialog to
                                        // SwitchClickListener. Click type 2 belongs to this tab,
                                        // and 3 and 4 belong to the other two, so the three
                                        // numbers must stay distinct.
                                        binding.confirmButton.setOnClickListener(
                                            SwitchClickListener(
                                                clickType = 2,
                                                ownerView = fragment,
                                                dialog = alertDialog
                                            )
                                        )
                                        alertDialog.show()
                                    } else {
                                        Toast.makeText(
                                            (listener.owner as AllChallengesFragment).requireContext(),
                                            "Please long press challenges to delete",
                                            Toast.LENGTH_SHORT
                                        ).show()
                                    }
                                }
                            }
                        }
                    }

                    1 -> {
                        ChallengesHistory.challengesListener?.let {
                            val listener = it as HistoryRefreshCallback
                            when (listener.mode) {
                                1 -> {
                                    // This is the same flow as tab 0, but it is gated on the
                                    // completed list's expandable adapter selection.
                                    if (CompletedChallengesFragment.expandableAdapter != null && CompletedChallengesFragment.expandableAdapter!!.selectedItems != null && CompletedChallengesFragment.expandableAdapter!!.selectedItems!!.size > 0) {
                                        val fragment = listener.owner as CompletedChallengesFragment
                                        val binding =
                                            DialogBinding.inflate(
                                                LayoutInflater.from(
                                                    fragment.context
                                                )
                                            )
                                        val alertDialog = AlertDialog.Builder(
                                            fragment.context
                                        ).setView(
                                            binding.root
                                        ).create()
                                        alertDialog.setCancelable(false)
                                        val window: Window? =
                                            alertDialog.getWindow()
                                        if (window != null) {
                                            WindowUtils.applyFlags(
                                                0,
                                                window
                                            )
                                        }
                                        // The tab index passed here is 1.
                                        binding.cancelButton.setOnClickListener(
                                            DialogDismissListener(
                                                alertDialog, 1
                                            )
                                        )
                                        // Click type 3 handles the completed tab's confirm action.
                                        binding.confirmButton.setOnClickListener(
                                            SwitchClickListener(
                                                clickType = 3,
                                                ownerView = fragment,
                                                dialog = alertDialog
                                            )
                                        )
                                        alertDialog.show()
                                    } else {
                                        Toast.makeText(
                                            (listener.owner as CompletedChallengesFragment).requireContext(),
                                            "Please long press challenges to delete",
                                            Toast.LENGTH_SHORT
                                        ).show()
                                    }
                                }
                            }
                        }
                    }

                    2 -> {
                        ChallengesHistory.challengesListener?.let {
                            val listener = it as HistoryRefreshCallback
                            when (listener.mode) {
                                // Modes 0 and 1 are claimed by the other two tabs, so this tab
                                // ignores them.
                                0, 1 -> {
                                }

                                else -> {
                                    // This gate checks that the ongoing record list is non-empty,
                                    // not that anything is selected.
                                    if (OngoingChallengesFragment.challengeRecords != null && OngoingChallengesFragment.challengeRecords!!.items != null && OngoingChallengesFragment.challengeRecords!!.items!!.size > 0) {
                                        val fragment = listener.owner as OngoingChallengesFragment
                                        val binding =
                                            DialogBinding.inflate(
                                                LayoutInflater.from(
                                                    fragment.context
                                                )
                                            )
                                        val alertDialog = AlertDialog.Builder(
                                            fragment.context
                                        ).setView(
                                            binding.root
                                        ).create()
                                        alertDialog.setCancelable(false)
                                        val window: Window? =
                                            alertDialog.getWindow()
                                        if (window != null) {
                                            WindowUtils.applyFlags(
                                                0,
                                                window
                                            )
                                        }
                                        // The tab index passed here is 2.
                                        binding.cancelButton.setOnClickListener(
                                            DialogDismissListener(
                                                alertDialog, 2
                                            )
                                        )
                                        // Click type 4 handles the ongoing tab's confirm action.
                                        binding.confirmButton.setOnClickListener(
                                            SwitchClickListener(
                                                clickType = 4,
                                                ownerView = fragment,
                                                dialog = alertDialog
                                            )
                                        )
                                        alertDialog.show()
                                    } else {
                                        Toast.makeText(
                                            (listener.owner as OngoingChallengesFragment).requireContext(),
                                            "Please long press challenges to delete",
                                            Toast.LENGTH_SHORT
                                        ).show()
                                    }
                                }
                            }
                        }
                    }
                }

            }

            // Types 2, 3 and 4 all do the same thing. With no registered onboarding fragment,
            // nothing happens.
            2 -> {
                OnboardingRegistry.onboarding?.let { (it as OnboardingFragment).advance() }
            }

            3 -> {
                OnboardingRegistry.onboarding?.let { (it as OnboardingFragment).advance() }
            }

            4 -> {
                OnboardingRegistry.onboarding?.let { (it as OnboardingFragment).advance() }
            }

            else -> ProgressView.a(
                view
            )
        }
    }
}
