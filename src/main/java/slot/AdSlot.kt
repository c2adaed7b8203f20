package slot

/** A place that an ad is loaded for; [key] is the key its ad is cached under. */
class AdSlot(@JvmField val key: String)
