/*
 * Lazily creates the shared AdDataRepository from the app context's Room database. It checks once
 * outside and once inside a lock, so concurrent callers build it only once.
 */
package com.google.ik_sdk.repository

import android.content.Context
import app.ads.AppContextHolder
import com.dortalor.android.sdk.data.db.IKSdkRoomDB

internal class RepositoryProvider {

    fun getRepository(): AdDataRepository? {
        AdDataRepository.INSTANCE?.let { return it }
        return synchronized(this) {
            if (AdDataRepository.INSTANCE == null) {
                // This returns null while no context or database is available. Failures during
                // creation are swallowed and leave INSTANCE null, so the next call tries again.
                runCatching {
                    val ctx: Context? = AppContextHolder.instance
                    val database = ctx?.applicationContext?.let { contextApp ->
                        IKSdkRoomDB.Companion.getDatabase(contextApp)
                    }

                    val dao = database?.commonAdsDao()
                    val created = dao?.let { AdDataRepository(it) }
                    AdDataRepository.INSTANCE = created
                }
            }
            AdDataRepository.INSTANCE
        }
    }
}
