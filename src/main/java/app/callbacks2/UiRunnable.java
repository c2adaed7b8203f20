/*
 * Lets a step for a target object be posted as a Runnable and picked by an integer selector; only
 * selector 25 does anything, and any other selector runs as a silent no-op.
 */
package app.callbacks2;

import app.rewarded.RewardedInterstitialAdAdapter;

/**
 * Runs a step on the UI thread for its target; written from its caller: selector 25 is the
 * Smaato rewarded adapter's show (RewardedInterstitialAdAdapter.showAdInternal), which hands the
 * show to the adapter's view model.
 */
public final class UiRunnable implements Runnable {
    public final Object target;
    public final int selector;

    public UiRunnable(Object target, int selector) {
        this.target = target;
        this.selector = selector;
    }

    @Override
    public final void run() {
        switch (selector) {
            // The target must be a RewardedInterstitialAdAdapter here, or the cast throws
            // ClassCastException.
            case 25:
                ((RewardedInterstitialAdAdapter) target).viewModel.showAd();
                break;
            default:
                break;
        }
    }
}
