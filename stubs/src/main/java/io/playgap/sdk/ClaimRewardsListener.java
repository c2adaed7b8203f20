// Stand-in for the Playgap SDK's reward-screen listener (not served).
package io.playgap.sdk;

import java.util.List;

public interface ClaimRewardsListener {
    void onRewardScreenShown();

    void onRewardScreenFailed(ClaimRewardError error);

    void onUserClaimedRewards(List<? extends Reward> rewards);

    void onRewardScreenClosed();
}
