/*
 * Each extension passes its nullable receiver to the matching NullSafeUtils method and returns
 * that method's non-null result.
 */
package com.dortalor.sdk.ads

/** NullSafeUtils' defaults in the receiver form the Kotlin callers use. */
internal fun String?.nullToString(): String = NullSafeUtils.nullToString(this)

internal fun Long?.nullToLong(): Long = NullSafeUtils.nullToLong(this)

internal fun Boolean?.nullToBoolean(): Boolean = NullSafeUtils.nullToBoolean(this)
