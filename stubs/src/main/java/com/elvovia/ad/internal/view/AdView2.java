// Stand-in for the video-ad SDK's com.elvovia.ad.internal.view.AdView2 (not served): the ad view whose handler the exoplayer states post view tasks to.
package com.elvovia.ad.internal.view;

import android.os.Handler;
import android.os.Looper;

public class AdView2 {
    public final Handler handler = new Handler(Looper.getMainLooper());
}
