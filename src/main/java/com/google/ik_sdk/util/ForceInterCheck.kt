/*
 * Answers with the premium flag given at construction; despite being suspend, it does no
 * suspending work of its own.
 */
package com.google.ik_sdk.util

/**
 * Whether the first ad's format is forced to inter: true for a premium user (the user state), whose
 * first ad the remove-ads gate stops in any case.
 */
internal class ForceInterCheck(private val isPremium: Boolean) {
    suspend operator fun invoke(): Boolean = isPremium
}
