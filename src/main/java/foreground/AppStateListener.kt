package foreground

import callback.AppLifecycleCallback

/**
 * The SDK's own app-lifecycle listener, registered by ActivityTracker.initialize.
 */
class AppStateListener : AppLifecycleCallback
