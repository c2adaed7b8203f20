/*
 * Handles clicks for the challenge history, the health history and the onboarding pages, choosing
 * its behaviour from the clickType fixed at construction. Type 0 reads ChallengesHistory's
 * selected tab and the mode of its shared HistoryRefreshCallback to find the challenge list being
 * shown. If that list has a selection, it opens a non-cancelable delete dialog; otherwise a toast
 * asks for a long press. Type 1 does the same lookup with HealthHistoryFragment's history type and
 * shared state, and sends a non-empty BMI, weight, blood pressure or sugar selection to
 * DateEditHelper.showPicker. Every piece of state read here is a static field of another class, so
 * those fields must be set before a click arrives.
 */
package app.challenges2

import android.app.AlertDialog
import android.graphics.drawable.ColorDrawable
import android.util.Log
import android.view.LayoutInflater
import android.view.Window
import app.binding.DialogBinding
import app.challenges.ui.SwitchClickListener
import com.example.pedometer.ui.fragments.challenges.AllChallengesFragment
import com.example.pedometer.ui.fragments.challenges.ChallengesHistory
import android.view.View
import android.widget.Toast
import com.example.pedometer.ui.fragments.health.HealthHistoryFragment
import app.helpers.DateEditHelper
import app.history.BmiHistoryFragment
import app.history.BpHistoryFragment
import app.history.HistoryRefreshCallback
import app.history.SugarHistoryFragment
import app.history.WeightFragment
import com.example.pedometer.ui.fragments.onboarding.OnboardingFragment
import onboarding.OnboardingPageRegistry

/**
 * clickType chooses the branch in onClick; any value outside 0 to 4 makes a click do nothing.
 */
