package com.google.ik_sdk.reward

import com.google.ik_sdk.ads2.InterstitialController

/**
 * Builds a new InterstitialController on every call; the manager keeps one through lazy.
 */
public object ManagerRewardFactory : () -> InterstitialController {
    override fun invoke(): InterstitialController {
        return InterstitialController()
    }
}
