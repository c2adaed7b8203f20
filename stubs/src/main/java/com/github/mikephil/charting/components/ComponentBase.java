// Stand-in for MPAndroidChart (not served by any registry), written from the callers in this tree.
package com.github.mikephil.charting.components;

import android.graphics.Color;

/** What every chart component has: whether it is shown (a) and its text colour (e). */
public abstract class ComponentBase {
    public boolean a = true;
    public int e = Color.BLACK;

    public boolean isEnabled() {
        return a;
    }

    public void setEnabled(boolean enabled) {
        a = enabled;
    }

    public int getTextColor() {
        return e;
    }

    public void setTextColor(int color) {
        e = color;
    }
}
