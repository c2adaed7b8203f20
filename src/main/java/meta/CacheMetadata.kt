package meta

/** The metadata that a cached image source carries (cache.CacheBase.metadata). */
abstract class CacheMetadata
