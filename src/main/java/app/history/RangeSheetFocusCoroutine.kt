/*
 * Clears focus and hides the keyboard for the start-day field, then shows the month picker bound
 * to start2TimeClBs with the fragment's monthRemoveListeners.
 */
package app.history

import kotlin.jvm.internal.AppDateUtils
import app.helpers.DateEditHelper

suspend fun rangeSheetFocusCoroutine(fragment: BmiHistoryFragment) {
    fragment.viewModel.startDayRange.clearFocus()
    AppDateUtils.hideKeyboard(fragment.viewModel.startDayRange)

    // Now show the month popup
    DateEditHelper.showMonthPicker(
        fragment.requireContext(),
        fragment.viewModel.start2TimeClBs,
        fragment.monthRemoveListeners as Map<Int, () -> Any?>
    )
}
