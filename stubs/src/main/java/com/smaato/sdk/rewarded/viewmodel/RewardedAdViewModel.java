// Stand-in for Smaato's com.smaato.sdk.rewarded.viewmodel.RewardedAdViewModel (not served): only the members that app/rewarded uses; it holds no ad, so nothing is ever available to show.
package com.smaato.sdk.rewarded.viewmodel;

public class RewardedAdViewModel {
    public String getAdSpaceId() {
        return null;
    }

    public String getSessionId() {
        return null;
    }

    public String getCreativeId() {
        return null;
    }

    public boolean isAvailableForPresentation() {
        return false;
    }

    public void showAd() {
    }
}
