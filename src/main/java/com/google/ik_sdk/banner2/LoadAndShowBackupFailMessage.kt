/*
 * Supplies the fixed log text for a backup load-and-show failure.
 */
package com.google.ik_sdk.banner2

internal object LoadAndShowBackupFailMessage : () -> String {

  override fun invoke(): String {
    return "loadAndShowBackupAd_ onAdShowFail_ other ad invalid"
  }
}
