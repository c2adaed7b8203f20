/*
 * Decides whether a push payload may raise a notification and, if so, returns the Intent it should
 * open. Gates run in order: a non-blank title, a package that is not listed, a user who is not
 * premium, then install-age and days-since-last-show limits; a failed gate yields null. On success
 * it takes the activity from the service, then a stored class name, then the app's launch intent,
 * and records that class in AdConfig2 and its name in ref.
 */
package com.google.ik_sdk.notify

import android.content.Intent
import com.google.ik_sdk.billing.RemoveAdsPurchaseChecker
import com.google.ik_sdk.prefs.AsyncPrefs
import com.google.ik_sdk.util.AdConfig2
import com.google.ik_sdk.util.AdDataRepository
import com.google.ik_sdk.util.AdLogger
import com.dortalor.android.sdk.core.SDKDataHolder
import com.dortalor.android.sdk.core.fcm.BaseIkFirebaseMessagingService
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.jvm.internal.Ref

internal suspend fun resolveLaunchIntent(
    data: Map<String, Any?>?,
    service: BaseIkFirebaseMessagingService,
    ref: Ref.ObjectRef<String?>
): Intent? {
    if (data == null) return null
    try {
        val notifyParam = SDKDataHolder.FFun
        var valid = true

        // Check title not blank
        val title = data["ik_hp_ntf_title"] as CharSequence?
        if (title == null || title.isBlank()) return null

        // Check package is not listed and user is not premium
        val pkg = AdDataRepository.getPackageName(service).lowercase()
        // Once valid is false the later checks are skipped, and the premium lookup runs on the IO
        // dispatcher.
        valid = valid && (!notifyParam.isListed(pkg))
        if (valid) {
            val isPremium = withContext(Dispatchers.IO) {
                RemoveAdsPurchaseChecker.isPremium()
            }
            valid = !isPremium
        }

        // Step 1: Valid data check
        AdLogger.log("IKFMService") { "step 1: validData=$valid" }

        if (valid) {
            // Install days check
            val days = try {
                val pi = AdDataRepository.getPackageInfo(service)
                val firstInstall = pi?.firstInstallTime ?: System.currentTimeMillis()
                TimeUnit.MILLISECONDS.toDays(System.currentTimeMillis() - firstInstall).toInt()
            } catch (_: Exception) {
                0
            }
            val installDaysParam = data[notifyParam.installDaysKey()] as String?
            val notifyInstallDay = installDaysParam?.toIntOrNull() ?: 0
            // A zero or missing param turns the check off. Otherwise installed days must exceed
            // it: param 3 passes on day 4 but not on day 3. A negative age, from a first-install
            // time in the future, passes.
            valid = notifyInstallDay == 0 || days < 0 || (notifyInstallDay in 1 until days)
        }

        // Step 2
        AdLogger.log("IKFMService") { "step 2: validData=$valid" }

        // Shown days / frequency; a failure here leaves the current result as is
        runCatching {
            if (valid) {
                // If no last-show time is stored, the default is now, so showedDays is 0 and any
                // non-zero param fails.
                val timeShow = AsyncPrefs.readLong("h_f_l_t", System.currentTimeMillis())
                val showedDays = TimeUnit.MILLISECONDS.toDays(System.currentTimeMillis() - timeShow)
                val showDaysParam = data[notifyParam.showDaysKey()] as String?
                val notifyShowDay = showDaysParam?.toIntOrNull() ?: 0
                valid = notifyShowDay == 0 || (notifyShowDay.toLong() in 1 until showedDays)
            }
        }

        // Step 3
        AdLogger.log("IKFMService") { "step 3: validData=$valid" }
        if (!valid) return null

        // Resolve activity
        var intent: Intent? = null
        if (service.e() != null) {
            intent = Intent(service, service.e())
            AdConfig2.activityClass = service.e()
            ref.element = service.e()?.name
        } else {
            try {
                val clazz = Class.forName(AsyncPrefs.getString("splash_name_shf"))
                AdConfig2.activityClass = clazz
                ref.element = clazz.name
                intent = Intent(service, clazz)
            } catch (_: Exception) {
                // Fallback: launch intent
                val launch = service.packageManager.getLaunchIntentForPackage(service.packageName)
                // If the launch intent is null or its class cannot be loaded, the intent is still
                // returned, while ref and the activity class keep their earlier values.
                runCatching {
                    val className = launch?.component?.className ?: ""
                    intent = launch
                    AdConfig2.activityClass = Class.forName(className)
                    ref.element = intent?.component?.className ?: ""
                }
                intent = launch
            }
        }
        return intent
    } catch (_: Exception) {
        return null
    }
}
