package com.dortalor.sdk.ads;

/**
 * Marker type with no members, used only for typing.
 */
public interface AdEventMarker {}
