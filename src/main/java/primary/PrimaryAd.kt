package primary

/** A loaded ad of the primary source, kept in registry.AdRegistry. */
interface PrimaryAd
