package freshness

/** Tells whether held data is still fresh; the target of kind-15 relays. */
interface DataAgeChecker
