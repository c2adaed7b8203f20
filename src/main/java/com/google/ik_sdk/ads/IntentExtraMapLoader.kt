/*
 * Reads a serializable map extra from the activity's intent, giving null when there is no intent,
 * the read throws, or the value is not a HashMap.
 */
package com.google.ik_sdk.ads

import android.os.Build
import com.dortalor.android.sdk.activity.IkmASideC
import compat.IntentSerializableCompat

class IntentExtraMapLoader(private val activity: IkmASideC) {
    fun load(): HashMap<*, *>? {
        val i = activity.intent ?: return null
        // From API 33 the compat helper does the read; older versions call getSerializableExtra
        // with the key ik_hp_mdt.
        return if (Build.VERSION.SDK_INT >= 33) {
            runCatching { IntentSerializableCompat.getMapExtra(i) }.getOrNull() as? HashMap<*, *>
        } else {
            runCatching { i.getSerializableExtra("ik_hp_mdt") as? HashMap<*, *> }.getOrNull()
        }
    }
}
