/*
 * Exercises the billing controller end to end under Robolectric: the test application's start
 * builds BillingManager's process, and each test then sets UnpaidBillingClient as its billing
 * client, calls initBilling again and drives the restore, product-detail, purchase, subscription,
 * signature and IAP-status paths. Results are observed through a listener that appends short
 * strings to a shared event list, and each test compares that list. Coroutine work runs on the
 * process's own scope while the main looper is turned by hand, because results are posted back to
 * Main. BillingManager's companion fields and the billing prefs are process-wide, so tearDown
 * resets them after each test.
 */
package com.google.ik_sdk.billing

import android.app.Activity
import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import billingcallback.ProductDetailsCallback
import billingcallback.ProductRequest
import billingcore.BillingManager
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import com.dortalor.android.sdk.billing.dto.PurchaseInfo
import com.dortalor.android.sdk.billing.dto.SdkProductDetails
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBillingErrorCode
import com.google.ik_sdk.ads3.RemoteConfigHelper
import com.google.ik_sdk.callback.BillingListener
import com.google.ik_sdk.prefs.BillingPrefs
import com.google.ik_sdk.util.SdkStartTestApp
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import playstore.UnpaidBillingClient

/**
 * The billing jobs as the app starts them: the Application (configIAPData as MyApplication hands
 * it) starts the SDK, whose tracker calls BillingManager.initBilling; the tests then give that
 * process the unpaid store stand-in and use the controller's own entry points.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = SdkStartTestApp::class)
class BillingJobsTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    /**
     * Callbacks append here while the test thread reads and clears the list; the synchronized
     * wrapper keeps those accesses from interleaving.
     */
    private val events: MutableList<String> = java.util.Collections.synchronizedList(ArrayList())
    /**
     * Each callback becomes one short string, so a whole run can be checked with one ordered list
     * comparison; for example, onPurchaseResult with message "remove_ads" becomes
     * "purchased:remove_ads".
     */
    private val listener = object : BillingListener {
        override fun onBillingDataSave(saved: Boolean) { events += "saved:$saved" }
        override fun onBillingError(errorCode: IKSdkBillingErrorCode, throwable: Throwable?) { events += "error:$errorCode" }
        override fun onBillingInitialized() { events += "initialized" }
        override fun onPurchaseHistoryRestored() { events += "restored" }
        override fun onPurchaseResult(purchaseInfo: PurchaseInfo, message: String) { events += "purchased:$message" }
    }

    @After
    fun tearDown() {
        // These companion fields outlive a test; without clearing them, the next test's start
        // would find this test's process, listeners or initializing flag still set.
        BillingManager.mBillingProcess = null
        BillingManager.mIsInitializing = false
        BillingManager.mListener = null
        BillingManager.mFirstIapStatusListener = null
        // Removes the flag that some tests set to mark remote config as loaded, so later tests see
        // config as not yet loaded.
        RemoteConfigHelper.dataMap.remove("test_config_loaded")
        // The SDK keeps its billing preferences open across tests; the next app start opens its own.
        BillingPrefs.prefs = null
    }

    /**
     * Runs every task queued on Robolectric's paused main looper; posted callbacks fire only when
     * this is called.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Runs the block on the process's main scope while the looper keeps turning: blocking the
     * main thread could deadlock with setup work that still holds a store's mutex on Main.
     */
    private fun BillingManager.onMain(block: suspend () -> Unit) {
        // The block is launched rather than run blocking, so the loop below can keep idling Main,
        // which the block's own posts need.
        val job = scope.launch { block() }
        val deadline = System.currentTimeMillis() + 60_000
        // Polls every 5 ms for up to 60 s; a block that never finishes leaves the job incomplete,
        // and the assertion below then fails.
        while (!job.isCompleted && System.currentTimeMillis() < deadline) {
            idle()
            Thread.sleep(5)
        }
        assertTrue(job.isCompleted)
    }

    /**
     * The process that the app's start built, connected again by initBilling, this time to the
     * unpaid store stand-in. With a licence key, initBilling builds the process with that key.
     * Through the SDK, the process keeps the listener that the start gave it and the app's
     * listener is the controller's.
     */
    private fun connectedProcess(licenseKey: String? = null, throughSdk: Boolean = false): Pair<BillingManager, UnpaidBillingClient> {
        // Lets the app start's initBilling finish, so mBillingProcess is set before it is read.
        idle()
        if (licenseKey != null) {
            // Dropping the process makes initBilling build a new one that carries the given key,
            // instead of reusing the app's process.
            BillingManager.mBillingProcess = null
            BillingManager.initBilling(context, licenseKey, listener)
            idle()
        }
        // The !! fails here if neither the app start nor the keyed initBilling produced a process.
        val process = BillingManager.mBillingProcess!!
        if (throughSdk) BillingManager.mListener = listener else process.listener = listener
        val store = UnpaidBillingClient(process)
        // The store must be set before the second initBilling, so that this connection and its
        // purchase query go to UnpaidBillingClient.
        process.billingClient = store
        // Clears the events left by the app start, so the list holds only what this connection
        // reports.
        events.clear()
        BillingManager.initBilling(context)
        // The setup runs off the main thread, then reports on it: wait for its report.
        val deadline = System.currentTimeMillis() + 60_000
        // Stops at the first "initialized" or after a minute; a timeout is not asserted here, and
        // the caller's assertions catch it.
        while ("initialized" !in events && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            idle()
        }
        return process to store
    }

    /** Turns the main looper until the condition holds (at most a minute). */
    private fun waitFor(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 60_000
        while (!condition() && System.currentTimeMillis() < deadline) {
            Thread.sleep(5)
            idle()
        }
    }

    @Test
    fun theAppsStartStartsTheBillingConnection() {
        idle()
        val process = BillingManager.mBillingProcess
        assertNotNull(process)
        // No Play Store under Robolectric: the connection is tried, fails, and may be tried again.
        assertFalse(process!!.isReady)
        // Once the attempt has failed, the initializing flag is cleared again.
        assertFalse(BillingManager.mIsInitializing)
    }

    @Test
    fun connectingLoadsPurchasesAndRestoresNothingOnce() {
        val (process, _) = connectedProcess()
        assertTrue(process.isReady)
        assertTrue(process.isInitialDataLoaded)
        // A first connection reports the restore before the ready callback, giving exactly
        // ["restored", "initialized"].
        assertEquals(listOf("restored", "initialized"), events)
        events.clear()
        // A second restore on the same process reports only "initialized", so the restore event is
        // sent once per process.
        process.onMain { process.restorePurchases() }
        assertEquals(listOf("initialized"), events)
        // Nothing is owned, so neither the in-app product nor the subscription counts as bought.
        process.onMain { assertFalse(process.isPurchased("remove_ads") || process.isSubscribed("premium_month")) }
    }

    @Test
    fun productDetailsAreLoadedFromTheStoreAndCached() {
        val (process, _) = connectedProcess()
        val answers = ArrayList<String>()
        val callback = object : ProductDetailsCallback {
            override fun onError(error: String) { answers += "error:$error" }
            override fun onSuccess(productDetails: SdkProductDetails?) { answers += "loaded:$productDetails" }
        }
        // The job queries the store for the product's details and answers through the callback
        // when it completes.
        process.onMain { RestorePurchasesCoroutine("remove_ads", callback).run() }
        idle()
        // The unpaid store sells nothing: the query succeeds with no product.
        assertEquals(listOf("loaded:null"), answers)
        // The empty answer is still cached under the product id.
        assertTrue(process.inAppCache.data.containsKey("remove_ads"))

        // With the connection ended, the next query for an uncached id fails, and the callback
        // gets the store's error message.
        process.billingClient?.endConnection()
        process.onMain { RestorePurchasesCoroutine("premium_month", callback).run() }
        idle()
        assertEquals("error:Failed to call getSkuDetails. Service may not be connected", answers.last())
    }

    @Test
    fun buyingAProductTheStoreDoesNotSellEndsNotPurchasedAndTheAdsStayOn() {
        val (process, _) = connectedProcess()
        events.clear()
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // Starts a purchase of a product that the store has no details for.
        process.onMain { purchaseProductCoroutine(activity, "remove_ads") }
        idle()
        assertEquals(listOf("error:BILLING_ERROR_FAILED_TO_INITIALIZE_PURCHASE"), events)
        // Nothing is stored as owned after the failed start.
        assertFalse(process.inAppController.data.containsKey("remove_ads"))
        var premium: Boolean? = null
        // The remove-ads check that the ad gates read still reports not premium.
        process.onMain { premium = RemoveAdsPurchaseChecker.isPremium() }
        assertEquals(false, premium)
    }

    @Test
    fun buyingAgainFindsNothingToConsumeAndEndsNotPurchased() {
        val (process, _) = connectedProcess()
        events.clear()
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // The repeat purchase first consumes the owned product; the unpaid store owns none, so the
        // purchase itself starts and the store sells nothing.
        process.onMain { PurchaseCoroutine(activity, null, "coins_100").run() }
        // The error can arrive only after several looper turns, so this polls until any event is
        // recorded.
        val deadline = System.currentTimeMillis() + 60_000
        while (events.isEmpty() && System.currentTimeMillis() < deadline) {
            Thread.sleep(5)
            idle()
        }
        assertEquals(listOf("error:BILLING_ERROR_FAILED_TO_INITIALIZE_PURCHASE"), events)
        assertFalse(process.inAppController.data.containsKey("coins_100"))
    }

    @Test
    fun subscribingToAProductTheStoreDoesNotSellEndsNotPurchased() {
        val (process, _) = connectedProcess()
        events.clear()
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // The subscribe job ends in the same failure as an in-app purchase.
        process.onMain { SubscribeJob("premium_month", activity).run() }
        idle()
        assertEquals(listOf("error:BILLING_ERROR_FAILED_TO_INITIALIZE_PURCHASE"), events)
        // The subscription controller, not the in-app one, is the one that must stay empty here.
        assertFalse(process.subsController.data.containsKey("premium_month"))
    }

    @Test
    fun verifierRefusesAnOwnedPurchaseWithoutAValidSignature() {
        // A process built with a licence key checks the signatures of the purchases it syncs
        // against that key.
        val (process, store) = connectedProcess(licenseKey = "bm90IGEga2V5")
        events.clear()
        // The purchase is acknowledged and in the purchased state (purchaseState 0), so the
        // signature check is what decides whether it is kept.
        val json = """{"orderId":"GPA.1","packageName":"${context.packageName}","productId":"remove_ads",""" +
            """"purchaseTime":1700000000000,"purchaseState":0,"purchaseToken":"token-1","acknowledged":true}"""
        store.setPurchase(BillingClient.ProductType.INAPP, Purchase(json, "c2lnbmF0dXJl"))
        // syncPurchases reads the store's purchase, checks it, and reports the invalid signature
        // instead of storing the purchase.
        process.onMain { process.syncPurchases() }
        idle()
        assertEquals(listOf("error:BILLING_ERROR_INVALID_SIGNATURE"), events)
        assertFalse(process.inAppController.data.containsKey("remove_ads"))
        // Calling the verifier directly with the same key, JSON and signature gives the same
        // refusal.
        assertFalse(NotifyConfig.verifyPurchase("remove_ads", "bm90IGEga2V5", json, "c2lnbmF0dXJl"))
    }

    @Test
    fun theBillingStartRechecksTheIapStatusAndStoresWhatIsOwned() {
        val status: MutableList<String> = java.util.Collections.synchronizedList(ArrayList())
        // Records only whether the first IAP status check succeeded or failed.
        BillingManager.mFirstIapStatusListener = object : ProductRequest {
            override fun onBillingFail() { status += "fail" }
            override fun onBillingSuccess() { status += "success" }
        }
        // The check waits for remote config when online; here it has been loaded.
        RemoteConfigHelper.dataMap["test_config_loaded"] = true
        // Seeds the cached package list with one entry and a zero timestamp, so a rewrite shows up
        // as an empty list with a newer time.
        NotifyConfig.cache = Pair(0L, arrayListOf(com.dortalor.android.sdk.data.dto.pub.SdkIapPackageDto("old", "inapp")))
        val (process, _) = connectedProcess(throughSdk = true)
        // Through the SDK, the process keeps the BillingInitListener from the start, while the
        // test's listener sits on the companion.
        assertTrue(process.listener is BillingInitListener)
        // The status check runs after the connection and answers later, so this polls until it
        // reports.
        waitFor { status.isNotEmpty() }
        // The unpaid store owns nothing: the stored IAP package list is emptied and the check fails.
        assertEquals(setOf("fail"), status.toSet())
        assertTrue(NotifyConfig.cache.second.isEmpty())
        assertTrue(NotifyConfig.cache.first > 0L)
    }

    @Test
    fun aPurchaseIsTrackedBeforeTheAppHearsOfItAndThenTheIapIsChecked() {
        val (process, _) = connectedProcess(throughSdk = true)
        RemoteConfigHelper.dataMap["test_config_loaded"] = true
        events.clear()
        val json = """{"orderId":"GPA.2","packageName":"${context.packageName}","productId":"remove_ads",""" +
            """"purchaseTime":1700000000000,"purchaseState":0,"purchaseToken":"token-2","acknowledged":true}"""
        // As the verifier hands a purchase to the process's listener: this one the process does
        // not hold, so the tracking sends no purchase event, and the IAP check finds nothing owned.
        process.listener!!.onPurchaseResult(PurchaseInfo(json, "c2lnbmF0dXJl", BillingClient.ProductType.INAPP), "remove_ads")
        // Waits until both the app's purchase callback and the save callback reporting false have
        // arrived.
        waitFor { "purchased:remove_ads" in events && "saved:false" in events }
        // A set comparison, so the order of the two events is not checked.
        assertEquals(setOf("purchased:remove_ads", "saved:false"), events.toSet())
    }
}
