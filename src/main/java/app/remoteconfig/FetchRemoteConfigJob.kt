package app.remoteconfig

import com.google.android.gms.tasks.Task

/**
 * Returns null when no remote config instance exists; listeners are attached before returning.
 */
suspend fun fetchRemoteConfigJob(): Task<Boolean>? {
    val remoteConfigInstance = ListenerRemover.getRemoteConfig()

    val task = remoteConfigInstance?.fetchAndActivate()
    // The registered listeners hear the outcome in the order they were added; one that throws
    // ends the notification for the rest.
    return task?.addOnCompleteListener { result ->
        for (listener in ListenerRemover.listeners.toList()) {
            try { listener.onComplete(result) } catch (e: Exception) { break }
        }
    }?.addOnFailureListener { error ->
        for (listener in ListenerRemover.listeners.toList()) {
            try { listener.onError(error) } catch (e: Exception) { break }
        }
    }
}
