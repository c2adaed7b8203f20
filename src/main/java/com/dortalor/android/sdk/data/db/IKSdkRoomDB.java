/*
 * Declares the abstract Room database for the ad SDK. Subclasses supply the DAO through
 * commonAdsDao, alongside a shared volatile instance field and a RoomDbProvider companion.
 */
package com.dortalor.android.sdk.data.db;

import androidx.room.RoomDatabase;

import com.google.ik_sdk.repository.RoomDbProvider;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class IKSdkRoomDB extends RoomDatabase {

    @NotNull
    public abstract IKSdkDbDAO commonAdsDao();

    @Nullable
    public static volatile IKSdkRoomDB instance;

    @NotNull
    public static final RoomDbProvider Companion = new RoomDbProvider();
}
