/*
 * Supplies a fixed log message as a lambda, evaluated on call.
 */
package com.google.ik_sdk.nativead

internal val OngoingChallengesFragment: () -> String = {
    "showAdNetwork_ onAdShowFail_ onAdShowed"
}
