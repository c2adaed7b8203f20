/*
 * A single-method callback type that renderers expose through getAdShowListener.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer

/** A renderer's ad-show listener; [a] tells it the ad showed (app.ui.core.ActionCollector kinds 4 and 5). */
interface f_2 {
    fun a()
}
