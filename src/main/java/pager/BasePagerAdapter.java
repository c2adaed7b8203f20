package pager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.example.pedometer.ui.fragments.challenges.AllChallengesFragment;
import com.example.pedometer.ui.fragments.onboarding.OnboardingFragment;

import app.challenges2.ChallengeHistoryHolder;
import app.challenges2.CompleteChallengesFragment;
import app.challenges2.OnboardingPagerAdapter;
import app.height.GenderFragment;
import app.height.HeightFragment;
import app.height.OnboardingRegistry;
import app.history.BmiHistoryFragment;
import app.history.BpHistoryFragment;
import app.history.SugarHistoryFragment;
import app.history.WeightFragment;
import app.reports.BottomSheetFragment;
import app.reports.MonthlyReportsFragment;
import app.reports.RangeReportsFragment;
import app.reports.WeeklyReportsFragment;

/**
 * Pages of the four pagers built by OnboardingPagerAdapter, chosen by its mode: 0 challenge history
 * (all, completed, incomplete), 1 health history (BMI, weight, blood pressure, sugar), 2 onboarding
 * (gender, the full-screen native ad page when OnboardingFragment.showExtraPage is set, weight,
 * height), 3 reports (daily, weekly, monthly, range).
 */
public abstract class BasePagerAdapter extends FragmentStateAdapter {

    public BasePagerAdapter(FragmentActivity host) {
        super(host);
    }

    public BasePagerAdapter(Fragment host) {
        super(host);
    }

    @Override
    public Fragment createFragment(int position) {
        int mode = ((OnboardingPagerAdapter) this).mode;
        switch (mode) {
            case 0:
                if (position == 0) return new AllChallengesFragment();
                if (position == 1) return new CompleteChallengesFragment();
                return new ChallengeHistoryHolder();
            case 1:
                if (position == 0) return new BmiHistoryFragment();
                if (position == 1) return new WeightFragment();
                if (position == 2) return new BpHistoryFragment();
                return new SugarHistoryFragment();
            case 2:
                if (OnboardingFragment.showExtraPage) {
                    if (position == 1) return new OnboardingRegistry();
                    if (position > 1) position--;
                }
                if (position == 0) return new GenderFragment();
                // No onboarding weight page stands in the tree: its place keeps an empty page.
                if (position == 1) return new Fragment();
                return new HeightFragment();
            default:
                if (position == 0) return new BottomSheetFragment();
                if (position == 1) return new WeeklyReportsFragment();
                if (position == 2) return new MonthlyReportsFragment();
                return new RangeReportsFragment();
        }
    }
}
