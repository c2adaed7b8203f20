/*
 * Base class giving subclasses a cache key built from the app's package name.
 */
package com.google.ik_sdk.billing

import android.content.Context

abstract class PreferencesBase constructor(val context: Context) {

    val preferencesBaseKey: String
        get() = "ik_bl_data_local_" + this.context.packageName + "_cache"
}
