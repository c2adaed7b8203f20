/*
 * Pager adapter that can be built from an activity host or a fragment host and whose page count
 * depends on its mode. pageMode hands that mode to BasePagerAdapter.
 */
package app.challenges2;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.example.pedometer.ui.fragments.onboarding.OnboardingFragment;

import pager.BasePagerAdapter;

public final class OnboardingPagerAdapter extends BasePagerAdapter {
    public final int mode;

    public OnboardingPagerAdapter(FragmentActivity host, int i) {
        super(host);
        this.mode = i;
    }

    public OnboardingPagerAdapter(Fragment host, int i) {
        super(host);
        this.mode = i;
    }

    @Override
    protected int pageMode() {
        return mode;
    }

    @Override
    public final int getItemCount() {
        // Mode 0 always has 3 pages. Mode 2 has 4 while OnboardingFragment.showExtraPage is true,
        // and 3 otherwise. Every other mode, for example 1, has 4.
        switch (mode) {
            case 0:
                return 3;
            case 2:
                // The flag is read on each call, so a change shows up the next time the count is
                // asked for.
                if (OnboardingFragment.showExtraPage) {
                    return 4;
                }
                return 3;
            default:
                return 4;
        }
    }
}
