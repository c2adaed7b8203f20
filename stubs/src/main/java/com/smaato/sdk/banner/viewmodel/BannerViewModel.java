// Stand-in for Smaato's com.smaato.sdk.banner.viewmodel.BannerViewModel (not served): only the members that com/smaato/sdk/banner/view uses; none does any work.
package com.smaato.sdk.banner.viewmodel;

import com.smaato.sdk.banner.widget.BannerError;
import com.smaato.sdk.banner.widget.BannerView;
import com.smaato.sdk.core.util.fi.Consumer;

public class BannerViewModel {
    public static void notifyBannerError(BannerViewModel viewModel, BannerError error, BannerView view) {
    }

    public static void forwardResult(BannerViewModel viewModel, Consumer consumer, Boolean result) {
    }

    public void onFailedToCreateContentView(Throwable error) {
    }
}
