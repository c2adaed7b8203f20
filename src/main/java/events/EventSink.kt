package events

/** A receiver of ad events (ads/mediation/bridge's AdEventRelay). */
interface EventSink
