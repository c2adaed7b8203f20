// Stand-in for MPAndroidChart (not served by any registry), written from the callers in this tree.
package com.github.mikephil.charting.data;

import java.util.ArrayList;
import java.util.List;

/** The data sets of a bar chart (field i) and the largest y among them (field a). */
public class BarData {
    public final List<BarDataSet> i = new ArrayList<>();
    public float a;
    private float yMin;
    private float xMin;
    private float xMax;

    public BarData(BarDataSet... dataSets) {
        if (dataSets != null) {
            for (BarDataSet set : dataSets) {
                if (set != null) {
                    i.add(set);
                }
            }
        }
        calcMinMax();
    }

    /** Recomputes the x and y bounds from the entries. */
    public void calcMinMax() {
        boolean first = true;
        // With no entries every bound stays 0 here; MPAndroidChart leaves its maxima at
        // -Float.MAX_VALUE and its minima at Float.MAX_VALUE.
        a = 0f;
        yMin = 0f;
        xMin = 0f;
        xMax = 0f;
        for (BarDataSet set : i) {
            for (BarEntry entry : set.o) {
                if (first) {
                    a = entry.getY();
                    yMin = entry.getY();
                    xMin = entry.getX();
                    xMax = entry.getX();
                    first = false;
                } else {
                    a = Math.max(a, entry.getY());
                    yMin = Math.min(yMin, entry.getY());
                    xMin = Math.min(xMin, entry.getX());
                    xMax = Math.max(xMax, entry.getX());
                }
            }
        }
    }

    public float getYMax() {
        return a;
    }

    public float getYMin() {
        return yMin;
    }

    public float getXMin() {
        return xMin;
    }

    public float getXMax() {
        return xMax;
    }

    public int getDataSetCount() {
        return i.size();
    }

    public BarDataSet getDataSetByIndex(int index) {
        // An out-of-range index throws here; MPAndroidChart returns null.
        return i.get(index);
    }

    public int getEntryCount() {
        int count = 0;
        for (BarDataSet set : i) {
            count += set.getEntryCount();
        }
        return count;
    }
}
