/*
 * One method builds a loader; the registry passed to it may be null.
 */
package ads.mediation.bridge

/** Builds the loader of one kind of data for [LoaderRegistry]. */
interface LoaderFactory {
    fun createDecoder(registry: LoaderRegistry?): DataLoader
}
