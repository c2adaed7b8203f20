/*
 * Holds the views of the step-editing sheet: its root, eight ConstraintLayout groups, a cancel
 * button and three save buttons, six text inputs, four images and eight labels. It is filled only
 * through the constructor, and every kept view is exposed through getters. The first getter group
 * follows the layout ids. The second group uses role names such as day, month, year and start or
 * end time, and each of those returns the same object as a getter in the first group.
 */
package app.binding;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

public final class EditStepsBinding {
    @NonNull
    public final MaterialButton actionButton;

    @NonNull
    public final ConstraintLayout row1Layout;

    @NonNull
    public final ConstraintLayout row2Layout;



    @NonNull
    public final ConstraintLayout row3Layout;

    @NonNull
    public final TextView labelOne;

    @NonNull
    public final TextView labelTwo;

    @NonNull
    public final ConstraintLayout row4Layout;

    @NonNull
    public final ConstraintLayout row5Layout;
    @NonNull
    public final ConstraintLayout row6Layout;
    @NonNull
    public final ImageView iconOne;

    @NonNull
    public final EditText inputOne;

    @NonNull
    public final ImageView iconTwo;

    /**
     * This is the only input typed AppCompatEditText, and getEndTimeHourEtBs and getEndHourText
     * both return it with that type.
     */
    @NonNull
    public final AppCompatEditText inputTwo;

    @NonNull
    public final EditText inputThree;

    @NonNull
    public final TextView labelThree;

    @NonNull
    public final TextView labelFour;


    @NonNull
    public final TextView labelFive;

    @NonNull
    public final MaterialButton buttonOne;

    @NonNull
    public final MaterialButton buttonTwo;

    @NonNull
    public final MaterialButton buttonThree;

    @NonNull
    public final EditText inputFour;

    @NonNull
    public final EditText inputFive;
    @NonNull
    public final EditText inputSix;
    @NonNull
    public final ImageView iconThree;

    @NonNull
    public final ImageView iconFour;

    @NonNull
    public final ConstraintLayout row7Layout;

    @NonNull
    public final TextView labelSix;

    @NonNull
    public final TextView labelSeven;

    @NonNull
    public final ConstraintLayout row8Layout;

    @NonNull
    public final TextView labelEight;

    @NonNull
    public final ConstraintLayout rootLayout;

    // outerLayout and innerLayout are not kept as fields.
    public EditStepsBinding(
            @NonNull final ConstraintLayout rootView, @NonNull final ConstraintLayout row1Layout,
            @NonNull final MaterialButton actionButton, @NonNull final ConstraintLayout outerLayout,
            @NonNull final ConstraintLayout innerLayout, @NonNull final ConstraintLayout row2Layout,
            @NonNull final ConstraintLayout row3Layout, @NonNull final TextView labelOne,
            @NonNull final TextView labelTwo, @NonNull final ConstraintLayout row4Layout,
            @NonNull final ImageView iconOne, @NonNull EditText inputOne, @NonNull final ImageView iconTwo,
            @NonNull final ConstraintLayout row5Layout, @NonNull final AppCompatEditText inputTwo,
            @NonNull final EditText inputThree,@NonNull final TextView labelThree, @NonNull final ConstraintLayout row6Layout,
            @NonNull final TextView labelFour, @NonNull final MaterialButton firstButton,
            @NonNull final MaterialButton secondButton, @NonNull final MaterialButton thirdButton,
            @NonNull final TextView labelFifth, @NonNull final EditText inputFour,
            @NonNull final EditText inputFifth, @NonNull final EditText inputSixth,
            @NonNull final ImageView iconThree, @NonNull final ImageView iconFour,@NonNull final ConstraintLayout row7Layout,
            @NonNull final TextView labelSixth, @NonNull final TextView labelSeventh,
            @NonNull final ConstraintLayout row8Layout, @NonNull final TextView labelEighth) {
        // The argument order is not the field order, and many neighbouring arguments share a type
        // (ConstraintLayout, TextView, EditText). A caller that swaps two of them still compiles
        // but binds the wrong view. For example, row1Layout is the second argument and
        // actionButton the third, both ahead of the two dropped layouts.
        this.rootLayout = rootView;
        this.row1Layout = row1Layout;
        this.actionButton = actionButton;
        this.row2Layout = row2Layout;
        this.row3Layout = row3Layout;

        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.row4Layout = row4Layout;
        this.iconOne = iconOne;
        this.inputOne = inputOne;
        this.iconTwo = iconTwo;
        this.row5Layout = row5Layout;
        this.inputTwo = inputTwo;

        this.inputThree = inputThree;
        this.labelThree = labelThree;
        this.row6Layout = row6Layout;
        this.labelFour = labelFour;
        this.buttonOne = firstButton;
        this.buttonTwo = secondButton;
        this.buttonThree = thirdButton;
        this.labelFive = labelFifth;
        this.inputFour = inputFour;
        this.inputFive = inputFifth;
        this.inputSix = inputSixth;
        this.iconThree = iconThree;
        this.iconFour = iconFour;
        this.row7Layout = row7Layout;
        this.labelSix = labelSixth;
        this.labelSeven = labelSeventh;
        this.row8Layout = row8Layout;
        this.labelEight = labelEighth;
    }

