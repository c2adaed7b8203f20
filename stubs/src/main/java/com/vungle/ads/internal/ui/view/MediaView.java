// Stand-in for Vungle's com.vungle.ads.internal.ui.view.MediaView (not served): an empty view; no media is ever shown.
package com.vungle.ads.internal.ui.view;

import android.content.Context;
import android.widget.RelativeLayout;

public class MediaView extends RelativeLayout {
    public MediaView(Context context) {
        super(context);
    }
}
