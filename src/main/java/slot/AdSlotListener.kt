package slot

/** Hears the ads that load into an [AdSlot] (ads/mediation/bridge's AdEventRelay puts them in the cache). */
interface AdSlotListener
