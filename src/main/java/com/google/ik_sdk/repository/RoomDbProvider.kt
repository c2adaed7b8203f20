package com.google.ik_sdk.repository

import android.content.Context
import com.dortalor.android.sdk.data.db.IKSdkRoomDB
import androidx.room.Room

internal class RoomDbProvider {

    fun getDatabase(context: Context): IKSdkRoomDB {
        // Double-checked singleton: the second null check inside the lock stops two threads from
        // each building a database.
        return IKSdkRoomDB.instance ?: synchronized(this) {
            IKSdkRoomDB.instance ?: Room.databaseBuilder(
                context,
                IKSdkRoomDB::class.java,
                "ikm_sdk_database.db"
            ).apply {
                // Set on every build of this database file: no migration required, and a schema
                // change (up or down) drops and recreates the config tables.
                fallbackToDestructiveMigration()
            }
                .build()
                .also { IKSdkRoomDB.instance = it }
        }
    }
}
