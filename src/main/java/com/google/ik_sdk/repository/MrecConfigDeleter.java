/*
 * Offers a Room statement, reused across calls, that deletes every row in ik_sdk_mrec_config.
 */
package com.google.ik_sdk.repository;

public final class MrecConfigDeleter extends androidx.room.SharedSQLiteStatement {
    public MrecConfigDeleter(androidx.room.RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public String createQuery() {
        return "DELETE FROM ik_sdk_mrec_config";
    }
}
