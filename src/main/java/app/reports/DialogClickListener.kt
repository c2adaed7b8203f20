/*
 * Handles clicks for a BottomSheetFragment. Kind 0 puts the fragment's binding layout into its
 * bottom sheet and shows the sheet, and any other kind dismisses that sheet.
 */
package app.reports

import android.view.View

class DialogClickListener(
    val owner: BottomSheetFragment,
    val kind: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            0 -> {
                val i = BottomSheetFragment.flags
                // The content is set before show, so the sheet opens already holding the binding's
                // root view.
                owner.bottomSheet.setContentView(owner.sheetBinding.root)
                owner.bottomSheet.show()
            }
            else -> {
                val j = BottomSheetFragment.flags
                owner.bottomSheet.dismiss()
            }
        }
    }
}
