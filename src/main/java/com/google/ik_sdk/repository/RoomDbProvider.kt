package com.google.ik_sdk.repository

import android.content.Context
import com.dortalor.android.sdk.data.db.IKSdkRoomDB
import dbfactory.DatabaseFactory

internal class RoomDbProvider {

    fun getDatabase(context: Context): IKSdkRoomDB {
        // Double-checked singleton: the second null check inside the lock stops two threads from
        // each building a database.
        return IKSdkRoomDB.instance ?: synchronized(this) {
            IKSdkRoomDB.instance ?: DatabaseFactory.databaseBuilder(
                context,
                IKSdkRoomDB::class.java,
                "ikm_sdk_database.db"
            ).apply {
                // These builder flags are set on every build of this database file.
                l = false
                m = true
            }
                .build()
                .also { IKSdkRoomDB.instance = it }
        }
    }
}
