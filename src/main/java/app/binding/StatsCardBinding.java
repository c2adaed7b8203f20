/*
 * Holds a stats card's views: title and subtitle texts, a check box, an inner content layout and
 * three value texts. The constructor stores them as given.
 */
package app.binding;

import android.widget.CheckBox;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class StatsCardBinding {
    public final CheckBox checkBox;
    public final ConstraintLayout contentLayout;
    public final TextView subtitleText;
    public final TextView titleText;
    public final TextView valueText1;
    public final TextView valueText2;
    public final TextView valueText3;

    /**
     * titleText, subtitleText and the three value texts are all TextViews, so argument order alone
     * decides which view each field receives.
     */
    public StatsCardBinding(ConstraintLayout rootLayout, TextView titleText, TextView subtitleText, CheckBox checkBox, ConstraintLayout contentLayout, TextView valueText1, TextView valueText2, TextView valueText3) {
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.checkBox = checkBox;
        this.contentLayout = contentLayout;
        this.valueText1 = valueText1;
        this.valueText2 = valueText2;
        this.valueText3 = valueText3;
    }
}
