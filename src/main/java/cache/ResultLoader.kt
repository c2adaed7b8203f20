/*
 * Decodes a cache entry's source into a bitmap drawable, capping how many decodes run at once by a
 * shared semaphore.
 */
package cache

import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import kotlinx.coroutines.runInterruptible
import kotlinx.coroutines.sync.Semaphore
import kotlinx.coroutines.sync.withPermit
import request.SourceOptions

internal class ResultLoader(
    val owner: CacheBase,
    val source: SourceOptions,
    private val mutex: Semaphore,
    val index: Int
) : Loader {
    /**
     * A call waits for a permit; the permit count sets how many loads decode at once.
     */
    override suspend fun load(): DrawableEntry = mutex.withPermit {
        // Decoding blocks the calling thread, so it runs interruptibly while holding a permit.
        runInterruptible {
            // Reads owner.source, which throws once the owner is closed.
            val bitmap = BitmapFactory.decodeStream(owner.source.inputStream())
            DrawableEntry(BitmapDrawable(null, bitmap), false)
        }
    }
}
