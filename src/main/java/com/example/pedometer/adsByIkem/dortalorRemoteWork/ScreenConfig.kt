/*
 * Holds one screen's native ad settings, with the color as hex text lacking '#'.
 */
package com.example.pedometer.adsByIkem.dortalorRemoteWork

import androidx.annotation.Keep

@Keep
data class ScreenConfig(
    val native_design_type: Int,
    val ctr_color: String,
    val cta_position: String
)
