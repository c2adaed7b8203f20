package observer

/**
 * A listener for the whole app's lifecycle, held by the SDK's process lifecycle observer.
 */
interface AppLifecycleListener
