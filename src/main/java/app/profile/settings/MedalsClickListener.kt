package app.profile.settings

import android.view.View
import com.example.pedometer.ui.fragments.profile.AllMedalsFragment
import zk.e_2

class MedalsClickListener(
    private val fragment: AllMedalsFragment,
    private val index: Int
) : View.OnClickListener {
    /**
     * Index 0 runs e_2.K(fragment).p(); every other index dismisses the fragment's chipAdapter.
     */
    override fun onClick(v: View?) {
        when (index) {
            0 -> e_2.K(fragment).p()
            else -> fragment.chipAdapter.dismiss()
        }

    }
}
