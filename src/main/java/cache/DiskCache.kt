/*
 * Cache entry built around a buffered source that is already open, with metadata given at
 * construction. Reads of the source and close are synchronized on the instance, and after close
 * the source can't be fetched.
 */
package cache

import java.io.File
import meta.CacheMetadata
import okio.BufferedSource
import okio.FileSystem
import okio.buffer
import util.closeQuietly

internal class DiskCache(
    source: BufferedSource,
    directory: File,
    override val metadata: CacheMetadata
) : CacheBase() {

    private var closed: Boolean = false

    private var cachedSource: BufferedSource? = source

    init {
        // Fails with IllegalArgumentException when the path is not a directory.
        require(directory.isDirectory) { "cacheDirectory must be a directory." }
    }

    @get:Synchronized
    override val source: BufferedSource
        get() {
            // After close, every access throws IllegalStateException; while open, the same source
            // object comes back on each call.
            check(!closed) { "closed" }
            cachedSource?.let { return it }
            // Without a buffered source there is no file to read from.
            return FileSystem.SYSTEM.source(null!!).buffer()
        }

    @Synchronized
    override fun close() {
        // The flag is set before the source closes, so later reads fail.
        closed = true
        cachedSource?.closeQuietly()
    }
}
