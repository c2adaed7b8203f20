package app.profile.settings

import android.view.View
import com.example.pedometer.ui.fragments.profile.AllMedalsFragment
import com.google.android.material.bottomsheet.BottomSheetDialog
import navigation.NavigationHelper

class MedalsClickListener(
    private val fragment: AllMedalsFragment,
    private val index: Int
) : View.OnClickListener {
    /**
     * Index 0 goes back from the screen; every other index dismisses the fragment's detail sheet.
     */
    override fun onClick(v: View?) {
        when (index) {
            0 -> NavigationHelper.findNavController(fragment).popBackStack()
            else -> (fragment.lazyChipAdapter.value as BottomSheetDialog).dismiss()
        }

    }
}
