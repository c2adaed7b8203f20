/*
 * Binds an IKSdkAudioIconDto into the ik_sdk_audio_icon insert that Room's EntityInsertionAdapter
 * runs. createQuery supplies SQL with five placeholders, and bind fills them from the DTO's
 * getters, writing SQL NULL for any null field. Before binding, the adapter list is turned into a
 * string through the shared database's adapterConverter.
 */
package com.google.ik_sdk.repository;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkAudioIconDto;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class AudioIconInsertion extends EntityInsertionAdapter<IKSdkAudioIconDto> {

    /**
     * Kept only so bind can reach adapterConverter for column 5.
     */
    public final IkSdkDatabase database;

    public AudioIconInsertion(IkSdkDatabase ikSdkDatabase, RoomDatabase roomDatabase) {
        super(roomDatabase);
        this.database = ikSdkDatabase;
    }

    @Override
    public final String createQuery() {
        // The placeholder order must match bind's indices 1 to 5. nullif turns an idAuto of 0 into
        // NULL, so only a nonzero id such as 7 is written as given. OR REPLACE overwrites any row
        // that conflicts with the new one.
        return "INSERT OR REPLACE INTO `ik_sdk_audio_icon` (`idAuto`,`loadMode`,`maxQueue`,`label`,`adapters`) VALUES (nullif(?, 0),?,?,?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement supportSQLiteStatement, IKSdkAudioIconDto ikSdkAudioIconDto) {
        supportSQLiteStatement.bindLong(1, (long) ikSdkAudioIconDto.getIdAuto());
        if (ikSdkAudioIconDto.getLoadMode() == null) {
            supportSQLiteStatement.bindNull(2);
        } else {
            supportSQLiteStatement.bindString(2, ikSdkAudioIconDto.getLoadMode());
        }
        if (ikSdkAudioIconDto.getMaxQueue() == null) {
            supportSQLiteStatement.bindNull(3);
        } else {
            supportSQLiteStatement.bindLong(3, (long) ikSdkAudioIconDto.getMaxQueue().intValue());
        }
        if (ikSdkAudioIconDto.getLabel() == null) {
            supportSQLiteStatement.bindNull(4);
        } else {
            supportSQLiteStatement.bindString(4, ikSdkAudioIconDto.getLabel());
        }
        String fromList = this.database.adapterConverter.fromList(ikSdkAudioIconDto.getAdapters());
        if (fromList == null) {
            supportSQLiteStatement.bindNull(5);
        } else {
            supportSQLiteStatement.bindString(5, fromList);
        }
    }
}
