/*
 * Deletes the steps stored under one date key through the fragment's shared helper, and does
 * nothing while detached.
 */
package app.dispatch

import com.example.pedometer.ui.fragments.home.HomeFragment

class StepsReloadCoroutine(
    private val fragment: HomeFragment,
    private val key: String,
) {
    suspend fun reload() {
        val context = fragment.activity ?: return
        fragment.sharedLazyHelper.value.deleteStepsByDate2(context, key)
    }
}
