/*
 * Runs the update check job on the default dispatcher, then logs its result through the manager.
 */
package com.google.ik_sdk.ads3

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun checkUpdateApp(adManager: AdsManager) {
    val shouldUpdate = withContext(Dispatchers.Default) {
        CheckUpdateAppJob(adManager).execute()
    }
    adManager.showLogD("checkUpdateApp", HasUpdateLogger(shouldUpdate))
}
