// Stand-in for Smaato's banner view (merged name) com.smaato.sdk.banner.view.CollapseBackupFailLog (not served): only the members that com/smaato/sdk/banner/view uses; none does any work.
package com.smaato.sdk.banner.view;

public class CollapseBackupFailLog {
    public BannerViewDelegate bannerViewDelegate;
}
