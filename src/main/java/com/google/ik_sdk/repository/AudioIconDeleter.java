/*
 * Supplies Room with one reusable statement that removes every row from the audio icon table.
 */
package com.google.ik_sdk.repository;

public final class AudioIconDeleter extends androidx.room.SharedSQLiteStatement {
    public AudioIconDeleter(androidx.room.RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public String createQuery() {
        return "DELETE FROM ik_sdk_audio_icon";
    }
}
