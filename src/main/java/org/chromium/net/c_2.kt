/*
 * Implementations may throw IOException when opening fails, so callers must handle it.
 */
package org.chromium.net

import java.io.IOException
import java.nio.channels.FileChannel

/** Opens the channel that a file upload reads from (Cronet keeps its own form private). */
interface c_2 {
    @Throws(IOException::class)
    fun a(): FileChannel
}
