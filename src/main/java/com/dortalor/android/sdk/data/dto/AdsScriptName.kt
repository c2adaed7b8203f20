/*
 * Names five show scripts: normal in-app interstitials for two networks and backup opens for
 * three; tracked strings match value, which is lower snake case.
 */
package com.dortalor.android.sdk.data.dto

/**
 * The script a show runs under (format, network, where it is shown and how): value is the name its
 * events are tracked with.
 */
enum class AdsScriptName(val value: String) {
    INTERSTITIAL_ADMOB_INAPP_NORMAL("interstitial_admob_inapp_normal"),
    INTERSTITIAL_IKAD_INAPP_NORMAL("interstitial_ikad_inapp_normal"),
    OPEN_ADMOB_BACKUP("open_admob_backup"),
    OPEN_ADMANAGER_BACKUP("open_admanager_backup"),
    OPEN_MAX_BACKUP("open_max_backup"),
}
