/*
 * Reads the "ik_hp_mdt" extra as a HashMap through the class-typed getSerializableExtra, which
 * exists only on API 33 and up; it returns null when the extra is absent.
 */
package compat

import android.content.Intent
import android.os.Build
import androidx.annotation.RequiresApi

/**
 * The typed read of the "ik_hp_mdt" map extra, as API 33 and up ask it (the form IntentMapReader
 * writes in place). Written from its caller, IntentExtraMapLoader.
 */
object IntentSerializableCompat {
    @RequiresApi(Build.VERSION_CODES.TIRAMISU)
    fun getMapExtra(intent: Intent): HashMap<*, *>? = intent.getSerializableExtra("ik_hp_mdt", HashMap::class.java)
}
