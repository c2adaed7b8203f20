package com.google.ik_sdk.adapters

/** The name BannerController gives MAX's banner controller, MaxWidgetAdapter. */
typealias MaxBannerController = MaxWidgetAdapter
