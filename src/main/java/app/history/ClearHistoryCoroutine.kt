package app.history

import android.view.View
import app.challenges.ui.HealthHistoryAdapter

fun BpHistoryFragment.clearBpHistory() {
        // Passing false resets the shared button state before selection mode ends.
        HealthHistoryAdapter.sharedHelper?.addConferenceButtonClick(false)
        // Reload rows from the current map before clearing the selection, so the list reflects the
        // latest entries.
        BpHistoryFragment.historyAdapter?.setHistoryData(bpHashMap.keys.toMutableList(), bpHashMap)
        BpHistoryFragment.historyAdapter?.selectedBp?.clear()
        BpHistoryFragment.historyAdapter?.let {
            it.bpSelectionMode = false
        }
        // The title is shown only when the adapter exists and its map is empty
        binding.titleTxt.visibility =
            if (BpHistoryFragment.historyAdapter?.bpChildMap?.size == 0) View.VISIBLE else View.GONE
    }
