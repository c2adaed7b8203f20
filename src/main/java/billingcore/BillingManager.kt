/*
 * Connects one Google Play Billing client and keeps owned purchases in two stores, one for in-app
 * products and one for subscriptions, and every answer to the app is read back from them. The
 * companion builds a single process in initBilling and keeps it in mBillingProcess. Its other
 * entry points fail or do nothing until that process exists and is ready. Store answers arrive in
 * Play Billing callbacks and continue in coroutines on main-thread scopes. syncPurchases refills
 * the stores through PurchaseVerifier, queryPurchase and processPurchase read them, and the IAP
 * check turns what is owned into the stored package list.
 */
package billingcore

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.Log
import billingcallback.ProductRequest
import billinglisteners.InitCallback
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.PendingPurchasesParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryPurchasesParams
import com.dortalor.android.sdk.billing.dto.PurchaseInfo
import com.dortalor.android.sdk.billing.dto.SdkProductDetails
import com.dortalor.android.sdk.data.dto.sdk.IKSdkBillingErrorCode
import com.google.ik_sdk.billing.BillingCallback
import com.google.ik_sdk.billing.BillingFailLog3
import com.google.ik_sdk.billing.BillingFailStateLog
import com.google.ik_sdk.billing.BillingInitListener
import com.google.ik_sdk.billing.BillingInitListener2
import com.google.ik_sdk.billing.BillingResultHandler
import com.google.ik_sdk.billing.BillingStateListener
import com.google.ik_sdk.billing.BillingSuccessLog
import com.google.ik_sdk.billing.BillingSuccessLog3
import com.google.ik_sdk.billing.HandlePurchaseAction
import com.google.ik_sdk.billing.InitTimeoutTask
import com.google.ik_sdk.billing.InitializingBreakLog
import com.google.ik_sdk.billing.IsConnectedBreakLog
import com.google.ik_sdk.billing.LicenseKeyBlankLog
import com.google.ik_sdk.billing.LogInitBillingStart
import com.google.ik_sdk.billing.NotifyConfig
import com.google.ik_sdk.billing.PreferencesBase
import com.google.ik_sdk.billing.ProductCallback
import com.google.ik_sdk.billing.FirebaseDoneLog
import com.google.ik_sdk.billing.FirebaseStartLog
import com.google.ik_sdk.billing.ProductPurchaseFlow
import com.google.ik_sdk.billing.ProductStore
import com.google.ik_sdk.billing.PurchaseStore
import com.google.ik_sdk.billing.PurchaseConfigLog
import com.google.ik_sdk.billing.PurchaseTrackingCoroutine
import com.google.ik_sdk.billing.PurchaseVerifier
import com.google.ik_sdk.billing.ReCheckIapCallback
import com.google.ik_sdk.billing.StartRunLogger2
import com.google.ik_sdk.billing.SubConfigLog
import com.google.ik_sdk.billing.checkIap
import com.google.ik_sdk.billing.loadIapProductsCoroutine
import com.google.ik_sdk.billing.removeCachedData
import com.google.ik_sdk.callback.BillingListener
import com.google.ik_sdk.callback.PurchaseListener
import com.google.ik_sdk.prefs.AsyncBillingPrefs
import com.google.ik_sdk.prefs.BillingPrefs
import com.google.ik_sdk.prefs.KeyNames
import com.google.ik_sdk.util.AdsUtils.launchBlock
import com.google.ik_sdk.analytics.EventLogger
import com.google.firebase.analytics.FirebaseAnalytics
import app.ads.AppContextHolder
import com.dortalor.android.sdk.data.dto.pub.SdkIapPackageDto
import kotlinx.coroutines.coroutineScope
import network.NetworkUtils
import kotlin.coroutines.resume
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import java.util.concurrent.ConcurrentHashMap

/**
 * The billing process: owns the Play Billing client, the purchase stores and the listeners. Its
 * companion is the SDK's billing controller, which starts one process for the app.
 */
