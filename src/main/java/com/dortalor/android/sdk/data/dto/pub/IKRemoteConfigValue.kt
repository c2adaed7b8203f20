/*
 * Holds one remote config text with its source, built either from a Firebase value or as a
 * default.
 */
package com.dortalor.android.sdk.data.dto.pub

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigValue

/**
 * One remote config value as the SDK hands it to the app: the text and where it came from (the
 * Firebase value source: 0 static, 1 default, 2 remote).
 */
data class IKRemoteConfigValue(val value: String?, val source: Int) {
    /**
     * Takes the text through asString() and the source straight from the Firebase value.
     */
    constructor(value: FirebaseRemoteConfigValue) : this(value.asString(), value.source)

    /** A default value (the SDK's defaults XML), before any fetch. */
    constructor(value: String) : this(value, FirebaseRemoteConfig.VALUE_SOURCE_DEFAULT)

    /**
     * Returns value as it is, null included.
     */
    fun getString(): String? = value
}
