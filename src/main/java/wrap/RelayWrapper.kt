package wrap

import ads.mediation.bridge.AdEventRelay

/** Holds the kind-3 relay that made it. */
class RelayWrapper(val relay: AdEventRelay)
