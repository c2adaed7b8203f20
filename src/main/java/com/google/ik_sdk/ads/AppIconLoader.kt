/*
 * Returns the host activity's own application icon, or null when its package manager is null.
 */
package com.google.ik_sdk.ads

import android.graphics.drawable.Drawable
import com.dortalor.android.sdk.activity.IkmASideC

class AppIconLoader(private val activity: IkmASideC) {
    fun load(): Drawable? {
        return activity.packageManager?.getApplicationIcon(activity.packageName)
    }
}
