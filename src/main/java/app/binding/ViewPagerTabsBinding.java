/*
 * Inflates fragment_reports and keeps its root, tab strip and ViewPager2, throwing a
 * NullPointerException when either child id is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.pedometer.healthandfitness.calorieburner.steptracker.stepcounterapp.R;

public final class ViewPagerTabsBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final ViewPager2 viewPager;

    public ViewPagerTabsBinding(@NonNull final ConstraintLayout rootView,
            @NonNull final TabLayout tabLayout, @NonNull final ViewPager2 viewPager) {
        this.rootView = rootView;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /** Inflates fragment_reports: the reports screen's tab strip above its pager. */
    @NonNull
    public static ViewPagerTabsBinding inflate(@NonNull final LayoutInflater inflater) {
        // There is no parent and no attach, so the root's XML layout params are not applied and
        // the caller must attach the view.
        final View root = inflater.inflate(R.layout.fragment_reports, null, false);
        // This uses View.findViewById, which checks the root itself and then searches its whole
        // subtree.
        final TabLayout tabLayout = root.findViewById(R.id.tab_layout_reports);
        final ViewPager2 viewPager = root.findViewById(R.id.view_pager_reports);
        if (tabLayout == null || viewPager == null) {
            // Only one id is named even when both are missing; the tab layout is tested first, so
            // its id is reported.
            final int missingId = tabLayout == null ? R.id.tab_layout_reports : R.id.view_pager_reports;
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(missingId));
        }
        return new ViewPagerTabsBinding((ConstraintLayout) root, tabLayout, viewPager);
    }
}
