/*
 * Holds one mutable flag, which is false until a listener sets it.
 */
package com.google.ik_sdk.banner2

/**
 * The inline banner's show state, as the inline show listener (BannerInlineAdListener) sets it
 * before a retry.
 */
class BannerInlineShowState {
    var active: Boolean = false
}
