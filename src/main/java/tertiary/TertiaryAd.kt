package tertiary

/** A loaded ad of the tertiary source, kept in registry.AdRegistry. */
interface TertiaryAd
