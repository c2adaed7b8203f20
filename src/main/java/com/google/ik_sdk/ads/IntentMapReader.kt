/*
 * Pulls the serializable HashMap stored under "ik_hp_mdt" from the lock activity's intent. It
 * returns null when there is no intent, no such extra, a value that is not a HashMap, or a thrown
 * exception.
 */
package com.google.ik_sdk.ads

import android.os.Build
import com.dortalor.android.sdk.activity.IkmASideLock

internal class IntentMapReader(
    private val lockActivity: IkmASideLock,
) {
    suspend fun read(): HashMap<*, *>? {
        val intent = lockActivity.intent ?: return null
        // API 33 added the typed getSerializableExtra overload; older releases need the untyped
        // call plus a safe cast.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            runCatching { intent.getSerializableExtra("ik_hp_mdt", HashMap::class.java) }.getOrNull()
        } else {
            runCatching { intent.getSerializableExtra("ik_hp_mdt") as? HashMap<*, *> }.getOrNull()
        }
    }
}
