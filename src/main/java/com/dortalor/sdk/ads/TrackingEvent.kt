/*
 * VastModel matches Tracking elements by each constant's exact name, so renaming or recasing a
 * constant loses its urls.
 */
package com.dortalor.sdk.ads

/** The VAST tracking events the player reports; each name is the event attribute in the VAST. */
enum class TrackingEvent {
    start, firstQuartile, midpoint, thirdQuartile, complete, pause, resume, mute, unmute, skip, close
}

/** The player's name for the same events. */
typealias AdEvent = TrackingEvent
