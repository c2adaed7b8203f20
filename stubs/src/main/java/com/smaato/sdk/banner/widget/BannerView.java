// Stand-in for Smaato's com.smaato.sdk.banner.widget.BannerView (not served): only the members that com/smaato/sdk/banner/view uses; none does any work.
package com.smaato.sdk.banner.widget;

import android.content.Context;
import android.widget.FrameLayout;

public class BannerView extends FrameLayout {
    public BannerView(Context context) {
        super(context);
    }
}
