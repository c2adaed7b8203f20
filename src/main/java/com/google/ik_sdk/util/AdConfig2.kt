/*
 * Holds the background timer state used for resume-ad timing, and picks the small icon for
 * incoming push notifications. Something else posts cleanupTask on mainHandler; when it runs,
 * timerRunning becomes false, and cancelTimer removes it early. getNotificationIcon tries the
 * message's own icon name, then the manifest default notification icon, then the app icon, and
 * falls back to a bundled bell drawable.
 */
package com.google.ik_sdk.util

import android.content.Context
import android.content.pm.PackageManager
import android.content.res.Resources
import android.graphics.drawable.AdaptiveIconDrawable
import android.os.Build
import android.os.Bundle
import android.os.Handler
import com.google.firebase.messaging.NotificationParams
import com.pedometer.healthandfitness.calorieburner.steptracker.stepcounterapp.R

object AdConfig2 {

    internal var activityClass: Class<*>? = null

    // The splash shows an already loaded first ad at once, without its wait timer, when this is set.
    internal var showFirstAdDirectly: Boolean = false
    /**
     * 3600000 ms is one hour.
     */
    internal val resetIntervalMillis: Long = 3600000L
    internal var timerRunning: Boolean = false
    /**
     * Created lazily on first use and always bound to the main looper, whichever thread reads it
     * first.
     */
    internal val mainHandler: Handler? by lazy(MainHandlerProvider)
    internal var timerStart = 0L
    // Set when an activity is opened from a hyper notification; its open event is sent at most
    // once every 10 seconds (lastHyperNotify).
    internal var hyperNotifyOpened = false
    internal var lastHyperNotify = 0L
    // Posted resetIntervalMillis after the app goes to the background: the timer has run out.
    internal val cleanupTask: Runnable = Runnable { timerRunning = false }

    /**
     * Removing the posted runnable first means it cannot fire later and clear a timer that was
     * restarted.
     */
    fun cancelTimer() {
        mainHandler?.removeCallbacks(cleanupTask)
        timerRunning = false
    }

    /**
     * For example, if the message names "ic_push" and only a mipmap with that name exists, the
     * drawable lookup returns 0 and the mipmap id is used. This method never throws; any error
     * yields the bundled icon.
     */
    fun getNotificationIcon(notificationParams: NotificationParams, appContext: Context): Int {
        // API 24 and lower always get the bundled icon.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.N) {
            return R.drawable.baseline_notifications_24
        }
        try {
            val resources = appContext.resources
            val packageName = appContext.packageName
            val iconKey = notificationParams.getString("gcm.n.icon")
            // A blank name such as "  " is skipped as well as null or empty.
            if (!iconKey.isNullOrEmpty() && !iconKey.isBlank()) {
                val drawableId = resources.getIdentifier(iconKey, "drawable", packageName)
                // getIdentifier returns 0 when no resource has that name.
                if (drawableId != 0) {
                    if (!isUsableIcon(resources, drawableId)) {
                        // skip
                    } else {
                        return drawableId
                    }
                }
                val mipmapId = resources.getIdentifier(iconKey, "mipmap", packageName)
                if (mipmapId != 0) {
                    if (!isUsableIcon(resources, mipmapId)) {
                        // skip
                    } else {
                        return mipmapId
                    }
                }
            }
            // API 33 and later need the ApplicationInfoFlags overload. If the lookup fails,
            // appInfo is null, which leaves an empty bundle and an app icon of 0.
            val appInfo = runCatching {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    appContext.packageManager.getApplicationInfo(
                        appContext.packageName,
                        PackageManager.ApplicationInfoFlags.of(PackageManager.GET_META_DATA.toLong())
                    )
                } else {
                    appContext.packageManager.getApplicationInfo(
                        appContext.packageName,
                        PackageManager.GET_META_DATA
                    )
                }
            }.getOrNull()
            val metaData = appInfo?.metaData ?: Bundle.EMPTY
            val metaIcon = metaData.getInt("com.google.firebase.messaging.default_notification_icon", 0)
            val iconFromMeta = if (metaIcon != 0 && isUsableIcon(resources, metaIcon)) metaIcon else 0
            val appIcon = appInfo?.icon ?: 0
            val selected = when {
                iconFromMeta != 0 -> iconFromMeta
                appIcon != 0 && isUsableIcon(resources, appIcon) -> appIcon
                else -> 0
            }
            return if (selected != 0 && isUsableIcon(resources, selected)) {
                selected
            } else {
                R.drawable.baseline_notifications_24
            }
        } catch (_: Throwable) {
            return R.drawable.baseline_notifications_24
        }
    }

    /**
     * The check only happens on API 26: there, adaptive icons and ids that cannot be found are
     * rejected, and every other API level accepts any id.
     */
    private fun isUsableIcon(
        resources: Resources,
        iconResId: Int
    ): Boolean {
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            return true
        }
        return try {
            val drawable = resources.getDrawable(iconResId, null)
            drawable !is AdaptiveIconDrawable
        } catch (_: Resources.NotFoundException) {
            false
        }
    }
}
