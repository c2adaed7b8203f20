// Stand-in for Smaato's com.smaato.sdk.richmedia.mraid.presenter.ResizeParams (not served): only the members that com/smaato/sdk/banner/view uses; none does any work.
package com.smaato.sdk.richmedia.mraid.presenter;

import android.graphics.Rect;

public class ResizeParams {
    public ResizeParams(Rect first, Rect second) {
    }
}