class BillingManager(
    context: Context,
    val publicKey: String,
    var listener: BillingListener?,
) : PreferencesBase(context), PurchasesUpdatedListener {

    /**
     * Work launched here runs on the main thread, and the SupervisorJob keeps one failing child,
     * such as a purchase-update handler, from cancelling the others.
     */
    val scope = CoroutineScope(Dispatchers.Main + SupervisorJob())

    /**
     * This object is registered as the purchases-updated listener, so every purchase result
     * reaches onPurchasesUpdated. Pending purchases are enabled for one-time products only. The
     * field is nullable, and the methods here check it before use.
     */
    var billingClient: BillingClient? = BillingClient.newBuilder(context)
        .setListener(this)
        .enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build())
        .build()

    /**
     * In-app purchases and subscriptions are kept apart: dispatch, isPurchased and isSubscribed
     * pick a store by type, while queryPurchase reads both.
     */
    val inAppController = PurchaseStore(context, ".products.cache.v2_6")
    val subsController = PurchaseStore(context, ".subscriptions.cache.v2_6")

    /**
     * A concurrent map, so it can be read and changed from callbacks and coroutines without
     * outside locking.
     */
    val purchaseListeners = ConcurrentHashMap<String, PurchaseListener>()

    val inAppCache = ProductStore()
    val subsCache = ProductStore()

    var retryDelayMs = 2000L
    /**
     * While this is false, loadProducts syncs purchases even when forceRefresh is false.
     */
    var isInitialDataLoaded = false
    var restoreCompleted = false
    /**
     * Written only by resetState in this class.
     */
    var currentProductId: String? = null
    /**
     * A reconnect counter shared with each BillingStateListener that startConnection builds, and
     * capped at 5 by checkIAP. The IntRef lets every holder change the same count.
     */
    private val retryCount = Ref.IntRef()

    /**
     * Reads the client's live state each time, and is false while the client is null or not yet
     * connected.
     */
    val isReady: Boolean
        get() = billingClient?.isReady == true

    /**
     * The same value as isReady; neither is cached.
     */
    val isConnected: Boolean
        get() = isReady

    /**
     * Kept once the store has said that it supports subscription upgrades.
     */
    var isSubscriptionUpdateSupported = false

    fun startConnection(initCallback: InitCallback?) {
        showLogD("initBilling", LogInitBillingStart)
        // Each call builds a new BillingStateListener holding this process, the optional callback
        // and the shared retryCount; the connection result is handled there.
        billingClient?.startConnection(BillingStateListener(this, initCallback, retryCount))
    }

    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: MutableList<Purchase>?) {
        // The Play Billing listener cannot suspend, so the result and the possibly null purchase
        // list go to BillingResultHandler inside a coroutine on scope.
        scope.launch { BillingResultHandler(billingResult, purchases, this@BillingManager).handle() }
    }

    /**
     * Hands the store's answer to a product details query on as SdkProductDetails, or as the
     * error message when the query failed.
     */
    fun onProductDetailsResponse(billingResult: BillingResult, productDetailsList: List<ProductDetails>, callback: ProductCallback) {
        // Any code other than OK ends here, and the callback gets only the store's debug message.
        if (billingResult.responseCode != BillingClient.BillingResponseCode.OK) {
            callback.onError(billingResult.debugMessage)
            return
        }
        // Builds one SdkProductDetails per store product, in the same order; an empty list still
        // reaches onSuccess.
        callback.onSuccess(productDetailsList.map { details ->
            val oneTime = details.oneTimePurchaseOfferDetails
            val phase = details.subscriptionOfferDetails?.firstOrNull()?.pricingPhases?.pricingPhaseList?.firstOrNull()
            // The price comes from the one-time offer, or else from the first phase of the first
            // subscription offer. With neither, it is 0 micros and an empty currency code. For
            // example, a subscription whose first phase is 1990000 micros, that is 1.99 in its
            // currency, reports 1990000 and that phase's currency.
            SdkProductDetails(
                details.productId,
                details.productType,
                oneTime?.priceAmountMicros ?: phase?.priceAmountMicros ?: 0L,
                oneTime?.priceCurrencyCode ?: phase?.priceCurrencyCode ?: "",
            )
        })
    }

    fun resetState(productId: String?) {
        // Only the product id is recorded, and null clears it; no other state is touched.
        currentProductId = productId
    }

    fun notifyError(error: IKSdkBillingErrorCode, throwable: Throwable?) {
        // Goes to the constructor's listener and is dropped when that listener is null.
        // syncPurchases reports failed loads this way.
        listener?.onBillingError(error, throwable)
    }

    /**
     * Hands a purchase's outcome on to the callback.
     */
    fun notifyPurchase(purchaseInfo: PurchaseInfo?, callback: BillingCallback) {
        // purchaseInfo is passed on unchecked, so a null outcome reaches onSuccess as null.
        callback.onSuccess(purchaseInfo)
    }

    fun notifyError(error: IKSdkBillingErrorCode, callback: BillingCallback) {
        // This overload tells only the given callback, not the process listener.
        callback.onError(error)
    }

    /**
     * Reports the stored purchase of the product of that type ("subs" or "inapp") to the
     * callback, or that it is not owned; with no product nothing is owned.
     */
    fun dispatch(productType: String, productId: String?, callback: BillingCallback) {
        // Launched on scope, so the callback runs on the main thread after this call has returned,
        // not during it.
        scope.launch {
            // Any type other than the exact SUBS string, an unknown one included, reads the in-app
            // store.
            val store = if (productType == BillingClient.ProductType.SUBS) subsController else inAppController
            // A null productId skips the lookup and goes straight to the not-owned error.
            val purchase = productId?.let { store.getPurchase(it) }
            if (purchase != null) {
                callback.onSuccess(purchase)
            } else {
                callback.onError(IKSdkBillingErrorCode.BILLING_NO_HAVE_READY_PURCHASES_PRODUCT)
            }
        }
    }

    /**
     * Records the key of the purchase being started ("type:productId[:uuid]"), which an
     * ITEM_ALREADY_OWNED answer later reads back.
     */
    suspend fun launchPurchase(productUnique: String) {
        // The key is built from preferencesBaseKey, so each PreferencesBase key space keeps its
        // own record of the last purchase.
        AsyncBillingPrefs.putBillingString(
            KeyNames.toBillingKey("$preferencesBaseKey.purchase.last.v2_6"),
            productUnique
        )
    }

    /**
     * Subscriptions are read first, so an id held in both stores returns the subscription
     * purchase; the result is null when neither store has it.
     */
    suspend fun queryPurchase(productId: String): PurchaseInfo? =
        subsController.getPurchase(productId) ?: inAppController.getPurchase(productId)

    /**
     * Reads only the in-app store, so an owned subscription with this id gives false.
     */
    suspend fun isPurchased(productId: String): Boolean = inAppController.hasPurchase(productId)

    /**
     * Reads only the subscription store, so an owned in-app product with this id gives false.
     */
    suspend fun isSubscribed(productId: String): Boolean = subsController.hasPurchase(productId)

    /**
     * Whether the in-app product is owned; with no product id, whether any in-app product is.
     */
    suspend fun checkReady(productId: String?): Boolean =
        if (productId == null) inAppController.data.isNotEmpty() else isPurchased(productId)

    /**
     * Whether the subscription is owned; with no product id, whether any subscription is.
     */
    suspend fun checkSubscriptionReady(productId: String?): Boolean =
        if (productId == null) subsController.data.isNotEmpty() else isSubscribed(productId)

    /**
     * Reports the stored purchase of the product, or that the product is not owned.
     */
    suspend fun processPurchase(productId: String, callback: BillingCallback) {
        // Goes through queryPurchase, so a subscription counts as owned here too.
        val purchase = queryPurchase(productId)
        if (purchase != null) {
            callback.onSuccess(purchase)
        } else {
            callback.onError(IKSdkBillingErrorCode.BILLING_NO_HAVE_READY_PURCHASES_PRODUCT)
        }
    }

    /**
     * The same lookup as the callback overload; the listener gets the productId back with either
     * outcome.
     */
    suspend fun processPurchase(productId: String, listener: PurchaseListener) {
        val purchase = queryPurchase(productId)
        if (purchase != null) {
            listener.onPurchaseSuccess(purchase, productId)
        } else {
            listener.onPurchaseError(productId, IKSdkBillingErrorCode.BILLING_NO_HAVE_READY_PURCHASES_PRODUCT)
        }
    }

    /**
     * Loads the purchases from the store again; the callback hears whether the store could be
     * asked. A process that is not connected starts connecting for the next try.
     */
    suspend fun retry(callback: BillingCallback) {
        // When not connected, a connection is started without a callback and this call fails at
        // once instead of waiting for it.
        if (!isReady) {
            startConnection(null)
            callback.onError(IKSdkBillingErrorCode.BILLING_ERROR_FAILED_LOAD_PURCHASES)
            return
        }
        // Query failures inside syncPurchases go to notifyError, not to this callback, so the
        // callback still hears success after a non-OK query.
        syncPurchases()
        callback.onSuccess(null)
    }

    /**
     * Consumes the owned in-app product so that it can be bought again: the stored purchase is
     * dropped once the store has consumed it. A product that is not owned is reported as such.
     */
    suspend fun purchaseProduct(productId: String, callback: BillingCallback) {
        // Reads only the in-app store; subscriptions are never consumed here.
        val purchase = inAppController.getPurchase(productId)
        val token = purchase?.purchaseData?.purchaseToken
        val client = billingClient
        // A missing purchase, a missing token and a missing client all report the same not-owned
        // code.
        if (token == null || client == null) {
            callback.onError(IKSdkBillingErrorCode.BILLING_NO_HAVE_READY_PURCHASES_PRODUCT)
            return
        }
        // Turns the callback-based consumeAsync into a suspension that resumes with the response
        // code; the token handed back by the store is ignored.
        val responseCode = suspendCancellableCoroutine { continuation ->
            client.consumeAsync(ConsumeParams.newBuilder().setPurchaseToken(token).build()) { billingResult, _ ->
                continuation.resume(billingResult.responseCode)
            }
        }
        // The stored copy is dropped only after the store confirms the consume; on failure it
        // stays. toErrorCode maps the code, so for example ITEM_NOT_OWNED becomes the not-owned
        // error.
        if (responseCode == BillingClient.BillingResponseCode.OK) {
            inAppController.removeCachedData(productId)
            // The callback gets the purchase as it was read before it was removed.
            callback.onSuccess(purchase)
        } else {
            callback.onError(toErrorCode(responseCode))
        }
    }

    /**
     * Asks the store for the owned in-app products and subscriptions; each purchased one goes
     * through PurchaseVerifier, which stores only those whose signature checks out.
     */
    suspend fun syncPurchases() {
        // In-app products are queried first, then subscriptions, one query after the other.
        for (type in listOf(BillingClient.ProductType.INAPP, BillingClient.ProductType.SUBS)) {
            // The client is read on each pass; if it has become null, the remaining types are
            // skipped and nothing is reported.
            val client = billingClient ?: return
            val purchases = suspendCancellableCoroutine { continuation ->
                client.queryPurchasesAsync(
                    QueryPurchasesParams.newBuilder().setProductType(type).build()
                ) { billingResult, list ->
                    if (billingResult.responseCode != BillingClient.BillingResponseCode.OK) {
                        // A failed query is reported to the process listener, but the continuation
                        // still resumes with the returned list, so the loop goes on to the next
                        // type.
                        notifyError(
                            IKSdkBillingErrorCode.BILLING_ERROR_FAILED_LOAD_PURCHASES,
                            Throwable(billingResult.debugMessage)
                        )
                    }
                    continuation.resume(list)
                }
            }
            // Pending and unspecified purchases are skipped; only PURCHASED ones reach
            // PurchaseVerifier.
            purchases.filter { it.purchaseState == Purchase.PurchaseState.PURCHASED }
                .forEach { PurchaseVerifier(it, this).run() }
        }
    }

    companion object {
        /**
         * Bound to the main looper, so actions posted through dispatch run on the main thread
         * whichever thread calls it.
         */
        private val mainHandler = Handler(Looper.getMainLooper())

        /**
         * The controller itself, for the callers that pass it along.
         */
        @JvmStatic
        val instance: Companion
            get() = this

        /**
         * A main-thread scope shared by every companion entry point that launches work; its
         * SupervisorJob keeps one failed check from cancelling the rest.
         */
        val mBillingUiScope = CoroutineScope(Dispatchers.Main + SupervisorJob())

        /**
         * The app's billing listener.
         */
        var mListener: BillingListener? = null
        /**
         * While this is true, initBilling returns at once; initBilling sets it before it starts
         * anything.
         */
        var mIsInitializing = false
        var mBillingInitialListener: InitCallback? = null

        /**
         * Hears the outcome of the IAP re-check that follows each billing start, restore and error.
         */
        var mFirstIapStatusListener: ProductRequest? = null

        /**
         * Runs the action on the main thread; what it throws is dropped so billing goes on.
         */
        @JvmStatic
        fun dispatch(controller: Companion, action: () -> Any?) {
            // Posting queues the action even when the caller is already on the main thread, so it
            // runs after the current work finishes.
            mainHandler.post { runCatching { action() } }
        }

        /**
         * The process started by initBilling; null until then.
         */
        @JvmStatic
        var mBillingProcess: BillingManager? = null

        @JvmStatic
        fun showLogD(tag: String, message: () -> String) {
            // message() runs on every call, whether or not debug output is shown, because Log.d is
            // called unconditionally.
            Log.d("IKBilling", "$tag: ${message()}")
        }

        /**
         * Starts billing for the app: builds the process and connects it to the store, unless a
         * start is already under way or connected. A blank licence key is logged; purchases are
         * then never verified.
         */
        @JvmStatic
        @JvmOverloads
        fun initBilling(context: Context, licenseKey: String = "", listener: BillingListener? = null) {
            // Checked first, so a second call during a start changes neither the listener nor the
            // prefs.
            if (mIsInitializing) {
                showLogD("initBilling", InitializingBreakLog)
                return
            }
            // A connected process is kept as it is; one that exists but is not ready falls through
            // and connects again.
            if (mBillingProcess?.isReady == true) {
                showLogD("initBilling", IsConnectedBreakLog)
                return
            }
            mIsInitializing = true
            // InitTimeoutTask runs on the UI scope alongside the connection attempt that follows.
            launchBlock(mBillingUiScope) { InitTimeoutTask().perform() }
            // Only the application context is passed on, so the process holds no Activity.
            val applicationContext = context.applicationContext
            BillingPrefs.init(applicationContext)
            if (TextUtils.isEmpty(licenseKey)) {
                showLogD("initBilling", LicenseKeyBlankLog)
            }
            // A null listener leaves an earlier mListener in place instead of clearing it.
            listener?.let { mListener = it }
            // A process whose connection failed before is connected again. Its events go through
            // BillingInitListener, which tracks purchases, rechecks IAP and tells mListener.
            val process = mBillingProcess ?: BillingManager(applicationContext, licenseKey, BillingInitListener())
            mBillingProcess = process
            // A new BillingInitListener2 receives the result of this attempt.
            process.startConnection(BillingInitListener2())
        }

        /**
         * Starts buying an in-app product on the running process; the outcome reaches the
         * process's listener. Without a process nothing starts.
         */
        @JvmStatic
        suspend fun startPurchase(activity: Activity, productId: String) {
            val process = mBillingProcess ?: return
            // Always starts an INAPP purchase, passing null, an empty string and 0 for the
            // trailing arguments; this path never starts a subscription.
            ProductPurchaseFlow(process, productId, BillingClient.ProductType.INAPP, null, activity, "", 0).run()
        }

        /**
         * Runs the IAP check for the request on a connected process. A process that is not
         * connected fails the request and, when asked to retry, starts connecting again within
         * the process's shared limit of 5 reconnects.
         */
        @JvmStatic
        fun checkIAP(listener: ProductRequest?, retry: Boolean) {
            val process = mBillingProcess
            // When connected, the check runs asynchronously and this call returns before the
            // listener hears anything.
            if (process?.isReady == true) {
                launchBlock(mBillingUiScope) { checkIAPSuspend(listener) }
                return
            }
            // For example, with retryCount at 4 a retry raises it to 5 and reconnects, and at 5 no
            // further reconnect starts. The listener still fails, and nothing here resets the
            // count.
            if (retry && process != null && process.retryCount.element < 5) {
                process.retryCount.element++
                process.startConnection(null)
            }
            // Reached whether or not a reconnect started, so the caller has to ask again once
            // connected.
            listener?.onBillingFail()
        }

        /**
         * Loads the purchases from the store again, then runs the IAP check for the listener.
         * A process that is not connected is not asked; the check then fails (and retries).
         */
        @JvmStatic
        fun reCheckIAP(listener: ProductRequest?, retry: Boolean) {
            launchBlock(mBillingUiScope) {
                // The check that follows the reload runs through ReCheckIapCallback, which carries
                // the listener and the retry flag.
                val callback = ReCheckIapCallback(listener, retry)
                val process = mBillingProcess
                if (process?.isReady == true) {
                    // retry reloads both stores and then reports success to the callback.
                    process.retry(callback)
                } else {
                    // When not connected, retry's own reconnect is skipped, and the callback's
                    // error path decides what happens next.
                    callback.onError(IKSdkBillingErrorCode.BILLING_ERROR_FAILED_LOAD_PURCHASES)
                }
            }
        }

        /**
         * The IAP check: which of the configured subscriptions and in-app products the process
         * owns. When the check runs, the owned ones become the stored IAP package list; the
         * listener hears onBillingSuccess when one is owned, else onBillingFail.
         */
        @JvmStatic
        suspend fun checkIAPSuspend(listener: ProductRequest?) {
            showLogD("checkIAPSuspend", StartRunLogger2)
            // These are out-parameters that loadIapProductsCoroutine fills in place; the Ref
            // wrappers let it set the two ownership flags.
            val subscriptionList = ArrayList<String>()
            val inAppList = ArrayList<String>()
            val hasSubscription = Ref.BooleanRef()
            val hasIap = Ref.BooleanRef()
            val totalIdReal = ArrayList<SdkIapPackageDto>()
            val context = AppContextHolder.instance?.applicationContext
            // With no application context the check counts as offline, and that is what is passed
            // on as hasInternet.
            val hasInternet = context != null && NetworkUtils.isOnline(context)
            val result = loadIapProductsCoroutine(hasInternet, subscriptionList, inAppList, hasSubscription, this, totalIdReal, hasIap)
            showLogD("checkIAPSuspend", SubConfigLog(subscriptionList))
            showLogD("checkIAPSuspend", PurchaseConfigLog(inAppList))
            // Only a successful load replaces the cache and the stored JSON; after a failed load
            // neither is touched here.
            if (result.isSuccess) {
                // The list is paired with the time it was cached, in epoch milliseconds.
                NotifyConfig.cache = Pair(System.currentTimeMillis(), totalIdReal)
                // Serialised with the shared Gson under the fixed key sdk_iap_package.
                AsyncBillingPrefs.putBillingString("sdk_iap_package", NotifyConfig.gson.toJson(totalIdReal))
            }
            // Only emptiness decides the outcome. A failed load that still found packages reports
            // success, and a successful load that found none reports failure.
            if (totalIdReal.isEmpty()) {
                showLogD("checkIAPSuspend", BillingFailStateLog(hasSubscription, hasIap, totalIdReal))
                listener?.onBillingFail()
                return
            }
            showLogD("checkIAPSuspend", BillingSuccessLog)
            listener?.onBillingSuccess()
        }

        /**
         * After a purchase: the IAP check, with the bought product reported on the side.
         */
        @JvmStatic
        fun whenProductPurchased(productId: String) {
            // Fire-and-forget on the UI scope; the caller is not told when the check ends.
            launchBlock(mBillingUiScope) { checkIap(this, productId) }
        }

        /**
         * Tracks a purchase (its event, and its price details for Adjust) before the app hears of it.
         */
        @JvmStatic
        suspend fun trackingIAP(productId: String, purchaseInfo: PurchaseInfo?) {
            // coroutineScope suspends the caller until PurchaseTrackingCoroutine and every child
            // it launches in that scope have finished, so tracking is done before this returns.
            coroutineScope { PurchaseTrackingCoroutine(purchaseInfo, this@Companion, productId)(this) }
        }

        /**
         * The purchase event: a purchase that the process holds verified is sent to Firebase
         * Analytics as a purchase (in-app or subscription); one it does not hold is only logged.
         */
        @JvmStatic
        suspend fun handlePurchase(productId: String, purchaseInfo: PurchaseInfo, isInApp: Boolean) {
            showLogD("handlePurchase", HandlePurchaseAction(productId))
            // Without a process, nothing beyond the first log line happens.
            val process = mBillingProcess ?: return
            // processPurchase reads both stores, so the event is sent only for a product the
            // stores hold.
            process.processPurchase(productId, object : BillingCallback {
                override fun onSuccess(info: PurchaseInfo?) {
                    showLogD("handlePurchase", BillingSuccessLog3(productId))
                    showLogD("handlePurchase", FirebaseStartLog)
                    // The order id comes from the purchaseInfo argument, not from the stored info
                    // given to onSuccess. ITEM_CATEGORY is the Play product type string chosen by
                    // isInApp.
                    EventLogger.logEvent(
                        FirebaseAnalytics.Event.PURCHASE,
                        false,
                        FirebaseAnalytics.Param.ITEM_ID to productId,
                        FirebaseAnalytics.Param.TRANSACTION_ID to purchaseInfo.purchaseData?.orderId,
                        FirebaseAnalytics.Param.ITEM_CATEGORY to if (isInApp) BillingClient.ProductType.INAPP else BillingClient.ProductType.SUBS,
                    )
                    showLogD("handlePurchase", FirebaseDoneLog)
                }

                override fun onError(error: IKSdkBillingErrorCode) {
                    showLogD("handlePurchase", BillingFailLog3(error))
                }
            })
        }

        /**
         * Loads the purchases from the store for the request (again when forceRefresh, or when
         * the first load has not run), then tells it whether that was possible.
         */
        @JvmStatic
        suspend fun loadProducts(productRequest: ProductRequest, forceRefresh: Boolean) {
            val process = mBillingProcess
            // When not connected, this fails at once and starts no reconnect.
            if (process?.isReady != true) {
                productRequest.onBillingFail()
                return
            }
            // Without forceRefresh, stored purchases are reused once the first load has run.
            if (forceRefresh || !process.isInitialDataLoaded) {
                process.syncPurchases()
            }
            // Success means only that the store could be asked; syncPurchases reports failed
            // queries separately through notifyError.
            productRequest.onBillingSuccess()
        }

        /**
         * Ends a repeated purchase's preparation by starting the purchase itself.
         */
        @JvmStatic
        fun endPurchaseFlow(activity: Activity, productId: String) {
            // Wraps startPurchase in the UI scope so the caller needs no suspend context; without
            // a process nothing happens.
            launchBlock(mBillingUiScope) { startPurchase(activity, productId) }
        }

        /**
         * A purchase that could not be checked: the process connects again if it must, and the
         * listener hears what the stored purchases say of the product.
         */
        @JvmStatic
        suspend fun syncProducts(billingProcess: BillingManager, productId: String, listener: PurchaseListener?) {
            if (!billingProcess.isReady) {
                // The reconnect is not awaited, so processPurchase reads the stores right away and
                // answers from what was stored before.
                billingProcess.startConnection(null)
            }
            // With no listener, only the reconnect happens.
            listener?.let { billingProcess.processPurchase(productId, it) }
        }

        @JvmStatic
        fun toErrorCode(responseCode: Int): IKSdkBillingErrorCode = when (responseCode) {
            BillingClient.BillingResponseCode.ITEM_UNAVAILABLE -> IKSdkBillingErrorCode.BILLING_PRODUCT_NOT_FOUND
            BillingClient.BillingResponseCode.ITEM_NOT_OWNED -> IKSdkBillingErrorCode.BILLING_NO_HAVE_READY_PURCHASES_PRODUCT
            else -> IKSdkBillingErrorCode.BILLING_ERROR_OTHER_ERROR
        }

        /**
         * The store says the product is already owned: reload the purchases and report the owned
         * one, or the failure when it is not found or not verified.
         */
        @JvmStatic
        suspend fun recoverFromLaunchFailure(billingProcess: BillingManager, productId: String, listener: PurchaseListener?) {
            // The reload runs first, so a purchase the store knows but the stores lacked can be
            // found afterwards.
            billingProcess.syncPurchases()
            val purchase = billingProcess.queryPurchase(productId)
            if (purchase != null) {
                listener?.onPurchaseSuccess(purchase, productId)
            } else {
                // A product still missing after the reload is reported as a failure to initialise
                // the purchase, not as not-owned.
                listener?.onPurchaseError(productId, IKSdkBillingErrorCode.BILLING_ERROR_FAILED_TO_INITIALIZE_PURCHASE)
            }
        }
    }
}
