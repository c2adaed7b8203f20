package adshow

/**
 * Slot type for the show helper ActivityTracker keeps; nothing in the SDK calls into it.
 */
class AdShowHelper
