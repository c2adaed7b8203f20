// Stand-in for MPAndroidChart (not served by any registry), written from the callers in this tree.
package com.github.mikephil.charting.data;

import android.graphics.drawable.Drawable;

/** One point of a data set: x, y (field b), an optional icon (field d) and optional data. */
public class Entry {
    private float x;
    public float b;
    public Drawable d;
    private Object data;

    public Entry(float x, float y) {
        this.x = x;
        this.b = y;
    }

    public Entry(float x, float y, Object data) {
        this(x, y);
        this.data = data;
    }

    public Object getData() {
        return data;
    }

    public float getX() {
        return x;
    }

    public void setX(float x) {
        this.x = x;
    }

    public float getY() {
        return b;
    }

    public void setY(float y) {
        this.b = y;
    }

    public Drawable getIcon() {
        return d;
    }

    @Override
    public String toString() {
        return "Entry, x: " + x + " y: " + b;
    }
}
