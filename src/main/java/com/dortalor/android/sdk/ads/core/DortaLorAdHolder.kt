/*
 * encryptObject takes a value and its class and returns a nullable string. getObject takes a
 * nullable string and a class, and returns a nullable instance of that class.
 */
package com.dortalor.android.sdk.ads.core

/**
 * The DortaLor network's hidden encoding of its bid requests and responses: it lives in the native
 * library (ikanativelib, loaded by DortaLorAdController.initialize). Declared here and not
 * implemented; without the library a call throws UnsatisfiedLinkError.
 */
object DortaLorAdHolder {
    @JvmStatic
    external fun encryptObject(value: Any?, type: Class<*>): String?

    @JvmStatic
    external fun <T> getObject(data: String?, type: Class<T>): T?
}
