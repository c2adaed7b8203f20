/*
 * Checks that SortAdsByPriority reorders a pool of loaded ads in place, highest priority first,
 * and reports success.
 */
package com.google.ik_sdk.loader

import com.dortalor.android.sdk.data.dto.sdk.IKSdkBaseLoadedAd
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class WaterfallOrderTest {
    private fun ad(unit: String, priority: Int) = IKSdkBaseLoadedAd(unit, Any(), priority, 0)

    @Test
    fun loadedAdsAreServedFromTheHighestPriorityDown() {
        val pool = mutableListOf(ad("mid", 2), ad("top", 5), ad("last", 0), ad("top2", 5))
        assertTrue(SortAdsByPriority(pool).isSuccess)
        // Both priority-5 ads keep their input order, top before top2, so the sort must be stable.
        assertEquals(listOf("top", "top2", "mid", "last"), pool.map { it.unitId })
    }
}
