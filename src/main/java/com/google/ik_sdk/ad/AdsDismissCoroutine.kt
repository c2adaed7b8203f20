/*
 * Passes an ad-dismiss event on to the callback, and does nothing when it is null.
 */
package com.google.ik_sdk.ad

import listener.AdsCallback

suspend fun adsDismiss(listener: AdsCallback?) {
    listener?.onAdsDismiss()
}
