/*
 * Builds a new AdLoaderState on every call and caches none.
 */
package com.google.ik_sdk.nativead

import com.google.ik_sdk.ads2.AdLoaderState

internal object SdkConfigProvider : () -> AdLoaderState {
    override fun invoke(): AdLoaderState = AdLoaderState()
}
