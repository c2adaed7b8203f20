package secondary

/** A loaded ad of the secondary source, kept in registry.AdRegistry. */
interface SecondaryAd
