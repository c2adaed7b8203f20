package com.dortalor.android.sdk.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

/**
 * The root of a native ad layout. The app tells it which of its views hold the ad's title, body,
 * call to action, icon and media; the SDK fills those views when it shows an ad.
 */
class IkmWidgetAdLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {
    private var titleView: TextView? = null
    private var bodyView: TextView? = null
    private var callToActionView: View? = null
    private var iconView: ImageView? = null
    private var mediaView: IkmWidgetMediaView? = null
    private var mute: Boolean = true
    private var roundIcon: Int = 0

    fun setTitleView(view: TextView?) {
        titleView = view
    }

    fun setBodyView(view: TextView?) {
        bodyView = view
    }

    fun setCallToActionView(view: View?) {
        callToActionView = view
    }

    fun getCallToActionView(): View? = callToActionView

    fun setIconView(view: ImageView?) {
        iconView = view
    }

    fun getIconView(): ImageView? = iconView

    fun setMediaView(view: IkmWidgetMediaView?) {
        mediaView = view
    }

    fun getMediaView(): IkmWidgetMediaView? = mediaView

    fun setMute(mute: Boolean) {
        this.mute = mute
    }

    fun setRoundIconValue(value: Int) {
        roundIcon = value
    }
}
