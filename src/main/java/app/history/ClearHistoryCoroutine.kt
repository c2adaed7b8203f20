package app.history

import android.view.View
import app.challenges.ui.HealthHistoryAdapter

fun BpHistoryFragment.clearBpHistory() {
        // Passing false resets the shared button state before selection mode ends.
        HealthHistoryAdapter.sharedHelper?.setIconVisible(false)
        // Reload rows from the current map before clearing the selection, so the list reflects the
        // latest entries.
        BpHistoryFragment.adapter?.setHistoryData(recordsByItem.keys.toMutableList(), recordsByItem)
        BpHistoryFragment.adapter?.selectedBp?.clear()
        BpHistoryFragment.adapter?.let {
            it.bpSelectionMode = false
        }
        // The title is shown only when the adapter exists and its map is empty
        binding.titleTxt.visibility =
            if (BpHistoryFragment.adapter?.bpChildMap?.size == 0) View.VISIBLE else View.GONE
    }
