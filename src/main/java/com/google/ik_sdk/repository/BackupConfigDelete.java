/*
 * Clears the ik_sdk_backup_config table with one parameterless DELETE, which Room's
 * SharedSQLiteStatement can reuse across calls.
 */
package com.google.ik_sdk.repository;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class BackupConfigDelete extends SharedSQLiteStatement {
    @Override
    public final String createQuery() {
        return "DELETE FROM ik_sdk_backup_config";
    }

    public BackupConfigDelete(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }
}
