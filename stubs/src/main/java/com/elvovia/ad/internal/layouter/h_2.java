// Stand-in for the video-ad SDK's com.elvovia.ad.internal.layouter.h_2 (not served): the layouter whose three click handlers app/ads/layout/LayouterClickListener calls; none does any work.
package com.elvovia.ad.internal.layouter;

import android.view.View;

public class h_2 {
    public void a(View view) {
    }

    public void b(View view) {
    }

    public void c(View view) {
    }
}
