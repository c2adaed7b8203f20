// Stand-in for the ad renderer's density helper (vendor code, not served): dp to pixels at the display's density.
package style;

import android.content.Context;

public final class DensityUtils {
    private DensityUtils() {
    }

    public static float dpToPx(Context context, float dp) {
        return dp * context.getResources().getDisplayMetrics().density;
    }
}
