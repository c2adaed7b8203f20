/*
 * Supplies the fixed log text used for the READY_CURRENT_AD case.
 */
package com.google.ik_sdk.loader

internal object ReadyAdLoadedLog : () -> String {
      override fun invoke(): String {
            return "onAdLoadFail READY_CURRENT_AD loaded"
      }
}
