// Stand-in for Smaato's com.smaato.sdk.core.ui.AdContentView (not served): only the members that com/smaato/sdk/banner/view uses; none does any work.
package com.smaato.sdk.core.ui;

import android.content.Context;
import android.widget.FrameLayout;

public class AdContentView extends FrameLayout {
    public AdContentView(Context context) {
        super(context);
    }
}
