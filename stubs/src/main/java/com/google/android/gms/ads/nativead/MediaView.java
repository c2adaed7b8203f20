// Stand-in for play-services-ads' MediaView: the area a native ad's image or video is drawn in.
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.ImageView;

public class MediaView extends FrameLayout {
    public MediaView(Context context) {
        super(context);
    }

    /**
     * The scale type is ignored here, while the SDK scales the image by it.
     */
    public void setImageScaleType(ImageView.ScaleType scaleType) {
    }
}
