package com.google.ik_sdk.ads3

import listener.AdsCallback

/** The full-screen show listener that the SDK's posted runnables (app.ads.ikrunners) tell: shown, dismissed, failed, timed out, rewarded. */
interface g4_2 : AdsCallback
