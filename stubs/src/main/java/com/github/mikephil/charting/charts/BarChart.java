// Stand-in for MPAndroidChart (not served by any registry), written from the callers in this tree.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.renderer.XAxisRenderer;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

/**
 * A view that draws the bars of its BarData as plain rectangles, with axes, labels, the selected
 * bar and its marker. A tap selects the nearest bar.
 */
public class BarChart extends View {
    private static final float BAR_WIDTH = 0.85f;
    private static final int LABEL_COUNT = 5;

    private BarData data;
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private final Legend legend = new Legend();
    private Description description = new Description();
    private final ViewPortHandler viewPortHandler = new ViewPortHandler();
    private final Transformer leftTransformer = new Transformer(viewPortHandler);
    private final Transformer rightTransformer = new Transformer(viewPortHandler);
    private XAxisRenderer xAxisRenderer = new XAxisRenderer(viewPortHandler, xAxis, leftTransformer);
    private MarkerView marker;
    private OnChartValueSelectedListener selectionListener;
    private Highlight highlighted;
    private boolean drawMarkers = true;
    private boolean drawGridBackground = false;
    private boolean drawBarShadow = false;
    private boolean drawValueAboveBar = true;
    private boolean scaleEnabled = true;
    private float visibleXRangeMaximum = Float.MAX_VALUE;
    private float lowestVisibleX;
    private float viewStart;
    private float viewEnd;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();

