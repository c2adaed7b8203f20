/*
 * Reports the user state exactly as RemoveAdsPurchaseChecker.isPremium() returns it, suspending
 * for as long as that call does.
 */
package com.google.ik_sdk.util

import android.content.Context
import com.google.ik_sdk.billing.RemoveAdsPurchaseChecker

/**
 * The user's state as the SDK's ad gates read it: whether a remove-ads product is owned (the one
 * premium check, RemoveAdsPurchaseChecker).
 */
internal object UserStateUtils {
    suspend fun getUserState(context: Context?): Boolean = RemoveAdsPurchaseChecker.isPremium()
}
