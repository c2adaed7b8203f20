package app.history

import kotlin.jvm.internal.AppDateUtils
import app.util.DateEditHelper

suspend fun rangeSheetFocusCoroutine(fragment: BmiHistoryFragment) {
    // Focus is cleared and the keyboard hidden first so the keyboard does not stay open over the
    // month popup.
    fragment.rangeBottomSheet.startDayRange.clearFocus()
    AppDateUtils.hideKeyboard(fragment.rangeBottomSheet.startDayRange)

    // Now show the month popup
    DateEditHelper.showMonthPopup(
        fragment.requireContext(),
        fragment.rangeBottomSheet.start2TimeClBs,
        fragment.monthAddListeners
    )
}
