/*
 * Receives the Playgap SDK's initialization result and updates the shared flags in PlaygapHelper.
 * Either outcome releases the initializing guard. Only success sets initialized, which lets the
 * adapters' load calls skip their delayed path.
 */
package com.google.ik_sdk.playgap

import com.google.ik_sdk.util.AdLogger
import io.playgap.sdk.InitError
import io.playgap.sdk.InitializationListener

internal class PlaygapInitializationListener : InitializationListener {
    override fun onInitializationError(error: InitError) {
        // Clearing initializing without setting initialized lets a later PlaygapHelper.init call
        // retry.
        PlaygapHelper.initializing.set(false)
        AdLogger.debug("IKPlayGapHelper", PlaygapInitErrorLogMessage(error))
    }

    override fun onInitialized() {
        PlaygapHelper.initializing.set(false)
        PlaygapHelper.initialized = true
        PlaygapHelper.initialized = true
        AdLogger.info("IKPlayGapHelper", PlaygapInitializedLogMessage())
    }
}
