/*
 * Presents a RewardedAdViewModel as a RewardedInterstitialAd, answering each query by delegating
 * to the view model and posting the show request to the UI thread.
 */
package app.rewarded;

import com.smaato.sdk.core.util.Threads;
import com.smaato.sdk.rewarded.RewardedInterstitialAd;
import com.smaato.sdk.rewarded.viewmodel.RewardedAdViewModel;

import app.callbacks2.UiRunnable;

public final class RewardedInterstitialAdAdapter extends RewardedInterstitialAd {
    public final RewardedAdViewModel viewModel;

    public RewardedInterstitialAdAdapter(RewardedAdViewModel rewardedAdViewModel) {
        this.viewModel = rewardedAdViewModel;
    }

    @Override
    public final String getAdSpaceId() {
        String adSpaceId = this.viewModel.getAdSpaceId();
        // A null ad space id becomes an empty string, so callers never get null here; getSessionId
        // does the same.
        return adSpaceId == null ? "" : adSpaceId;
    }

    @Override
    public final String getSessionId() {
        String sessionId = this.viewModel.getSessionId();
        return sessionId == null ? "" : sessionId;
    }

    @Override
    public final String getCreativeId() {
        // Unlike the two ids above, the creative id is returned as the view model gives it, null
        // included.
        return this.viewModel.getCreativeId();
    }

    @Override
    public final boolean isAvailableForPresentation() {
        return this.viewModel.isAvailableForPresentation();
    }

    @Override
    public final void showAdInternal() {
        // Showing is posted to the UI thread through Threads.runOnUi, with a UiRunnable built from
        // this adapter and code 25.
        Threads.runOnUi(new UiRunnable(this, 25));
    }
}
