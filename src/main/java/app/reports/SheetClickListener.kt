/*
 * Handles clicks for the monthly reports sheet. Action 0 dismisses the fragment's bottom sheet,
 * and any other value puts rangeBinding's root into the sheet and shows it.
 */
package app.reports

import android.view.View

class SheetClickListener(private val fragment: MonthlyReportsFragment, private val
    whichAction: Int) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        when (whichAction) {
            0 -> fragment.bottomSheet.dismiss()
            else -> {
                fragment.bottomSheet.setContentView(fragment.rangeBinding.root)
                fragment.bottomSheet.show()

            }

        }
    }


}
