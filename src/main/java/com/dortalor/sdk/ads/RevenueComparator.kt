package com.dortalor.sdk.ads

import java.util.Comparator

// Orders ads by revenue, highest first
internal class RevenueComparator : Comparator<AdWebView> {
    /**
     * Arguments are swapped so larger revenue sorts first.
     */
    override fun compare(first: AdWebView, second: AdWebView) =
        compareValues(second.revenue, first.revenue)
}
