// Stand-in for MPAndroidChart (not served by any registry), written from the callers in this tree.
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

/** Draws the labels of the x axis; subclasses may change how one label is drawn. */
public class XAxisRenderer {
    protected final ViewPortHandler viewPortHandler;
    protected final XAxis xAxis;
    protected final Transformer transformer;
    protected final Paint labelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public XAxisRenderer(ViewPortHandler viewPortHandler, XAxis xAxis, Transformer transformer) {
        this.viewPortHandler = viewPortHandler;
        this.xAxis = xAxis;
        this.transformer = transformer;
        labelPaint.setTextAlign(Paint.Align.CENTER);
        labelPaint.setTextSize(Utils.convertDpToPixel(10f));
    }

    /** Draws one label for every granularity step from fromX to toX. */
    public void renderAxisLabels(Canvas canvas, float fromX, float toX) {
        if (!xAxis.isEnabled()) {
            return;
        }
        labelPaint.setColor(xAxis.getTextColor());
        float step = xAxis.isGranularityEnabled() ? Math.max(xAxis.getGranularity(), 1f) : 1f;
        // Uses a fixed 4dp gap; MPAndroidChart takes the axis's y offset, 5dp by default.
        float y = xAxis.getPosition() == XAxis.XAxisPosition.BOTTOM
                ? viewPortHandler.content.bottom + labelPaint.getTextSize() + Utils.convertDpToPixel(4f)
                : viewPortHandler.content.top - Utils.convertDpToPixel(4f);
        // Steps from ceil(fromX); MPAndroidChart places labels at computed axis entries instead.
        for (float x = (float) Math.ceil(fromX); x <= toX; x += step) {
            drawLabel(canvas, xAxis.getValueFormatter().a(x), transformer.xToPixel(x), y, labelPaint, (int) x);
        }
    }

    protected void drawLabel(Canvas canvas, String label, float x, float y, Paint paint, int index) {
        canvas.drawText(label, x, y, paint);
    }
}
