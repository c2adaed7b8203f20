/*
 * Supplies the fixed "loadAndShowAd" tag text when invoked.
 */
package com.google.ik_sdk.nativead

internal val LoadAndShowAdTag: () -> String = { "loadAndShowAd" }
