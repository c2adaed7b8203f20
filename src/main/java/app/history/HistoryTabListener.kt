/*
 * Turns tab changes in a health-history TabLayout into screen switches on the hosting
 * HomeActivity, and resets that screen's list selection when its tab is left. Each of the four
 * positions stands for one history type: BMI, weight, blood pressure or sugar. Both callbacks
 * reach shared adapters held statically by the history fragments.
 */
package app.history

import com.example.pedometer.ui.activities.HomeActivity
import com.example.pedometer.ui.fragments.health.HealthHistoryFragment
import com.google.android.material.tabs.TabLayout

/**
 * The fragment is used only to reach its activity; if that activity is not a HomeActivity, the
 * safe cast gives null and switching does nothing.
 */
class HistoryTabListener(private val fragment: HealthHistoryFragment) : TabLayout.OnTabSelectedListener {

    override fun onTabReselected(tab: TabLayout.Tab?) {
    }

    override fun onTabSelected(tab: TabLayout.Tab?) {
        // A null tab or any position outside 0 to 3 matches no branch and is ignored.
        when (tab?.position) {
            0 -> (fragment.activity as? HomeActivity)?.setCurrentFragment("BmiHistoryFragment")
            1 -> (fragment.activity as? HomeActivity)?.setCurrentFragment("WeightHistoryFragment")
            2 -> (fragment.activity as? HomeActivity)?.setCurrentFragment("BpHistoryFragment")
            3 -> (fragment.activity as? HomeActivity)?.setCurrentFragment("SugarHistoryFragment")
        }
    }

    // Leaving a tab ends its selection mode and drops the selected entries
    override fun onTabUnselected(tab: TabLayout.Tab?) {
        // Positions use the same mapping as onTabSelected, so each index resets the adapter of the
        // screen it opened.
        when(tab?.position){
            0 -> {
                BmiHistoryFragment.historyAdapter?.let {
                    if (it.bmiSelectionMode) {
                        if (it.selectedBmi?.size!! > 0) {
                            it.selectedBmi?.clear()
                        }

                        it.bmiSelectionMode = false
                        // The full refresh rebinds every row after selection mode is turned off.
                        it.notifyDataSetChanged()
                    }
                }
            }
            1 -> {
                WeightFragment.weightAdapter?.let {
                    if (it.weightSelectionMode) {
                        if (it.selectedWeight?.size!! > 0) {
                            it?.selectedWeight?.clear()
                        }
                        it.weightSelectionMode = false
                        it.notifyDataSetChanged()
                    }
                }

            }
            2 -> {
                BpHistoryFragment.adapter?.let {
                    if (it.bpSelectionMode) {
                        if (it.selectedBp?.size!! > 0) {
                            it?.selectedBp?.clear()
                        }
                        it?.bpSelectionMode = false
                        it?.notifyDataSetChanged()
                    }
                }


            }

            3 -> {
                SugarHistoryFragment.sugarAdapter?.let {
                    if (it.bloodSugarSelectionMode) {
                        if (it.selectedBloodSugar?.size!! > 0) {
                            it.selectedBloodSugar?.clear()
                        }
                        it.bloodSugarSelectionMode = false
                        it.notifyDataSetChanged()
                    }
                }
            }
        }
    }

}
