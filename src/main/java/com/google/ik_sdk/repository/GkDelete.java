/*
 * Deletes every row of ik_sdk_gk with one parameterless statement, which Room's
 * SharedSQLiteStatement can reuse.
 */
package com.google.ik_sdk.repository;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class GkDelete extends SharedSQLiteStatement {
    @Override
    public final String createQuery() {
        return "DELETE FROM ik_sdk_gk";
    }

    public GkDelete(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }
}
