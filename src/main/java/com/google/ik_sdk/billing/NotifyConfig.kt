/*
 * Keeps process-wide billing caches as volatile pairs, each replaced whole, so a reader never sees
 * a timestamp from one state with a value from another. loadPurchasedPackages reads the current
 * billing process's in-app and subscription controllers. verifyPurchase checks a store signature
 * with the platform's RSA and Base64 classes and turns every failure into false.
 */
package com.google.ik_sdk.billing

import android.text.TextUtils
import android.util.Base64
import billingcore.BillingManager
import com.android.billingclient.api.BillingClient
import com.dortalor.android.sdk.data.dto.pub.SdkIapPackageDto
import com.dortalor.android.sdk.data.dto.pub.SdkTempIapPackageDto
import com.google.gson.Gson
import java.security.KeyFactory
import java.security.Signature
import java.security.spec.X509EncodedKeySpec

/**
 * Billing state shared by the SDK: the cached remove-ads answer, the owned products and the
 * purchase signature check.
 */
internal object NotifyConfig {

    /**
     * When the remove-ads answer was last worked out (ms) and what it was.
     */
    @Volatile
    var removeAdsState: Pair<Long, Boolean> = Pair(0L, false)

    /**
     * The stored IAP package list ("sdk_iap_package") and when it was read (ms); 0 when never.
     */
    @Volatile
    var cache: Pair<Long, ArrayList<SdkIapPackageDto>> = Pair(0L, arrayListOf())

    /**
     * The product just bought, kept until the stored package list holds it.
     */
    @Volatile
    var tempCachePurchaseHistory: SdkTempIapPackageDto? = null

    /**
     * One Gson instance shared by the object's users; a Gson instance can be reused across calls
     * and threads.
     */
    val gson = Gson()

    /**
     * The verified purchases of the running billing process; empty before billing starts.
     */
    suspend fun loadPurchasedPackages(): List<SdkIapPackageDto> {
        // Reads mBillingProcess once, so both controllers come from the same process even if the
        // field is replaced meanwhile.
        val process = BillingManager.mBillingProcess ?: return emptyList()
        // In-app entries come first, then subscriptions; an id present in both maps appears twice,
        // once per type.
        return process.inAppController.data.keys.map { SdkIapPackageDto(it, BillingClient.ProductType.INAPP) } +
            process.subsController.data.keys.map { SdkIapPackageDto(it, "subscription") }
    }

    /**
     * True only when signature is the store's SHA1withRSA signature of signedData under the
     * base64 X.509 public key; anything missing or malformed fails.
     */
    fun verifyPurchase(productId: String, base64PublicKey: String, signedData: String, signature: String): Boolean {
        // Any empty argument fails before the key is parsed, so empty strings never reach Base64
        // or KeyFactory.
        if (TextUtils.isEmpty(productId) || TextUtils.isEmpty(base64PublicKey) ||
            TextUtils.isEmpty(signedData) || TextUtils.isEmpty(signature)
        ) {
            return false
        }
        return try {
            // The key is base64-decoded and parsed as an X.509 SubjectPublicKeyInfo; bad base64 or
            // a malformed key throws and lands in the catch.
            val publicKey = KeyFactory.getInstance("RSA")
                .generatePublic(X509EncodedKeySpec(Base64.decode(base64PublicKey, Base64.DEFAULT)))
            val verifier = Signature.getInstance("SHA1withRSA")
            verifier.initVerify(publicKey)
            // The signed bytes are the string's UTF-8 encoding, which must match the bytes the
            // store signed.
            verifier.update(signedData.toByteArray())
            verifier.verify(Base64.decode(signature, Base64.DEFAULT))
        } catch (e: Exception) {
            // Every exception, including bad base64 and an unavailable algorithm, counts as not
            // verified.
            false
        }
    }
}
