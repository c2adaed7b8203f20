/*
 * Two operations: report the InputStream class, and wrap a byte array as an untyped object.
 */
package ads.mediation.bridge

import java.io.InputStream

/** Turns a byte array into the stream that a loader hands on, and names the stream's class. */
interface ByteArrayConverter {
    fun getStreamClass(): Class<InputStream>

    fun wrapBytes(objectByte: ByteArray): Any
}
