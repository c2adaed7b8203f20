/*
 * Holds a reusable Room statement that deletes every row in ik_sdk_custom_ncl_config with one
 * execution.
 */
package com.google.ik_sdk.repository;

public final class CustomNclConfigDeleter extends androidx.room.SharedSQLiteStatement {
    public CustomNclConfigDeleter(androidx.room.RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public String createQuery() {
        return "DELETE FROM ik_sdk_custom_ncl_config";
    }
}
