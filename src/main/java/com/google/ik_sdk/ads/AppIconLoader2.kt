/*
 * Returns the application icon of the lock activity's own package, or null when its package
 * manager is null.
 */
package com.google.ik_sdk.ads

import android.graphics.drawable.Drawable
import com.dortalor.android.sdk.activity.IkmASideLock

internal class AppIconLoader2(
    private val lockActivity: IkmASideLock,
) {
    suspend fun load(): Drawable? {
        return lockActivity.packageManager?.getApplicationIcon(lockActivity.packageName)
    }
}
