/*
 * Sends this install's stored uuid, its messaging token and the package name to
 * ReferralHelper.createAccount. Once a non-empty referral code is stored, the call does nothing;
 * until then, each call tries again.
 */
package com.example.pedometer.referral.firebase

import android.content.Context
import android.util.Log
import app.prefs.PreferenceStore
import com.example.pedometer.referral.ReferralHelper
import com.google.firebase.messaging.FirebaseMessaging
import java.util.UUID

/**
 * Registers this install with the referral service (ReferralHelper.createAccount) under its FCM
 * token, until the service has handed back a referral code.
 */
object PandaFCM {
    fun setupFCM(context: Context, packageName: String) {
        val store = PreferenceStore(context)
        if (!store.prefs.getString("referralCode", "").isNullOrEmpty()) return
        // The uuid is made once and saved, so every retry registers under the same id.
        val userUuid = store.prefs.getString("userUuid", null)
            ?: UUID.randomUUID().toString().also { store.editor.putString("userUuid", it).apply() }
        try {
            // Only a successful token fetch is handled; if the fetch fails, no account is created.
            FirebaseMessaging.getInstance().token.addOnSuccessListener { token ->
                ReferralHelper(context).createAccount(userUuid, token, packageName, object : ReferralHelper.ReferralCodeListener {})
            }
        } catch (e: IllegalStateException) {
            // No Firebase app is configured in this build, so there is no token to register.
            Log.i("PandaFCM", "setupFCM: ${e.message}")
        }
    }
}
