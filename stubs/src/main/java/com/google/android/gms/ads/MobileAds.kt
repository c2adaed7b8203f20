// Stand-in for play-services-ads' MobileAds (the served ads-lite 19's start reaches internals that the served ads 25 replaces): starts no ad SDK and reports no adapters.
package com.google.android.gms.ads

import android.content.Context
import com.google.android.gms.ads.initialization.InitializationStatus
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener

object MobileAds {
    @JvmStatic
    fun initialize(context: Context) {
    }

    @JvmStatic
    fun initialize(context: Context, listener: OnInitializationCompleteListener) {
        listener.onInitializationComplete(InitializationStatus { emptyMap() })
    }
}
