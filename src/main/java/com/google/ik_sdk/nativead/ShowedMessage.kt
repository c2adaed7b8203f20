/*
 * Supplies the fixed log text for a display-view ad that was shown.
 */
package com.google.ik_sdk.nativead

internal object ShowedMessage : Function0<String> {
  override operator fun invoke(): String = "showWithDisplayAdView_ onAdShowed"
}
