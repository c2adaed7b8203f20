// Stand-in for Smaato's com.smaato.sdk.banner.view.BannerViewDelegate (not served): only the members that com/smaato/sdk/banner/view uses; none does any work.
package com.smaato.sdk.banner.view;

import android.view.View;
import com.smaato.sdk.banner.viewmodel.BannerViewModel;
import com.smaato.sdk.banner.widget.BannerView;
import com.smaato.sdk.core.api.ImpressionCountingType;
import com.smaato.sdk.core.ui.AdContentView;
import java.util.concurrent.atomic.AtomicReference;

public class BannerViewDelegate {
    public final AtomicReference<AdContentView> adContentViewReference = new AtomicReference<>();
    public BannerViewModel bannerViewModel;

    public static void showAdContentView(BannerViewDelegate delegate, AdContentView view, BannerView bannerView) {
    }

    public void createCsmImageAdContentView(View view, ImpressionCountingType impressionCountingType) {
    }
}
