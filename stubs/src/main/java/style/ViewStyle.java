// Stand-in for the ad renderer's element style (vendor code, not served): the values a styled view reads; unset ones fall back to ColorDefaults, no stroke, no padding and full opacity.
package style;

import android.content.Context;

public class ViewStyle {
    public Integer textStyle;
    public Boolean outlined;
    public Float textSize;
    public String textFormat;
    public Integer foregroundColor;
    public Integer backgroundColor;
    /** In dp, as are the paddings. */
    public Float strokeWidth;
    public Float paddingLeft;
    public Float paddingTop;
    public Float paddingRight;
    public Float paddingBottom;
    public Float alpha;

    public Integer getForegroundColor() {
        return foregroundColor != null ? foregroundColor : ColorDefaults.foreground;
    }

    public int getBackgroundColor() {
        return backgroundColor != null ? backgroundColor : ColorDefaults.background;
    }

    public float getStrokeWidth(Context context) {
        return strokeWidth != null ? DensityUtils.dpToPx(context, strokeWidth) : 0f;
    }

    public int getPaddingLeft(Context context) {
        return toPx(context, paddingLeft);
    }

    public int getPaddingTop(Context context) {
        return toPx(context, paddingTop);
    }

    public int getPaddingRight(Context context) {
        return toPx(context, paddingRight);
    }

    public int getPaddingBottom(Context context) {
        return toPx(context, paddingBottom);
    }

    public float getAlpha() {
        return alpha != null ? alpha : 1f;
    }

    private static int toPx(Context context, Float dp) {
        return dp != null ? Math.round(DensityUtils.dpToPx(context, dp)) : 0;
    }
}
