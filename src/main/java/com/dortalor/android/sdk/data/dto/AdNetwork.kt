/*
 * Maps each supported network to its config name; adapter strings must match value, not the
 * constant's name.
 */
package com.dortalor.android.sdk.data.dto

/**
 * The ad networks the SDK loads from; value is the name an adapter's config carries in adNetwork.
 */
enum class AdNetwork(val value: String) {
    AD_MOB("admob"),
    AD_MANAGER("admanager"),
    AD_MAX("max"),
    AD_FAIR_BID("fairbid"),
    AD_IK("ik"),
    PLAYGAP("playgap"),
}
