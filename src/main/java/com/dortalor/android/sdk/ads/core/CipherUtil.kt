/*
 * Runs Cipher.doFinal and turns any thrown error into an empty byte array instead.
 */
package com.dortalor.android.sdk.ads.core

import javax.crypto.Cipher

object CipherUtil {
    @JvmStatic
    fun doFinal(cipher: Cipher, input: ByteArray?): ByteArray? {
        return try {
            cipher.doFinal(input)
        } catch (e: Throwable) {
            ByteArray(0)
        }
    }
}
