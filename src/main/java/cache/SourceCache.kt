/*
 * Cache entry that reads a file path lazily and closes its file and an optional extra resource
 * together.
 */
package cache

import java.io.Closeable
import meta.CacheMetadata
import okio.BufferedSource
import okio.FileSystem
import okio.Path
import okio.buffer
import util.closeQuietly

internal class SourceCache(
    val path: Path,
    val fileSystem: FileSystem,
    val key: String,
    val resource: Closeable?
) : CacheBase() {
    /**
     * No metadata is kept for this entry; this always returns null.
     */
    override val metadata: CacheMetadata?
        get() {
            return null
        }

    private var closed = false
    private var sink: BufferedSource? = null

    @get:Synchronized
    override val source: BufferedSource
        get() {
            check(!closed) { "closed" }
            sink?.let { return it }
            // The first read opens the file and stores it, so later calls share one buffered
            // source.
            val buffer = fileSystem.source(path).buffer().also { sink = it }
            return buffer
        }

    @Synchronized
    override fun close() {
        closed = true
        sink?.closeQuietly()
        // Closes the extra resource even when the file was never opened.
        resource?.closeQuietly()
    }
}
