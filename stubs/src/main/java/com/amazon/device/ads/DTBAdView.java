// Stand-in for the APS SDK's ad view (not served): the web view an APS ad is shown in; nothing loads into it here.
package com.amazon.device.ads;

import android.content.Context;
import android.webkit.WebView;

public class DTBAdView extends WebView {
    public DTBAdView(Context context) {
        super(context);
    }
}
