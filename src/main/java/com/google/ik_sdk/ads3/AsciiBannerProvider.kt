/*
 * Supplies a fixed multi-line ASCII-art banner as a () -> String producer, usable wherever such a
 * message function is expected.
 */
package com.google.ik_sdk.ads3

internal class AsciiBannerProvider : () -> String {
    override fun invoke(): String {
        return """.
 ___    _  __    ___    __  __   _____      ____    ____    _  __
|_ _|  | |/ /   / _ \  |  \/  | | ____|    / ___|  |  _ \  | |/ /
 | |   | ' /   / /_\ \ | |\/| | |  _|      \___ \  | | | | | ' / 
 | |   | . \   |  _  | | |  | | | |___      ___) | | |_| | | . \ 
|___|  |_|\_\  |_| |_| |_|  |_| |_____|    |____/  |____/  |_|\_\
."""
    }
}
