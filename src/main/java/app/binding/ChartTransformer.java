package app.binding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

/**
 * Depending on the constructor used, the fields hold either the matrices and buffers
 * of a chart value/pixel transformer or the views of a toolbar layout. The app builds it only
 * with the views (the achievements screen's binding); the chart form, its ViewPort constructor and
 * conversions, is in ChartViewPortTransformer.
 */
public class ChartTransformer {

    /**
     * Fields are typed Object so both forms can fill them. The conversion methods cast them
     * to Matrix, float[] and chart.ViewPort, so they work only on an instance built from a
     * ViewPort.
     */
    public final Object mValueToPixelMatrix;

    public final Object mChart;

    public Object firstValueBuffer;

    /**
     * Buffer matrix used when converting pixels back to values.
     */
    public final Object mPixelToValueMatrixBuffer;

    public Object secondValueBuffer;

    public Object thirdValueBuffer;

    public final Object mOffsetMatrix;

    public Object fourthValueBuffer;

    public final Object mExtraMatrix;

    public final Object mSpareMatrix;

    public final Object ptsBuffer;

    /**
     * In this form the fields hold toolbar views under the chart names.
     */
    public ChartTransformer(ConstraintLayout rootLayout, Toolbar toolbar, ImageView firstIcon,
            Guideline startGuideline, ImageView secondIcon, ImageView thirdIcon, ConstraintLayout contentLayout,
            ImageView fourthIcon, TextView titleText, TextView subtitleText, Guideline endGuideline) {
        this.mValueToPixelMatrix = rootLayout;
        this.mChart = toolbar;
        this.firstValueBuffer = firstIcon;
        this.mPixelToValueMatrixBuffer = startGuideline;
        this.secondValueBuffer = secondIcon;
        this.thirdValueBuffer = thirdIcon;
        this.mOffsetMatrix = contentLayout;
        this.fourthValueBuffer = fourthIcon;
        this.mExtraMatrix = titleText;
        this.mSpareMatrix = subtitleText;
        this.ptsBuffer = endGuideline;
    }
}
