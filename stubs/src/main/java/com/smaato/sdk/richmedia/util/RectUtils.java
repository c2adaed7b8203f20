// Stand-in for Smaato's com.smaato.sdk.richmedia.util.RectUtils (not served): only the members that com/smaato/sdk/banner/view uses; none does any work.
package com.smaato.sdk.richmedia.util;

import android.content.Context;
import android.graphics.Rect;

public class RectUtils {
    public static Rect mapToPx(Context context, Rect rect) {
        return null;
    }
}
