/*
 * Supplies a fixed log message as a lambda, built only when called.
 */
package com.google.ik_sdk.nativead

internal val LoadAndShowNetworkLog: () -> String = { "loadAndShowAdNetwork" }
