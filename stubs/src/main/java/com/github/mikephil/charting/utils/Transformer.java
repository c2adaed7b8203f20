// Stand-in for MPAndroidChart (not served by any registry), written from the callers in this tree.
package com.github.mikephil.charting.utils;

/** Maps chart values to pixels inside the view port, for the visible x and y range. */
public class Transformer {
    private final ViewPortHandler viewPortHandler;
    private float xMin;
    private float xRange = 1f;
    private float yMin;
    private float yRange = 1f;

    public Transformer(ViewPortHandler viewPortHandler) {
        this.viewPortHandler = viewPortHandler;
    }

    public void prepare(float xMin, float xRange, float yMin, float yRange) {
        this.xMin = xMin;
        // A zero range becomes 1 here; MPAndroidChart instead uses a scale of 0, so every value
        // maps to one pixel.
        this.xRange = xRange == 0f ? 1f : xRange;
        this.yMin = yMin;
        this.yRange = yRange == 0f ? 1f : yRange;
    }

    public float xToPixel(float x) {
        return viewPortHandler.content.left + (x - xMin) / xRange * viewPortHandler.content.width();
    }

    public float yToPixel(float y) {
        return viewPortHandler.content.bottom - (y - yMin) / yRange * viewPortHandler.content.height();
    }

    public float pixelToX(float pixel) {
        return xMin + (pixel - viewPortHandler.content.left) / viewPortHandler.content.width() * xRange;
    }

    public float pixelToY(float pixel) {
        return yMin + (viewPortHandler.content.bottom - pixel) / viewPortHandler.content.height() * yRange;
    }

    public MPPointF getPixelForValues(float x, float y) {
        return new MPPointF(xToPixel(x), yToPixel(y));
    }
}
