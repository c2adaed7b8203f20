/*
 * load is a suspend function, so it must be called from a coroutine.
 */
package cache

/** Loads a drawable entry (cache.ResultLoader). */
internal interface Loader {
    suspend fun load(): DrawableEntry
}
