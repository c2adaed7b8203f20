/*
 * Hides the health history fragment's delete button whenever a tab is selected or unselected;
 * reselecting the current tab leaves the button unchanged.
 */
package app.history

import android.view.View
import android.widget.ImageView
import com.example.pedometer.ui.fragments.health.HealthHistoryFragment
import com.google.android.material.tabs.TabLayout

class HistoryTabListener2(
    val fragment: HealthHistoryFragment,
) : TabLayout.OnTabSelectedListener {

    override fun onTabReselected(tab: TabLayout.Tab?) {
    }

    override fun onTabSelected(tab: TabLayout.Tab?) {
        fragment.binding.deleteButton.visibility = View.GONE
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {
        fragment.binding.deleteButton.visibility = View.GONE
    }
}