    public BarChart(Context context) {
        super(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public BarData getData() {
        return data;
    }

    public void setData(BarData data) {
        this.data = data;
        highlighted = null;
        if (data != null) {
            data.calcMinMax();
            lowestVisibleX = data.getXMin();
        }
    }

    public BarData getBarData() {
        return data;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public Legend getLegend() {
        return legend;
    }

    public Description getDescription() {
        return description;
    }

    public void setDescription(Description description) {
        this.description = description;
    }

    public void setDrawMarkers(boolean enabled) {
        drawMarkers = enabled;
    }

    public void setDrawGridBackground(boolean enabled) {
        drawGridBackground = enabled;
    }

    public void setDrawBarShadow(boolean enabled) {
        drawBarShadow = enabled;
    }

    public void setDrawValueAboveBar(boolean enabled) {
        drawValueAboveBar = enabled;
    }

    public void setScaleEnabled(boolean enabled) {
        scaleEnabled = enabled;
    }

    public boolean isScaleEnabled() {
        return scaleEnabled;
    }

    /** Sets how many x units show at once; the rest is reached by selecting bars beyond the edge. */
    public void r(float maxXRange) {
        visibleXRangeMaximum = maxXRange;
    }

    public MarkerView getMarker() {
        return marker;
    }

    public void setMarker(MarkerView marker) {
        this.marker = marker;
        if (marker != null) {
            marker.setChartView(this);
        }
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
        selectionListener = listener;
    }

    public ViewPortHandler getViewPortHandler() {
        return viewPortHandler;
    }

    public Transformer getTransformer(YAxis.AxisDependency axis) {
        return axis == YAxis.AxisDependency.LEFT ? leftTransformer : rightTransformer;
    }

    /** The transformer by number, as the callers write it: 1 left, 2 right. */
    public Transformer o(int axis) {
        return axis == 1 ? leftTransformer : rightTransformer;
    }

    public void setXAxisRenderer(XAxisRenderer renderer) {
        if (renderer != null) {
            xAxisRenderer = renderer;
        }
    }

    public Highlight getHighlighted() {
        return highlighted;
    }

    public float getLowestVisibleX() {
        updateWindow();
        return Math.max(viewStart + xAxis.w, data == null ? 0f : data.getXMin());
    }

    public float getHighestVisibleX() {
        updateWindow();
        return Math.min(viewEnd - xAxis.x, data == null ? 0f : data.getXMax());
    }

    /**
     * Selects the bar nearest to x in the given data set (a negative index means the first); an x
     * outside the data clears the selection. The visible window follows the selected bar.
     */
    public void highlightValue(float x, int dataSetIndex, boolean callListener) {
        // The library clears the selection for a negative data set index and leaves the visible
        // window where it is; this stub takes the first set instead and shifts the window so the
        // selected bar shows.
        BarEntry entry = null;
        int setIndex = Math.max(dataSetIndex, 0);
        if (data != null && setIndex < data.getDataSetCount()
                && x >= data.getXMin() - 0.5f && x <= data.getXMax() + 0.5f) {
            entry = data.getDataSetByIndex(setIndex).getEntryForXValue(x);
        }
        if (entry == null) {
            highlighted = null;
            if (callListener && selectionListener != null) {
                selectionListener.onNothingSelected();
            }
        } else {
            highlighted = new Highlight(entry.getX(), entry.getY(), setIndex);
            updateWindow();
            if (entry.getX() < viewStart + xAxis.w) {
                lowestVisibleX = entry.getX();
            } else if (entry.getX() > viewEnd - xAxis.x) {
                lowestVisibleX = entry.getX() - (viewEnd - viewStart) + xAxis.w + xAxis.x;
            }
            if (callListener && selectionListener != null) {
                selectionListener.onValueSelected(entry, highlighted);
            }
        }
        invalidate();
    }

    /**
     * Only a finger lift is handled, and it selects the bar nearest the lift point even after a
     * drag, with no panning, pinch zoom or fling whatever isScaleEnabled says; the library's chart
     * also pans and zooms, and a tap on the bar that is already selected clears the selection
     * there, while here it stays selected.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (data == null) {
            return super.onTouchEvent(event);
        }
        if (event.getAction() == MotionEvent.ACTION_UP) {
            highlightValue(leftTransformer.pixelToX(event.getX()), 0, true);
            performClick();
        }
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    private void updateWindow() {
        if (data == null) {
            viewStart = 0f;
            viewEnd = 1f;
            return;
        }
        float first = data.getXMin() - xAxis.w;
        float last = data.getXMax() + xAxis.x;
        float width = Math.min(visibleXRangeMaximum, last - first);
        viewStart = Math.max(first, Math.min(lowestVisibleX - xAxis.w, last - width));
        viewEnd = viewStart + width;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // With no data nothing is drawn here, while the library's chart draws its no-data text in
        // that case; a data set with no entries also draws nothing here.
        if (data == null || data.getEntryCount() == 0) {
            return;
        }
        data.calcMinMax();
        float labelSpace = Utils.convertDpToPixel(36f);
        float margin = Utils.convertDpToPixel(8f);
        float xLabelSpace = Utils.convertDpToPixel(20f);
        boolean xBottom = xAxis.getPosition() == XAxis.XAxisPosition.BOTTOM;
        viewPortHandler.setChartDimens(getWidth(), getHeight(),
                axisLeft.isEnabled() ? labelSpace : margin,
                margin + (xAxis.isEnabled() && !xBottom ? xLabelSpace : 0f),
                axisRight.isEnabled() ? labelSpace : margin,
                xAxis.isEnabled() && xBottom ? xLabelSpace : margin);
        updateWindow();
        prepare(leftTransformer, axisLeft);
        prepare(rightTransformer, axisRight);
        RectF content = viewPortHandler.content;

        if (drawGridBackground) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.rgb(240, 240, 240));
            canvas.drawRect(content, paint);
        }
        drawYAxis(canvas, axisLeft, leftTransformer, true);
        drawYAxis(canvas, axisRight, rightTransformer, false);
        if (xAxis.r) {
            paint.setColor(Color.GRAY);
            float y = xBottom ? content.bottom : content.top;
            canvas.drawLine(content.left, y, content.right, y, paint);
        }
        if (xAxis.q) {
            paint.setColor(Color.LTGRAY);
            for (float x = (float) Math.ceil(viewStart); x <= viewEnd; x += 1f) {
                float px = leftTransformer.xToPixel(x);
                canvas.drawLine(px, content.top, px, content.bottom, paint);
            }
        }

        int saved = canvas.save();
        canvas.clipRect(content.left, 0f, content.right, getHeight());
        for (int setIndex = 0; setIndex < data.getDataSetCount(); setIndex++) {
            drawBars(canvas, data.getDataSetByIndex(setIndex), setIndex);
        }
        canvas.restoreToCount(saved);

        // The legend from getLegend is never drawn in this stub, though the library's chart draws
        // it by default.
        xAxisRenderer.renderAxisLabels(canvas, viewStart, viewEnd);

        if (description.isEnabled() && description.getText() != null && !description.getText().isEmpty()) {
            textPaint.setColor(description.getTextColor());
            textPaint.setTextSize(Utils.convertDpToPixel(8f));
            textPaint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(description.getText(), getWidth() - margin, getHeight() - margin, textPaint);
        }

        if (drawMarkers && marker != null && highlighted != null) {
            BarEntry entry = data.getDataSetByIndex(highlighted.getDataSetIndex()).getEntryForXValue(highlighted.getX());
            if (entry != null && entry.getX() >= viewStart && entry.getX() <= viewEnd) {
                marker.refreshContent(entry, highlighted);
                marker.draw(canvas, leftTransformer.xToPixel(entry.getX()), leftTransformer.yToPixel(entry.getY()));
            }
        }
    }

    private void prepare(Transformer transformer, YAxis axis) {
        float yMin = axis.y ? axis.B : Math.min(0f, data.getYMin());
        float yMax = axis.z ? axis.A : yMin + (data.getYMax() - yMin) * 1.1f;
        if (yMax <= yMin) {
            yMax = yMin + 1f;
        }
        transformer.prepare(viewStart, viewEnd - viewStart, yMin, yMax - yMin);
    }

    private void drawYAxis(Canvas canvas, YAxis axis, Transformer transformer, boolean left) {
        if (!axis.isEnabled()) {
            return;
        }
        RectF content = viewPortHandler.content;
        float yMin = transformer.pixelToY(content.bottom);
        float yMax = transformer.pixelToY(content.top);
        textPaint.setColor(axis.getTextColor());
        textPaint.setTextSize(Utils.convertDpToPixel(10f));
        textPaint.setTextAlign(left ? Paint.Align.RIGHT : Paint.Align.LEFT);
        float labelX = left ? content.left - Utils.convertDpToPixel(4f) : content.right + Utils.convertDpToPixel(4f);
        // Labels always sit at six even steps over the axis range, and each value is rounded to a
        // whole number before it is formatted, where the library picks rounded intervals from the
        // label count and passes the formatter the float value.
        for (int i = 0; i <= LABEL_COUNT; i++) {
            float value = yMin + (yMax - yMin) * i / LABEL_COUNT;
            float py = transformer.yToPixel(value);
            if (axis.q) {
                paint.setColor(Color.LTGRAY);
                canvas.drawLine(content.left, py, content.right, py, paint);
            }
            canvas.drawText(axis.getValueFormatter().a(Math.round(value)), labelX, py + textPaint.getTextSize() / 3f, textPaint);
        }
        paint.setColor(Color.GRAY);
        if (axis.r) {
            float x = left ? content.left : content.right;
            canvas.drawLine(x, content.top, x, content.bottom, paint);
        }
        if (axis.s && yMin <= 0f && yMax >= 0f) {
            float zero = transformer.yToPixel(0f);
            canvas.drawLine(content.left, zero, content.right, zero, paint);
        }
    }

    private void drawBars(Canvas canvas, BarDataSet set, int setIndex) {
        RectF content = viewPortHandler.content;
        paint.setStyle(Paint.Style.FILL);
        textPaint.setTextSize(set.m);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setColor(xAxis.getTextColor());
        for (BarEntry entry : set.o) {
            float x = entry.getX();
            if (x + BAR_WIDTH / 2f < viewStart || x - BAR_WIDTH / 2f > viewEnd) {
                continue;
            }
            float left = leftTransformer.xToPixel(x - BAR_WIDTH / 2f);
            float right = leftTransformer.xToPixel(x + BAR_WIDTH / 2f);
            if (drawBarShadow) {
                paint.setColor(set.v);
                rect.set(left, content.top, right, content.bottom);
                canvas.drawRect(rect, paint);
            }
            float top = leftTransformer.yToPixel(Math.max(entry.getY(), 0f));
            float bottom = leftTransformer.yToPixel(Math.min(entry.getY(), 0f));
            boolean selected = highlighted != null && highlighted.getDataSetIndex() == setIndex
                    && highlighted.getX() == x;
            paint.setColor(selected ? set.t : set.getColor());
            rect.set(left, top, right, bottom);
            canvas.drawRect(rect, paint);
            float centerX = (left + right) / 2f;
            if (set.j) {
                String value = String.valueOf(Math.round(entry.getY()));
                float valueY = drawValueAboveBar ? top - Utils.convertDpToPixel(4f) : top + set.m;
                canvas.drawText(value, centerX, valueY, textPaint);
            }
            Drawable icon = entry.getIcon();
            if (set.k && icon != null) {
                int half = (int) Utils.convertDpToPixel(8f);
                int iconX = (int) (centerX + set.l.b);
                int iconY = (int) (top + set.l.c);
                icon.setBounds(iconX - half, iconY - half, iconX + half, iconY + half);
                icon.draw(canvas);
            }
        }
    }
}
