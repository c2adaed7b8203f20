/*
 * Supplies the constant log text "showAdNormal" as a zero-argument function.
 */
package com.google.ik_sdk.banner2

internal object ShowAdRetryMessage : () -> String {

  override fun invoke(): String {
    return "showAdNormal"
  }
}
