/*
 * Collects the subscription and in-app product ids the user owns into totalIdReal and sets the
 * matching flag for each kind. When online, it first gives remote config time to arrive.
 * Subscription ids come from the stored list sdk_other_product_id_sub plus a JSON list in the
 * extra config, and each distinct id the billing process reports as subscribed becomes a
 * subscription package. In-app ids take the same path with their own keys and isPurchased.
 */
package com.google.ik_sdk.billing

import billingcore.BillingManager.Companion as BillingHandler
import com.google.gson.Gson
import com.google.ik_sdk.ads3.AdConfigHolder
import com.google.ik_sdk.ads3.RemoteConfigHelper
import com.google.ik_sdk.util.AdDataRepository
import com.dortalor.android.sdk.data.dto.pub.SdkIapPackageDto
import app.ads.AppContextHolder
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.delay

suspend fun loadIapProductsCoroutine(
    hasInternet: Boolean,
    subscriptionList: ArrayList<String>,
    inAppList: ArrayList<String>,
    hasSubscription: Ref.BooleanRef,
    billingHandler: BillingHandler,
    totalIdReal: ArrayList<SdkIapPackageDto>,
    hasIap: Ref.BooleanRef
): Result<Unit> {
    // Each of the three rounds sleeps 2 s only while the remote config map is still empty, so the
    // wait is at most 6 s and later rounds pass at once after it fills.
    if (hasInternet) {
        repeat(3) {
            if (RemoteConfigHelper.dataMap.isEmpty()) {
                delay(2000)
            }
        }
    }


    if (AppContextHolder.instance?.configIAPData() == null) {
        subscriptionList.addAll(emptyList())
    } else {
        subscriptionList.addAll(ArrayList())
    }

    try {
        subscriptionList.addAll(AdDataRepository.getStringList("sdk_other_product_id_sub"))
        try {
            // A missing key becomes an empty string, for which Gson returns null, so nothing is
            // added.
            val gsonReal = Gson().fromJson(AdConfigHolder.extraConfigMap["other_sub_id"]?.toString() ?: "", List::class.java)
            if (gsonReal != null) {
                subscriptionList.addAll(gsonReal as List<String>)
            }
        } catch (e: Throwable) {
        }

        val subList = ArrayList<String>()

        // distinct drops ids that appear in both sources; a null billing process counts as not
        // subscribed.
        for (subId in subscriptionList.distinct()) {
            val isSubscribed = billingHandler.mBillingProcess?.isSubscribed(subId) ?: false
            if (isSubscribed) {
                subList.add(subId)
            }
        }

        for (packageId in subList) {
            totalIdReal.add(SdkIapPackageDto(
                productId = packageId,
                productType = "subscription"
            ))
        }

        // The whole subscription pass sits in one try, so a failure leaves the flag unset and
        // keeps packages already added, and the in-app pass still runs.
        hasSubscription.element = subList.isNotEmpty()

    } catch (e: Throwable) {
    }


    if (AppContextHolder.instance?.configIAPData() == null) {
        inAppList.addAll(ArrayList())
    } else {
        inAppList.addAll(ArrayList())
    }

    // Unlike the subscription pass, a failure here comes back as a failed Result instead of being
    // swallowed.
    return runCatching {

        inAppList.addAll(AdDataRepository.getStringList("sdk_other_product_id_in_app"))

        try {
            val gsonReal = Gson().fromJson(AdConfigHolder.extraConfigMap["other_pur_id"]?.toString() ?: "", List::class.java)
            if (gsonReal != null) {
                inAppList.addAll(gsonReal as List<String>)
            }
        } catch (e: Throwable) {
        }

        val iapList = ArrayList<String>()

        for (purId in inAppList.distinct()) {
            val isPurchased = billingHandler.mBillingProcess?.isPurchased(purId) ?: false
            if (isPurchased) {
                iapList.add(purId)
            }

        }

        for (packageId in iapList) {
            totalIdReal.add(SdkIapPackageDto(
                productId = packageId,
                productType = "inapp"
            ))
        }

        hasIap.element = iapList.isNotEmpty()


    }
}
