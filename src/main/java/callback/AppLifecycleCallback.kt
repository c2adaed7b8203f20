package callback

import observer.AppLifecycleListener

/**
 * The app-lifecycle listener type the SDK's process lifecycle observer is built with.
 */
interface AppLifecycleCallback : AppLifecycleListener
