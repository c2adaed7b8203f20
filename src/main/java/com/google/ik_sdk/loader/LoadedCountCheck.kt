package com.google.ik_sdk.loader

suspend fun AdLoader2.LoadedCountCheck(minLoadLimit: Int, filterCheck: Int): Boolean {
    prune(ads, minLoadLimit, config)

    val tempList = filter(ads, config, NonNegativePriorityFilter)

    // A non-positive filterCheck still requires at least one ad, e.g. filterCheck 0 gives limit 1.
    val limit = if (filterCheck > 0) filterCheck else 1
    return tempList.size >= limit
}
