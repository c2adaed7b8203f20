package app.adstate

/**
 * Listener of an ad's state; NoOpAdListener implements it and keeps every default.
 */
interface AdStateListener
