/*
 * Groups the native entry points in three places. ObjectCipher holds instance methods for database
 * values. The FFun object holds payload keys, config keys and flags, and package checks. The
 * companion holds static decoders of SDK data.
 */
package com.dortalor.android.sdk.core

import java.lang.reflect.Type

/**
 * The SDK's hidden data: the keys of its notification payloads and the decoders of its encrypted
 * remote config and database columns live in the native library (nativelib). They are declared
 * here and not implemented; without the library a call throws UnsatisfiedLinkError.
 */
class SDKDataHolder {
    /**
     * These methods take java.lang.reflect.Type rather than Class, so generic target types can be
     * named.
     */
    class ObjectCipher {
        external fun <T> getObjectDb(value: String?, type: Type): T?

        external fun encryptObjectDb(value: Any?, type: Type): String?
    }

    object FFun {
        /** The object itself, for the callers that ask it for its instance. */
        val instance: FFun
            get() = this

        external fun pxx()

        external fun dataKey(): String

        external fun firstPayloadKey(): String

        external fun secondPayloadKey(): String

        external fun thirdPayloadKey(): String

        external fun fourthPayloadKey(): String

        external fun fifthPayloadKey(): String

        external fun actionKey(): String

        external fun targetClassKey(): String

        external fun targetClassNameKey(): String

        /**
         * cBgClKey, cBtClKey, cTClKey and cFlag are properties with native getters, so each read
         * calls into the library.
         */
        val cBgClKey: String
            external get

        val cBtClKey: String
            external get

        val cTClKey: String
            external get

        val cFlag: String
            external get

        external fun isBlocked(value: String, defaultValue: Boolean): Boolean

        external fun isListed(packageName: String): Boolean

        external fun installDaysKey(): String

        external fun showDaysKey(): String
    }

    companion object {
        /** Set once System.loadLibrary("nativelib") has succeeded. */
        @JvmField
        var isNativeLoaded: Boolean = false

        /**
         * One shared ObjectCipher, created when the companion is initialised.
         */
        @JvmField
        val objectCipher: ObjectCipher = ObjectCipher()

        @JvmStatic
        external fun <T> getObjectSdk(data: String?, type: Class<T>): T?

        @JvmStatic
        external fun <T> getObject(data: String?, type: Class<T>): T?

        @JvmStatic
        external fun <T> getObjectSdk(data: String?, type: Type): T?
    }
}
