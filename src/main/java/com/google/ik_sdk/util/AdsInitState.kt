package com.google.ik_sdk.util

import com.google.ik_sdk.repository.AdDataRepository
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkCustomNCLDetailDto
import com.dortalor.android.sdk.ik_log.IKSdkConnectInterface
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/**
 * Process-wide shared state for ad initialization and the log service connection.
 */
object AdsInitState {

    var initialized: Boolean = false

    // updated by LogServiceConnection.
    var connectInterface: IKSdkConnectInterface? = null

    // cleared by DelayedFlagReset.
    var resetPending: Boolean = false

    val callbacks = mutableListOf<Any>()

    val connection = LogServiceConnection()

    /**
     * A supervisor job, so one failing child does not cancel the others launched in scope.
     */
    val mainDispatcher = SupervisorJob()

    /**
     * Coroutines launched here run on the main thread and are cancelled together with
     * mainDispatcher.
     */
    val scope: CoroutineScope = CoroutineScope(Dispatchers.Main + mainDispatcher)

    // Whether the custom NCL detail "ik_native_ct_it" is enabled.
    suspend fun isCtItEnabled(): Boolean {
        val repository: AdDataRepository? = AdDataRepository.INSTANCE
        if (repository == null) {
            return false
        }
        val detail: IKSdkCustomNCLDetailDto? = repository.findCustomNclDetail("ik_native_ct_it")
        return detail?.enable == true
    }

    // Whether the custom NCL detail "ik_native_ct_op" is enabled.
    suspend fun isCtOpEnabled(): Boolean {
        val repository: AdDataRepository? = AdDataRepository.INSTANCE
        if (repository == null) {
            return false
        }
        val detail: IKSdkCustomNCLDetailDto? = repository.findCustomNclDetail("ik_native_ct_op")
        return detail?.enable == true
    }

    // Class-name parts of the ad activities that a resume ad must not cover; nothing in the app
    // adds to it.
    val mContainAdActivity = mutableListOf<String>()
}
