package com.dortalor.sdk.ads

import android.content.Context

object AnalyticsPrefs {

    var prefsStore: e3.h_2? = null

    private val Context.prefs: e3.h_2 by zk.e_2.z0("ik_analytics_pref")

}
