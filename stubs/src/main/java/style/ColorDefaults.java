// Stand-in for the ad renderer's default colours (vendor code, not served): light marks on a dimmed backdrop.
package style;

import android.graphics.Color;

public final class ColorDefaults {
    public static final int foreground = Color.WHITE;
    public static final int background = Color.argb(128, 0, 0, 0);

    private ColorDefaults() {
    }
}
