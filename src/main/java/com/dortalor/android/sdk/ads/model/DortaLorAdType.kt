/*
 * Lists two ad types whose value string equals each constant's own name.
 */
package com.dortalor.android.sdk.ads.model

enum class DortaLorAdType(var value: String) {
    DISPLAY("DISPLAY"),
    VIDEO("VIDEO")
}
