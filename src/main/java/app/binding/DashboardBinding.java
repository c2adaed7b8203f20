/*
 * Holds typed references to the views of a dashboard screen: an ad widget, a BarChart from the
 * MPAndroidChart library, a FrameLayout, images, text views and many nested ConstraintLayouts. It
 * looks nothing up itself. Whoever builds it finds each view and passes it to the single
 * constructor, which stores every argument in a final field of the same name. Nothing is checked,
 * so a null argument stays null, and callers read the fields directly once the binding is
 * constructed.
 */
package app.binding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.github.mikephil.charting.charts.BarChart;
import com.dortalor.android.sdk.widgets.IkmWidgetAdView;

public final class DashboardBinding {
    /**
     * Held like any other view; this class does no ad setup on it.
     */
    public final IkmWidgetAdView adView;
    public final ImageView arrowImage;
    public final BarChart barChart;
    public final ConstraintLayout cardLayout;
    public final ConstraintLayout contentLayout;
    /**
     * dateTxt is typed ImageView while dateTxt1 is a TextView, so code that sets date text has to
     * go through dateTxt1.
     */
    public final ImageView dateTxt;
    public final TextView dateTxt1;
    public final FrameLayout frameContainer;
    public final ImageView iconImage;
    public final ConstraintLayout layout10;
    public final ConstraintLayout layout11;
    public final ConstraintLayout layout12;
    public final ConstraintLayout layout13;
    public final ConstraintLayout layout14;
    public final ConstraintLayout layout15;
    public final ConstraintLayout layout16;
    public final ConstraintLayout layout17;
    public final TextView lowTxt;
    public final TextView mainTxt;
    public final ImageView map1ImageView;
    public final ImageView map2ImageView;
    public final ImageView map4ImageView;
    public final ConstraintLayout row1Layout;
    public final ConstraintLayout row2Layout;
    public final ConstraintLayout row3Layout;
    public final ConstraintLayout row4Layout;
    public final ConstraintLayout row5Layout;
    public final ConstraintLayout row6Layout;
    public final ConstraintLayout row7Layout;
    public final ConstraintLayout row8Layout;
    /**
     * rowLayout has no number and rowLayout2 through rowLayout9 follow it. row1Layout to
     * row8Layout are a separate set of eight layouts.
     */
    public final ConstraintLayout rowLayout;
    public final ConstraintLayout rowLayout2;
    public final ConstraintLayout rowLayout3;
    public final ConstraintLayout rowLayout4;
    public final ConstraintLayout rowLayout5;
    public final ConstraintLayout rowLayout6;
    public final ConstraintLayout rowLayout7;
    public final ConstraintLayout rowLayout8;
    public final ConstraintLayout rowLayout9;
    public final ConstraintLayout rootLayout;
    public final TextView subTxt1;
    public final TextView subTxt2;
    public final TextView titleText;
    public final TextView txt1;
    public final TextView txt10;
    public final TextView txt2;
    public final TextView txt3;
    public final TextView txt4;
    public final TextView txt5;
    public final TextView txt6;
    public final TextView txt9;

    /**
     * The 51 parameters follow a different order from the field list above. For instance, txt10
     * comes tenth and dateTxt eleventh, while txt1 and txt2 come only after rowLayout3. Many
     * neighbours share a type, so passing row1Layout and row2Layout in swapped order compiles and
     * silently binds the wrong view. A new view must be added to the field list, to this signature
     * and to every construction call in the same position.
     */
    public DashboardBinding(ConstraintLayout rootLayout, ConstraintLayout cardLayout, IkmWidgetAdView adView, TextView titleText,
                            BarChart barChart, TextView subTxt1, ImageView arrowImage, ConstraintLayout contentLayout, TextView mainTxt,
                            TextView txt10, ImageView dateTxt, ConstraintLayout rowLayout, TextView txt9,
                            ConstraintLayout row1Layout, ConstraintLayout row2Layout, ConstraintLayout row3Layout,
                            ConstraintLayout row4Layout, FrameLayout frameContainer, ConstraintLayout row5Layout,
                            ConstraintLayout row6Layout, ConstraintLayout row7Layout, ConstraintLayout row8Layout,
                            ConstraintLayout rowLayout2, ConstraintLayout rowLayout3, TextView txt1, TextView txt2,
                            ConstraintLayout rowLayout4, ImageView map1ImageView, ImageView map2ImageView,
                            ImageView map4ImageView, ConstraintLayout rowLayout5, ConstraintLayout rowLayout6,
                            ConstraintLayout rowLayout7, ConstraintLayout rowLayout8, ConstraintLayout rowLayout9,
                            ConstraintLayout layout10, ConstraintLayout layout11, TextView txt3, TextView txt4,
                            ConstraintLayout layout12, ConstraintLayout layout13, TextView txt5, ConstraintLayout layout14,
                            ImageView iconImage, ConstraintLayout layout15, TextView txt6, TextView dateTxt1, TextView lowTxt,
                            TextView subTxt2, ConstraintLayout layout16, ConstraintLayout layout17) {
        // Assignments are one-to-one by name and nothing is validated, so the binding holds the
        // very view objects the caller passed in.
        this.rootLayout = rootLayout;
        this.cardLayout = cardLayout;
        this.adView = adView;
        this.titleText = titleText;
        this.barChart = barChart;
        this.subTxt1 = subTxt1;
        this.arrowImage = arrowImage;
        this.contentLayout = contentLayout;
        this.mainTxt = mainTxt;
        this.txt10 = txt10;
        this.dateTxt = dateTxt;
        this.rowLayout = rowLayout;
        this.txt9 = txt9;
        this.row1Layout = row1Layout;
        this.row2Layout = row2Layout;
        this.row3Layout = row3Layout;
        this.row4Layout = row4Layout;
        this.frameContainer = frameContainer;
        this.row5Layout = row5Layout;
        this.row6Layout = row6Layout;
        this.row7Layout = row7Layout;
        this.row8Layout = row8Layout;
        this.rowLayout2 = rowLayout2;
        this.rowLayout3 = rowLayout3;
        this.txt1 = txt1;
        this.txt2 = txt2;
        this.rowLayout4 = rowLayout4;
        this.map1ImageView = map1ImageView;
        this.map2ImageView = map2ImageView;
        this.map4ImageView = map4ImageView;
        this.rowLayout5 = rowLayout5;
        this.rowLayout6 = rowLayout6;
        this.rowLayout7 = rowLayout7;
        this.rowLayout8 = rowLayout8;
        this.rowLayout9 = rowLayout9;
        this.layout10 = layout10;
        this.layout11 = layout11;
        this.txt3 = txt3;
        this.txt4 = txt4;
        this.layout12 = layout12;
        this.layout13 = layout13;
        this.txt5 = txt5;
        this.layout14 = layout14;
        this.iconImage = iconImage;
        this.layout15 = layout15;
        this.txt6 = txt6;
        this.dateTxt1 = dateTxt1;
        this.lowTxt = lowTxt;
        this.subTxt2 = subTxt2;
        this.layout16 = layout16;
        this.layout17 = layout17;
    }
}
