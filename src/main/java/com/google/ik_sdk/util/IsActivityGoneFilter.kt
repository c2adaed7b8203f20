/*
 * Map-entry predicate that is true when the value is null, or is an Activity that is destroyed or
 * finishing; a non-Activity value throws ClassCastException.
 */
package com.google.ik_sdk.util

import android.app.Activity

object IsActivityGoneFilter : (MutableMap.MutableEntry<*, *>) -> Boolean {
    override fun invoke(entry: MutableMap.MutableEntry<*, *>): Boolean {
        return entry.value == null || (entry.value as Activity?)?.isDestroyed == true || (entry.value as Activity?)?.isFinishing == true
    }
}
