package com.google.ik_sdk.ads3

import app.adlifecycle.AdLifecycleListener

/** The dismiss callback that the SDK's posted dismiss runnable (app.ads.ikrunners.IkSdkDismissRunnable) tells. */
interface q3_2 : AdLifecycleListener
