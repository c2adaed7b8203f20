package callbacks

/** A target that ad callbacks are relayed to (ads/mediation/bridge's AdEventRelay). */
interface CallbackTarget
