package com.dortalor.android.sdk.widgets

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * The media area of a native ad layout; the ad's image or video goes inside it.
 */
class IkmWidgetMediaView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {
    private var adjustViewBounds: Boolean = false

    fun setMediaAdjustViewBounds(adjust: Boolean) {
        adjustViewBounds = adjust
    }
}
