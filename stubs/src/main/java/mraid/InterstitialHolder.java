// Stand-in for Smaato's MRAID interstitial holder (merged name) mraid.InterstitialHolder (not served): only the members that com/smaato/sdk/banner/view uses; none does any work.
package mraid;

import com.smaato.sdk.richmedia.mraid.presenter.MraidPresenterImpl;

public class InterstitialHolder {
    public MraidPresenterImpl presenter;
}
