package com.google.ik_sdk.notify

import android.os.Bundle
import com.dortalor.android.sdk.core.SDKDataHolder
import java.util.HashMap

/**
 * Extracts notification data from FCM intent bundle
 * 
 * Parses all relevant fields from the intent extras including:
 * - Title, description, image
 * - Background/button colors
 * - FCM message metadata
 * - Custom features and settings
 */
class NotificationDataExtractor(
    private val bundle: Bundle
) {
    /**
     * Extract notification data from bundle
     * 
     * @return Map of notification field values, or null if blocked by the flag
     */
    fun extract(): Map<String, String>? {
        // Check if notification is blocked via flag
        val flagResult = runCatching {
            // If reading the flag key throws, the empty key is used and the lookup gives an empty
            // value.
            SDKDataHolder.FFun.cFlag
        }.getOrNull() ?: ""
        // Lowercased so the blocked check ignores case.
        val flagValue = bundle.getString(flagResult, "").lowercase()
        
        // Skip the notification when the flag value is blocked
        if (SDKDataHolder.FFun.isBlocked(flagValue, false)) {
            return null
        }
        
        // Get notification body and title
        val body = bundle.getString("gcm.notification.body", "")
        // Title and image default to empty strings, so the three ik_hp_ntf_ keys are always
        // present in the map.
        val title = if (bundle.containsKey("gcm.notification.title")) {
            bundle.getString("gcm.notification.title", "")
        } else ""
        
        // Get notification image URL
        val image = if (bundle.containsKey("gcm.notification.image")) {
            bundle.getString("gcm.notification.image", "")
        } else ""
        
        // Build notification data map
        val notifyMap = HashMap<String, String>()
        notifyMap["ik_hp_ntf_title"] = title
        notifyMap["ik_hp_ntf_des"] = body
        notifyMap["ik_hp_ntf_image"] = image
        
        // Extract FCM metadata (with error handling)
        runCatching {
            // These lookups share one runCatching, so an exception here skips every assignment
            // after it in this block, while the map is still returned.
            notifyMap[SDKDataHolder.FFun.firstPayloadKey()] = bundle.getString(SDKDataHolder.FFun.firstPayloadKey(), "")
            notifyMap[SDKDataHolder.FFun.secondPayloadKey()] = bundle.getString(SDKDataHolder.FFun.secondPayloadKey(), "")
            notifyMap["ikn_f_fr"] = bundle.getString("from", "")
            notifyMap["hp_mode"] = bundle.getString("hp_mode", "")
            notifyMap[SDKDataHolder.FFun.thirdPayloadKey()] = bundle.getString(SDKDataHolder.FFun.thirdPayloadKey(), "")
            notifyMap[SDKDataHolder.FFun.fourthPayloadKey()] = bundle.getString(SDKDataHolder.FFun.fourthPayloadKey(), "")
            // sent_time is stored as a decimal string; a missing value becomes "0".
            notifyMap["sent_time"] = bundle.getLong("google.sent_time", 0L).toString()
        }
        
        // Extract custom fields (with error handling)
        runCatching {
            // This separate block keeps a failure among the custom fields from undoing the
            // metadata already stored.
            notifyMap[SDKDataHolder.FFun.fifthPayloadKey()] = bundle.getString(SDKDataHolder.FFun.fifthPayloadKey(), "")
            
            // Color keys; a failed key lookup falls back to an empty key
            fun safeString(block: () -> String?): String? = runCatching { block() }.getOrNull()
            
            // When two or more colour key lookups fail, they all map to the empty key and the
            // later value replaces the earlier one.
            val btClKey = safeString { SDKDataHolder.FFun.cBtClKey } ?: ""
            notifyMap[btClKey] = bundle.getString(safeString { SDKDataHolder.FFun.cBtClKey } ?: "", "")
            
            val bgClKey = safeString { SDKDataHolder.FFun.cBgClKey } ?: ""
            notifyMap[bgClKey] = bundle.getString(safeString { SDKDataHolder.FFun.cBgClKey } ?: "", "")
            
            val tClKey = safeString { SDKDataHolder.FFun.cTClKey } ?: ""
            notifyMap[tClKey] = bundle.getString(safeString { SDKDataHolder.FFun.cTClKey } ?: "", "")
            
            notifyMap["feature"] = bundle.getString("feature", "")
            notifyMap["wait_unlock"] = bundle.getString("wait_unlock", "")
            notifyMap["notify_send_id"] = bundle.getString("notify_send_id", "")
        }
        
        // Never null past the flag check, even if both blocks failed part way.
        return notifyMap
    }
}
