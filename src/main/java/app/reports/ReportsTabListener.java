/*
 * Logs an analytics event when a tab on the reports screen is selected. The listener looks up the
 * host activity of the fragment. If that activity is a HomeActivity, it logs one event name for
 * each tab position. The unselect and reselect callbacks do nothing.
 */
package app.reports;

import androidx.fragment.app.FragmentActivity;

import com.example.pedometer.ui.activities.HomeActivity;
import com.example.pedometer.ui.fragments.reports.ReportsFragment;
import com.google.android.material.tabs.TabLayout;

public final class ReportsTabListener implements TabLayout.OnTabSelectedListener {
    public final ReportsFragment reportsFragment;

    public ReportsTabListener(ReportsFragment reportsFragment) {
        this.reportsFragment = reportsFragment;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // getActivity returns null while the fragment is not attached, and in that case nothing is
        // logged.
        FragmentActivity activity = reportsFragment.getActivity();
        if (activity != null && activity instanceof HomeActivity) {
            Integer position = tab != null ? tab.getPosition() : null;
            // Positions 0 to 3 map to weekly, monthly, daily and range. A null tab or any other
            // position logs nothing.
            if (position != null && position == 0) {
                ((HomeActivity) activity).logEvent("reports_weekly_clicked");
            } else if (position != null && position == 1) {
                ((HomeActivity) activity).logEvent("reports_monthly_clicked");
            } else if (position != null && position == 2) {
                ((HomeActivity) activity).logEvent("reports_daily_clicked");
            } else if (position != null && position == 3) {
                ((HomeActivity) activity).logEvent("reports_range_clicked");
            }
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }
}
