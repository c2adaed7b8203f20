package com.google.ik_sdk.ads3

/**
 * The interstitial show's event wrapper as InterstitialShowCallback names it: the same role as
 * HandlerAdListener's InterstitialCallbackWrapper.
 */
internal typealias AdEvent = InterstitialCallbackWrapper
