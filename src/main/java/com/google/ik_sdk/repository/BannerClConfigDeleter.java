/*
 * Gives Room one shared statement, compiled once and reused, that empties the
 * ik_sdk_banner_cl_config table.
 */
package com.google.ik_sdk.repository;

public final class BannerClConfigDeleter extends androidx.room.SharedSQLiteStatement {
    public BannerClConfigDeleter(androidx.room.RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public String createQuery() {
        return "DELETE FROM ik_sdk_banner_cl_config";
    }
}
