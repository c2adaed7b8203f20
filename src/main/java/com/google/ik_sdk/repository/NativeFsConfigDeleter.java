/*
 * Keeps one compiled Room statement for repeated use that wipes all rows from
 * ik_sdk_native_fs_config.
 */
package com.google.ik_sdk.repository;

public final class NativeFsConfigDeleter extends androidx.room.SharedSQLiteStatement {
    public NativeFsConfigDeleter(androidx.room.RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public String createQuery() {
        return "DELETE FROM ik_sdk_native_fs_config";
    }
}
