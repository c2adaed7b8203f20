/*
 * Returns a new FrequencyGuard on every call; no instance is shared between callers.
 */
package com.google.ik_sdk.nativead

import com.google.ik_sdk.admob.FrequencyGuard

internal val LoggerFactory: () -> FrequencyGuard = { FrequencyGuard() }
