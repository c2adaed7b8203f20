/*
 * Toggles the fragment's bottom sheet on click: action type 0 dismisses it, and any other value
 * puts the chart binding's root in the sheet and shows it.
 */
package app.reports

import android.view.View

class DialogClickListener2(
    private val reportsFragment: WeeklyReportsFragment,
    private val actionType: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (actionType) {
            0 -> {
                reportsFragment.bottomSheet.dismiss()
            }



            else -> {
                reportsFragment.bottomSheet.setContentView(reportsFragment.chartBinding.root)
                reportsFragment.bottomSheet.show()
            }
        }
    }


}
