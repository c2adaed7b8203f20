package adrequest

/**
 * Slot type for the request handler ActivityTracker keeps; nothing in the SDK calls into it.
 */
class AdRequestHandler
