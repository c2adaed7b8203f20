/*
 * Lists four ad formats, each carrying its lowercase name as value.
 */
package com.dortalor.android.sdk.ads.model

enum class DortaLorAdFormat(var value: String) {
    BANNER("banner"),
    INTERSTITIAL("interstitial"),
    REWARDED("rewarded"),
    OPEN("open")
}
