/*
 * Maps a pager position to a page class name in a fixed table indexed by mode, then has the host's
 * FragmentFactory instantiate it by name. A subclass supplies pageMode and FragmentStateAdapter's
 * getItemCount. The onboarding mode alone inserts an extra page when that count is four.
 */
package pager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentFactory;
import androidx.viewpager2.adapter.FragmentStateAdapter;

/**
 * Pages of the four pagers built by OnboardingPagerAdapter, chosen by its mode: 0 challenge history
 * (all, completed, incomplete), 1 health history (BMI, weight, blood pressure, sugar), 2 onboarding
 * (gender, weight (screens.WeightFragment, the start part's), the full-screen native ad page
 * when OnboardingFragment.showExtraPage is set, height), 3 reports (weekly, monthly, daily, range). Pages are made by class name through the
 * host's FragmentFactory, so each pager's host builds without the pages of the other three.
 */
public abstract class BasePagerAdapter extends FragmentStateAdapter {

    /**
     * Rows are indexed by mode and columns by position. A name that the class loader cannot find
     * makes instantiate throw only when that page is first created, not at build time.
     */
    private static final String[][] PAGES = {
            {"com.example.pedometer.ui.fragments.challenges.AllChallengesFragment",
                    "app.challenges2.CompleteChallengesFragment", "app.challenges2.ChallengeHistoryHolder"},
            {"app.history.BmiHistoryFragment", "app.history.WeightFragment", "app.history.BpHistoryFragment",
                    "app.history.SugarHistoryFragment"},
            {"app.height.GenderFragment", "screens.WeightFragment", "app.height.HeightFragment"},
            {"app.reports.WeeklyReportsFragment", "app.reports.MonthlyReportsFragment",
                    "app.reports.BottomSheetFragment", "app.reports.RangeReportsFragment"}
    };

    private final FragmentFactory fragmentFactory;

    public BasePagerAdapter(FragmentActivity host) {
        super(host);
        // The factory is read once here, so a factory set on the manager after construction is
        // never used.
        fragmentFactory = host.getSupportFragmentManager().getFragmentFactory();
    }

    public BasePagerAdapter(Fragment host) {
        super(host);
        // A fragment host uses its child manager's factory, the manager that its nested pages
        // belong to.
        fragmentFactory = host.getChildFragmentManager().getFragmentFactory();
    }

    /** The pager's mode (OnboardingPagerAdapter.mode). */
    protected abstract int pageMode();

    @Override
    public Fragment createFragment(int position) {
        int mode = pageMode();
        // An unknown mode falls back to the reports row instead of indexing past the table.
        if (mode < 0 || mode > 3) mode = 3;
        // The onboarding pager counts 4 pages when its full-screen ad page is shown: page 2, between
        // weight and height, where OnboardingPageDispatcher hides the questions and lets the user swipe.
        if (mode == 2 && getItemCount() == 4) {
            if (position == 2) return fragmentFactory.instantiate(getClass().getClassLoader(), "app.height.OnboardingRegistry");
            // Later positions shift back by one, so height at position 3 still reads index 2 of
            // the onboarding row.
            if (position > 2) position--;
        }
        String[] pages = PAGES[mode];
        // Positions past a row's end are clamped to its last page. For example, position 5 in the
        // three-page challenge row gives its third page.
        return fragmentFactory.instantiate(getClass().getClassLoader(), pages[Math.min(position, pages.length - 1)]);
    }
}
