package com.google.ik_sdk.ads3

import com.google.ik_sdk.listener.AdCallback

/** The callback that the SDK's posted runnables (app.ads.ikrunners) tell an outcome: success or an IKAdError. */
interface t2_2 : AdCallback