class HistoryClickListener(val clickType: Int) :
    View.OnClickListener {
    override fun onClick(view: View) {
        when (clickType) {
            // The default type (ProgressView.a, a vendor view) stands in
            // HistoryClickKinds.
            0 -> {
                // Tabs are one-based here: selectedTabIndex 1 gives 0 (AllChallengesFragment), 2
                // gives 1 (CompleteChallengesFragment) and 3 gives 2 (ChallengeHistoryHolder). A
                // value of 0, or any other value, matches no branch, and the click is ignored.
                when (ChallengesHistory.selectedTabIndex - 1) {
                    0 -> {
                        // With no listener registered, nothing happens. A listener that is not a
                        // HistoryRefreshCallback throws ClassCastException at the cast. This tab
                        // acts only when mode is 0, so a callback whose mode belongs to another
                        // tab is ignored.
                        ChallengesHistory.challengesListener?.let {
                            val listener = it as HistoryRefreshCallback
                            when (listener.mode) {
                                0 -> {
                                    // The dialog opens only when the static adapter's selection is
                                    // non-empty; an empty selection goes to the toast instead.
                                    if (AllChallengesFragment.allChallengesAdapter.selectedItems.size > 0) {
                                        val fragment = listener.owner as AllChallengesFragment
                                        val binding =
                                            DialogBinding.inflateDeleteDialog(
                                                LayoutInflater.from(
                                                    fragment.context
                                                )
                                            )
                                        // The inflated delete layout is the dialog's whole
                                        // content.
                                        val alertDialog = AlertDialog.Builder(
                                            fragment.context
                                        ).setView(
                                            binding.rootLayout
                                        ).create()
                                        // Because the dialog is not cancelable, back presses and
                                        // outside touches leave it open, and only its two buttons'
                                        // listeners can act on it.
                                        alertDialog.setCancelable(false)
                                        val window: Window? =
                                            alertDialog.getWindow()
                                        // getWindow is declared nullable, so the background change
                                        // is skipped when it returns null. ColorDrawable(0) is a
                                        // fully transparent color, which removes the default
                                        // dialog frame behind the layout.
                                        if (window != null) {
                                            window.setBackgroundDrawable(ColorDrawable(0))
                                        }
                                        // The primary button gets a DialogDismissListener built
                                        // from this dialog and the number 0. The three tab
                                        // branches differ only in this number (0, 1, 2) and in
                                        // SwitchClickListener's clickType (2, 3, 4).
                                        binding.primaryButton.setOnClickListener(
                                            DialogDismissListener(
                                                alertDialog, 0
                                            )
                                        )
                                        // The secondary button's listener receives both the owning
                                        // fragment and the dialog, so it can reach either one.
                                        binding.secondaryButton.setOnClickListener(
                                            SwitchClickListener(
                                                clickType = 2,
                                                ownerView = fragment,
                                                dialog = alertDialog
                                            )
                                        )
                                        // show() runs only after both button listeners are set.
                                        alertDialog.show()
                                    } else {
                                        // The owner is cast again here, so a callback whose owner
                                        // is not an AllChallengesFragment throws
                                        // ClassCastException.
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

                    // For the second tab, the flow is the same, gated on mode 1 and on
                    // CompleteChallengesFragment's static adapter.
                    1 -> {
                        ChallengesHistory.challengesListener?.let {
                            val listener = it as HistoryRefreshCallback
                            when (listener.mode) {
                                1 -> {
                                    if (CompleteChallengesFragment.adapter.selectedItems.size > 0) {
                                        // The owner must be a CompleteChallengesFragment, matching
                                        // the adapter whose selection was just checked.
                                        val fragment = listener.owner as CompleteChallengesFragment
                                        val binding =
                                            DialogBinding.inflateDeleteDialog(
                                                LayoutInflater.from(
                                                    fragment.context
                                                )
                                            )
                                        val alertDialog = AlertDialog.Builder(
                                            fragment.context
                                        ).setView(
                                            binding.rootLayout
                                        ).create()
                                        alertDialog.setCancelable(false)
                                        val window: Window? =
                                            alertDialog.getWindow()
                                        if (window != null) {
                                            window.setBackgroundDrawable(ColorDrawable(0))
                                        }
                                        // Number 1 here, with SwitchClickListener type 3 below,
                                        // marks this as the completed list's dialog.
                                        binding.primaryButton.setOnClickListener(
                                            DialogDismissListener(
                                                alertDialog, 1
                                            )
                                        )
                                        binding.secondaryButton.setOnClickListener(
                                            SwitchClickListener(
                                                clickType = 3,
                                                ownerView = fragment,
                                                dialog = alertDialog
                                            )
                                        )
                                        alertDialog.show()
                                    } else {
                                        Toast.makeText(
                                            (listener.owner as CompleteChallengesFragment).requireContext(),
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
                                // Modes 0 and 1 do nothing in this tab. Every other mode reaches
                                // the selection check, whereas the first two tabs each accept
                                // exactly one mode.
                                0, 1 -> {
                                }

                                else -> {
                                    // The same gate on the incomplete list's selection.
                                    if (ChallengeHistoryHolder.adapter.selectedItems.size > 0) {
                                        // The owner must be a ChallengeHistoryHolder, matching the
                                        // static adapter whose selection was just checked.
                                        val fragment = listener.owner as ChallengeHistoryHolder
                                        val binding =
                                            DialogBinding.inflateDeleteDialog(
                                                LayoutInflater.from(
                                                    fragment.context
                                                )
                                            )
                                        val alertDialog = AlertDialog.Builder(
                                            fragment.context
                                        ).setView(
                                            binding.rootLayout
                                        ).create()
                                        alertDialog.setCancelable(false)
                                        val window: Window? =
                                            alertDialog.getWindow()
                                        if (window != null) {
                                            window.setBackgroundDrawable(ColorDrawable(0))
                                        }
                                        // Number 2 and SwitchClickListener type 4 complete the
                                        // 0/1/2 and 2/3/4 pairing across the three tabs.
                                        binding.primaryButton.setOnClickListener(
                                            DialogDismissListener(
                                                alertDialog, 2
                                            )
                                        )
                                        binding.secondaryButton.setOnClickListener(
                                            SwitchClickListener(
                                                clickType = 4,
                                                ownerView = fragment,
                                                dialog = alertDialog
                                            )
                                        )
                                        alertDialog.show()
                                    } else {
                                        Toast.makeText(
                                            (listener.owner as ChallengeHistoryHolder).requireContext(),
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

            1 -> {
                Log.i(
                    "TAG_EL",
                    "clicked"
                )
                // historyType is one-based as well: 1 selects BMI, 2 weight, 3 blood pressure and
                // 4 sugar. For example, historyType 3 gives 2, which is the blood pressure branch;
                // any other value matches nothing.
                when (HealthHistoryFragment.historyType - 1) {
                    0 -> {
                        Log.i(
                            "TEST_TAG",
                            "listener sent to: bmiHistoryFragment"
                        )
                        // Each health tab accepts its own callback modes: BMI 0, weight any value
                        // except 0, 1 and 2, blood pressure 1, and sugar 2. When the mode does not
                        // match, the only effect of the click is the log lines already written.
                        HealthHistoryFragment.sharedState?.let {
                            val listener = it as HistoryRefreshCallback
                            when (listener.mode) {
                                0 -> {
                                    // The adapter or its selection may be null; ?: 0 counts that
                                    // as empty, so a missing adapter shows the toast instead of
                                    // throwing.
                                    if ((BmiHistoryFragment.historyAdapter?.selectedBmi?.size ?: 0) > 0
                                    ) {
                                        val bmiHistoryFragment = listener.owner as BmiHistoryFragment
                                        // A non-empty selection is passed to
                                        // DateEditHelper.showPicker with the fragment and its
                                        // context. Every health branch makes this same call with
                                        // its own fragment type.
                                        DateEditHelper.showPicker(
                                            bmiHistoryFragment,
                                            bmiHistoryFragment.requireContext()
                                        )
                                    } else {
                                        // The owner is cast to BmiHistoryFragment, so a callback
                                        // owned by another fragment type throws ClassCastException
                                        // here.
                                        Toast.makeText(
                                            (listener.owner as BmiHistoryFragment).requireContext(),
                                            "Please long press card items to delete",
                                            Toast.LENGTH_SHORT
                                        ).show()
                                    }
                                }
                            }
                        }

                    }

                    1 -> {
                        Log.i(
                            "TEST_TAG",
                            "listener sent to: weightHistoryFragment"
                        )
                        HealthHistoryFragment.sharedState?.let {
                            val listener = it as HistoryRefreshCallback
                            when (listener.mode) {
                                // Weight ignores modes 0, 1 and 2, so it only acts for mode values
                                // above 2 or below 0.
                                0, 1, 2 -> {
                                }

                                else -> {
                                    // Logs the weight adapter, its selection mode and the
                                    // selection size. Each part prints null when the adapter is
                                    // absent.
                                    Log.i(
                                        "TEST_TAG",
                                        "weightAdapter " + WeightFragment.weightAdapter + " and list: " + WeightFragment.weightAdapter?.weightSelectionMode + " and size: " + WeightFragment.weightAdapter?.selectedWeight?.size
                                    )
                                    // The same null-safe count as BMI: a null adapter or selection
                                    // counts as 0, which leads to the toast.
                                    if ((WeightFragment.weightAdapter?.selectedWeight?.size ?: 0) > 0
                                    ) {
                                        val weightHistoryFragment = listener.owner as WeightFragment
                                        DateEditHelper.showPicker(
                                            weightHistoryFragment,
                                            weightHistoryFragment.requireContext()
                                        )
                                    } else {
                                        Toast.makeText(
                                            (listener.owner as WeightFragment).requireContext(),
                                            "Please long press card items to delete",
                                            Toast.LENGTH_SHORT
                                        ).show()
                                    }
                                }
                            }
                        }

                    }

                    2 -> {
                        Log.i(
                            "TEST_TAG",
                            "listener sent to: bpHistoryFragment"
                        )
                        HealthHistoryFragment.sharedState?.let {
                            val listener = it as HistoryRefreshCallback
                            when (listener.mode) {
                                // Blood pressure acts only for mode 1.
                                1 -> {
                                    // A null BpHistoryFragment adapter or selection counts as 0
                                    // and shows the toast.
                                    if ((BpHistoryFragment.adapter?.selectedBp?.size ?: 0) > 0
                                    ) {
                                        val bpHistoryFragment = listener.owner as BpHistoryFragment
                                        DateEditHelper.showPicker(
                                            bpHistoryFragment,
                                            bpHistoryFragment.requireContext()
                                        )
                                    } else {
                                        Toast.makeText(
                                            (listener.owner as BpHistoryFragment).requireContext(),
                                            "Please long press card items to delete",
                                            Toast.LENGTH_SHORT
                                        ).show()
                                    }
                                }
                            }
                        }

                    }

                    3 -> {
                        Log.i(
                            "TEST_TAG",
                            "listener sent to: sugarHistoryFragment"
                        )
                        HealthHistoryFragment.sharedState?.let {
                            val listener = it as HistoryRefreshCallback
                            when (listener.mode) {
                                // In the sugar tab, mode 1 only logs; the selection check runs for
                                // mode 2 alone.
                                1 -> {
                                    Log.i(
                                        "TEST_TAG",
                                        "INSIDE SUGAR IN BP"
                                    )
                                }

                                2 -> {
                                    // A null sugar adapter or selection counts as 0 and leads to
                                    // the toast.
                                    if ((SugarHistoryFragment.sugarAdapter?.selectedBloodSugar?.size ?: 0) > 0
                                    ) {
                                        val sugarHistoryFragment = listener.owner as SugarHistoryFragment
                                        DateEditHelper.showPicker(
                                            sugarHistoryFragment,
                                            sugarHistoryFragment.requireContext()
                                        )
                                    } else {
                                        // The owner is cast to SugarHistoryFragment, so a callback
                                        // with another owner type throws ClassCastException.
                                        Toast.makeText(
                                            (listener.owner as SugarHistoryFragment).requireContext(),
                                            "Please long press card items to delete",
                                            Toast.LENGTH_SHORT
                                        ).show()
                                    }
                                }
                            }
                        }

                    }
                }

            }

            // Types 2, 3 and 4 (the onboarding ad page's next buttons) all do the same thing: the
            // onboarding screen now shown (OnboardingPageRegistry) goes to its next page. With no
            // registered onboarding fragment, nothing happens.
            2 -> {
                // pageListener is cast to OnboardingFragment, so any other registered type throws
                // ClassCastException.
                OnboardingPageRegistry.pageListener?.let { (it as OnboardingFragment).showNextPage() }
            }

            3 -> {
                OnboardingPageRegistry.pageListener?.let { (it as OnboardingFragment).showNextPage() }
            }

            4 -> {
                OnboardingPageRegistry.pageListener?.let { (it as OnboardingFragment).showNextPage() }
            }
        }
    }
}
