// Stand-in for MPAndroidChart (not served by any registry), written from the callers in this tree.
package com.github.mikephil.charting.data;

import android.graphics.Color;

import com.github.mikephil.charting.utils.MPPointF;

import java.util.ArrayList;
import java.util.List;

/**
 * A list of bars and how they are drawn. Field names are the ones the callers use: o entries,
 * v shadow (empty) colour, m value text size, t highlight colour, j draw values, k draw icons,
 * l icon offset.
 */
public class BarDataSet {
    public final List<BarEntry> o;
    public final String label;
    private int color = Color.rgb(140, 234, 255);
    private List<Integer> colors = new ArrayList<>();
    public int v = Color.rgb(215, 215, 215);
    public float m = 17f;
    public int t = Color.rgb(255, 187, 115);
    public boolean j = true;
    public boolean k = false;
    public MPPointF l = new MPPointF(0f, 0f);

    public BarDataSet(List<BarEntry> entries, String label) {
        this.o = entries == null ? new ArrayList<>() : entries;
        this.label = label;
    }

    public BarDataSet(List<BarEntry> entries) {
        this(entries, "");
    }

    /** Sets the colour of every bar. */
    public void g(int color) {
        // Leaves the colors list as it is, and getColor ignores setColors; in MPAndroidChart one
        // list holds both, so setColor replaces it and getColor returns its first entry.
        this.color = color;
    }

    public int getColor() {
        return color;
    }

    /** One colour a bar, by index (MPAndroidChart's setColors). */
    public void setColors(List<Integer> colors) {
        this.colors = colors;
    }

    public List<Integer> getColors() {
        return colors;
    }

    public int getEntryCount() {
        return o.size();
    }

    public BarEntry getEntryForIndex(int index) {
        return o.get(index);
    }

    /** The entry whose x is closest to the given x, or null when there is none. */
    public BarEntry getEntryForXValue(float x) {
        BarEntry closest = null;
        for (BarEntry entry : o) {
            if (closest == null || Math.abs(entry.getX() - x) < Math.abs(closest.getX() - x)) {
                closest = entry;
            }
        }
        return closest;
    }
}
