/*
 * Forwards every AdLoadListener call unchanged to the wrapped listener through delegation.
 */
package com.google.ik_sdk.ads3

import com.google.ik_sdk.callback.AdLoadListener

internal class AdLoadListenerDelegate(private val delegate: AdLoadListener) : AdLoadListener by delegate
