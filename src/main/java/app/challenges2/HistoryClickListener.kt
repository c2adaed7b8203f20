package app.challenges2

import android.util.Log
import android.view.View
import android.widget.Toast
import com.example.pedometer.ui.fragments.health.HealthHistoryFragment
import app.helpers.DateEditHelper
import app.history.BmiHistoryFragment
import app.history.BpHistoryFragment
import app.history.HistoryRefreshCallback
import app.history.SugarHistoryFragment
import app.history.WeightFragment

/**
 * Each click type gets its own behaviour. 0 opens the delete dialog for the selected challenges
 * tab, 1 acts on the selected health history page, 2 to 4 all advance onboarding, and any other
 * value goes to ProgressView.a.
 */
class HistoryClickListener(val clickType: Int) :
    View.OnClickListener {
    /**
     * Every branch reads shared static state: the current tab, the registered listener and the
     * static adapters. When the listener is null or its mode does not match the branch, the click
     * does nothing.
     */
    override fun onClick(view: View) {
        when (clickType) {
            // Types 0 (challenge history), 2 to 4 (onboarding) and the default stand in
            // HistoryClickKinds until the challenge history and the onboarding ad page compile.
            1 -> {
                Log.i(
                    "TAG_EL",
                    "clicked"
                )
                // The history type picks the page. Each page acts only in its own listener mode:
                // BMI in 0, weight in any mode above 2, blood pressure in 1, and sugar in 2.
                when (HealthHistoryFragment.historyType - 1) {
                    0 -> {
                        Log.i(
                            "TEST_TAG",
                            "listener sent to: bmiHistoryFragment"
                        )
                        HealthHistoryFragment.sharedState?.let {
                            val listener = it as HistoryRefreshCallback
                            when (listener.mode) {
                                0 -> {
                                    // The picker opens only when the BMI selection count is above
                                    // zero.
                                    if ((BmiHistoryFragment.historyAdapter?.selectedBmi?.size)!! > 0
                                    ) {
                                        val bmiHistoryFragment = listener.owner as BmiHistoryFragment
                                        // The fragment is passed both as the picker's owner and,
                                        // through requireContext(), as its context. It must still
                                        // be attached.
                                        DateEditHelper.showPicker(
                                            bmiHistoryFragment,
                                            bmiHistoryFragment.requireContext()
                                        )
                                    } else {
                                        // An empty selection shows a hint instead of the picker.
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
                                // Modes 0 to 2 belong to the other history pages, so the weight
                                // page ignores them.
                                0, 1, 2 -> {
                                }

                                else -> {
                                    Log.i(
                                        "TEST_TAG",
                                        "weightAdapter " + WeightFragment.weightAdapter + " and list: " + WeightFragment.weightAdapter?.weightSelectionMode + " and size: " + WeightFragment.weightAdapter?.selectedWeight?.size
                                    )
                                    // The same gate applies to the weight selection.
                                    if ((WeightFragment.weightAdapter?.selectedWeight?.size)!! > 0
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
                                1 -> {
                                    // This gate uses the blood pressure selection and runs in mode
                                    // 1 only.
                                    if ((BpHistoryFragment.adapter?.selectedBp?.size)!! > 0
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
                                // On the sugar page, mode 1 only logs, and no picker or toast
                                // appears.
                                1 -> {
                                    Log.i(
                                        "TEST_TAG",
                                        "INSIDE SUGAR IN BP"
                                    )
                                }

                                2 -> {
                                    // This gate uses the blood sugar selection and runs in mode 2
                                    // only.
                                    if ((SugarHistoryFragment.sugarAdapter?.selectedBloodSugar?.size)!! > 0
                                    ) {
                                        val sugarHistoryFragment = listener.owner as SugarHistoryFragment
                                        DateEditHelper.showPicker(
                                            sugarHistoryFragment,
                                            sugarHistoryFragment.requireContext()
                                        )
                                    } else {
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

        }
    }
}