    // The edit sheet's names for these views (fragment ids, as EditStepsSheet passes them in
    // order), and the names its tasks read.
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    /**
     * row1Layout holds the start AM/PM group; the end time has its own group in row5Layout.
     */
    public ConstraintLayout getAmPmBs() {
        return row1Layout;
    }

    /**
     * By getter name, actionButton is the cancel button and is separate from the three save
     * buttons.
     */
    public MaterialButton getCancelButtonEditBs() {
        return actionButton;
    }

    public ConstraintLayout getChangeTimeBs() {
        return row2Layout;
    }

    public ConstraintLayout getDateConstraintEditBs() {
        return row3Layout;
    }

    public TextView getDateCurrentEditBs() {
        return labelOne;
    }

    public TextView getDateCurrentEditBsSteps() {
        return labelTwo;
    }

    public ConstraintLayout getDayClEditDateBs() {
        return row4Layout;
    }

    /**
     * The two back arrows, iconOne for the date step and iconTwo for the time step, each have only
     * this one getter.
     */
    public ImageView getEditDateBackArrow() {
        return iconOne;
    }

    public EditText getEditDateEt() {
        return inputOne;
    }

    public ImageView getEditTimeBackArrow() {
        return iconTwo;
    }

    public ConstraintLayout getEndAmPmBs() {
        return row5Layout;
    }

    public AppCompatEditText getEndTimeHourEtBs() {
        return inputTwo;
    }

    public EditText getEndTimeMinEtBs() {
        return inputThree;
    }

    public TextView getEndTmAmPmBs() {
        return labelThree;
    }

    public ConstraintLayout getMonthClEditDateBs() {
        return row6Layout;
    }

    public TextView getMonthDateTimeWeight() {
        return labelFour;
    }

    /**
     * By getter name, buttonOne, buttonTwo and buttonThree are the date, edit and time save
     * buttons, in that order.
     */
    public MaterialButton getSaveButtonDateBs() {
        return buttonOne;
    }

    public MaterialButton getSaveButtonEditBs() {
        return buttonTwo;
    }

    public MaterialButton getSaveButtonTimeBs() {
        return buttonThree;
    }

    public TextView getStartTimeAmPmBs() {
        return labelFive;
    }

    public EditText getStartTimeHourEtBs() {
        return inputFour;
    }

    public EditText getStartTimeMinEtBs() {
        return inputFive;
    }

    /**
     * inputSix holds the step count and is the only input with a single getter.
     */
    public EditText getStepsEtEditBs() {
        return inputSix;
    }

    public ImageView getSwitchEndTime() {
        return iconThree;
    }

    public ImageView getSwitchStartTime() {
        return iconFour;
    }

    public ConstraintLayout getTimeConstraintEditBs() {
        return row7Layout;
    }

    public TextView getTimeDateTimeSteps() {
        return labelSix;
    }

    public TextView getTimeDateTimeStepsCurrent() {
        return labelSeven;
    }

    public ConstraintLayout getYearClEditDateBs() {
        return row8Layout;
    }

    public TextView getYearDateTimeWeight() {
        return labelEight;
    }

    /**
     * getDayText, getMonthText and getYearText return the same views as getEditDateEt,
     * getMonthDateTimeWeight and getYearDateTimeWeight. The day is an EditText, while the month
     * and year are TextViews.
     */
    public EditText getDayText() {
        return inputOne;
    }

    public TextView getMonthText() {
        return labelFour;
    }

    public TextView getYearText() {
        return labelEight;
    }

    /**
     * These two getters return the same views as getDateCurrentEditBs and
     * getDateCurrentEditBsSteps, in that order.
     */
    public TextView getSelectedDateText() {
        return labelOne;
    }

    public TextView getSelectedDateTextAlt() {
        return labelTwo;
    }

    /**
     * For the start time, the hour and minute are inputFour and inputFive and the AM/PM label is
     * labelFive, the same views the StartTime...Bs getters return.
     */
    public EditText getStartHourText() {
        return inputFour;
    }

    public EditText getStartMinuteText() {
        return inputFive;
    }

    public TextView getStartAmPm() {
        return labelFive;
    }

    /**
     * The end time mirrors the start: inputTwo, inputThree and labelThree. The end hour keeps the
     * AppCompatEditText type, while the end minute is a plain EditText.
     */
    public AppCompatEditText getEndHourText() {
        return inputTwo;
    }

    public EditText getEndMinuteText() {
        return inputThree;
    }

    public TextView getEndAmPm() {
        return labelThree;
    }

    /**
     * The switch images cross over in field order: the start switch is iconFour and the end switch
     * is iconThree, matching getSwitchStartTime and getSwitchEndTime.
     */
    public ImageView getStartAmPmSwitch() {
        return iconFour;
    }

    public ImageView getEndAmPmSwitch() {
        return iconThree;
    }

    /**
     * Both time-range getters return the same views as getTimeDateTimeSteps and
     * getTimeDateTimeStepsCurrent.
     */
    public TextView getTimeRangeText() {
        return labelSix;
    }

    public TextView getTimeRangeTextAlt() {
        return labelSeven;
    }
}
