/*
 * A mutable options holder whose one flag starts out false.
 */
package com.google.ik_sdk.j

/** A banner show's options: whether it reloads the banner already in the view. */
class BannerShowOptions {
    var isReload: Boolean = false
}
