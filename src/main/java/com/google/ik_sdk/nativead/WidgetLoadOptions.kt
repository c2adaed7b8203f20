/*
 * Holds a single mutable flag for a widget's native show, which stays false unless a caller sets
 * it.
 */
package com.google.ik_sdk.nativead

/** The options of a widget's native show: whether it runs in preload-request mode. */
class WidgetLoadOptions {
    var isPreloadRequestMode: Boolean = false
}
