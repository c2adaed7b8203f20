/*
 * Holds a byte buffer and a decode-only flag; d() returns that flag unchanged.
 */
package a5

import java.nio.ByteBuffer

/** A metadata input buffer as kotlin.jvm.internal.MergedLibraryHelpers reads it: its data [f], and [d], whether it is decoded only (not shown). */
open class a_2 {
    @JvmField
    var f: ByteBuffer? = null

    @JvmField
    var decodeOnly: Boolean = false

    fun d(): Boolean = decodeOnly
}
