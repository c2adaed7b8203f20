/*
 * Checks RemoveAdsPurchaseChecker.isPremium against a hand-built BillingManager whose billing
 * client is UnpaidBillingClient. The test registers remove_ads in prefs as an ads-removing
 * product. It then shows the check answering false before any purchase, still false right after a
 * purchase is synced while the earlier answer is cached, and true once the cached state in
 * NotifyConfig is aged out. Blocks run on the process's scope while the main looper is turned by
 * hand, and forgetPurchases resets the purchase state after the test.
 */
package com.google.ik_sdk.billing

import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import billingcore.BillingManager
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import com.google.ik_sdk.prefs.BillingPrefs
import com.google.ik_sdk.prefs.Prefs
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import playstore.UnpaidBillingClient
import testutil.forgetPurchases

/** The remove-ads check that the ad gates read, on the unpaid store stand-in. */
@RunWith(RobolectricTestRunner::class)
class RemoveAdsCheckTest {
    private val context: Context = ApplicationProvider.getApplicationContext()

    @After
    fun tearDown() = forgetPurchases()

    /** Runs the block on the process's main scope while the looper keeps turning. */
    private fun <T> BillingManager.onMain(block: suspend () -> T): T {
        // Holds the block's result or its exception; null means the block has not finished yet.
        var answer: Result<T>? = null
        scope.launch { answer = runCatching { block() } }
        val deadline = System.currentTimeMillis() + 60_000
        while (answer == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
        // Rethrows any failure from the block on the test thread; the !! fails if 60 s pass with
        // no answer.
        return answer!!.getOrThrow()
    }

    @Test
    fun adsStayOnUntilARemoveAdsProductIsOwned() {
        BillingPrefs.init(context)
        // The product list below is written to this prefs file.
        Prefs.prefs = context.getSharedPreferences("ik_sdk_data_lc", Context.MODE_PRIVATE)
        // A JSON array of product ids that count as removing ads; here it holds only remove_ads.
        Prefs.putString("sdk_other_product_id_will_remove_ads", "[\"remove_ads\"]")
        // Built directly with an empty key and no listener, then installed below as the
        // companion's process.
        val process = BillingManager(context, "", null)
        val store = UnpaidBillingClient(process)
        process.billingClient = store
        BillingManager.mBillingProcess = process

        assertEquals(false, process.onMain { RemoveAdsPurchaseChecker.isPremium() })

        // Only the test's own call makes the store report the product as owned.
        val json = """{"orderId":"GPA.2","packageName":"${context.packageName}","productId":"remove_ads",""" +
            """"purchaseTime":1700000000000,"purchaseState":0,"purchaseToken":"token-2","acknowledged":true}"""
        store.setPurchase(BillingClient.ProductType.INAPP, Purchase(json, "c2lnbmF0dXJl"))
        // The store now holds remove_ads, and the sync loads it into the process.
        process.onMain { process.syncPurchases() }
        // The answer is kept for three minutes; once that has passed the check reads the store again.
        assertEquals(false, process.onMain { RemoveAdsPurchaseChecker.isPremium() })
        // A zero timestamp puts the cached answer far past its keeping time, so the next check
        // asks the store and sees the purchase.
        NotifyConfig.removeAdsState = Pair(0L, false)
        assertEquals(true, process.onMain { RemoveAdsPurchaseChecker.isPremium() })
    }
}
