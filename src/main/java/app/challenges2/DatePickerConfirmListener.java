/*
 * Takes the selection that a Material date picker delivers when its positive button is clicked and
 * passes it, unchanged, to the shared ChallengeLambdas.onDateSelected function.
 */
package app.challenges2;

import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener;

public final class DatePickerConfirmListener implements MaterialPickerOnPositiveButtonClickListener {
    public DatePickerConfirmListener() {
    }

    @Override
    public final void onPositiveButtonClick(Object obj) {
        ChallengeLambdas.onDateSelected.invoke(obj);
    }
}
