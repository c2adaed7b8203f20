/*
 * Sends the named analytics event through the fragment's contextDialog, using the fragment's
 * context.
 */
package app.reports

import com.example.pedometer.ui.fragments.reports.ReportsFragment

internal suspend fun ReportsFragment.analyticsEvent(eventName: String) {
    contextDialog.logEvent(requireContext(), eventName)
}
