/*
 * Implementations expose nullable metadata and an open source. As a Closeable, it must be closed
 * once reading ends.
 */
package cache

import java.io.Closeable
import meta.CacheMetadata
import okio.BufferedSource

/** A cached image source: its metadata and its buffered source, until closed. */
internal abstract class CacheBase : Closeable {
    abstract val metadata: CacheMetadata?
    abstract val source: BufferedSource
}
