/*
 * Provides a shared Room statement, prepared once and reused on each call, that clears all rows of
 * ik_sdk_banner_inline_config.
 */
package com.google.ik_sdk.repository;

public final class BannerInlineConfigDeleter extends androidx.room.SharedSQLiteStatement {
    public BannerInlineConfigDeleter(androidx.room.RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public String createQuery() {
        return "DELETE FROM ik_sdk_banner_inline_config";
    }
}
