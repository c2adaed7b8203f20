package app.remoteconfig

import app.dispatch.MultiTypeDispatcher
import com.google.android.gms.tasks.Task

/**
 * Returns null when no remote config instance exists; listeners are attached before returning.
 */
suspend fun fetchRemoteConfigJob(): Task<Boolean>? {
    val remoteConfigInstance = ListenerRemover.getRemoteConfig()

    val task = remoteConfigInstance?.fetchAndActivate()
    return task?.addOnCompleteListener(MultiTypeDispatcher(1))
        ?.addOnFailureListener(MultiTypeDispatcher(3))
}
