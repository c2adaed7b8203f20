/*
 * A plain HashMap; a put under a key already used replaces the earlier ad.
 */
package registry

/** The loaded ads, each under its slot's key. */
class AdRegistry {
    @JvmField
    val ads = HashMap<String, Any>()
}
