/*
 * Concrete Room database backing the blood sugar DAO over the single `blood_sugar_table`. Room
 * calls createOpenHelper and createInvalidationTracker while setting up the database. The DAO
 * getter builds its implementation lazily, once, and caches it in a volatile field shared by every
 * caller. clearAllTables wipes the one table inside a transaction and then does WAL or file
 * maintenance. Neither auto-migrations nor type converters are declared.
 */
package com.example.pedometer.room.health;

import dbutil.DatabaseCheckpoint;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;

import dbcallback.SchemaCallback;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;


import dao.HealthDaoImpl;

@SuppressWarnings( {"unchecked", "deprecation"} )
public final class BloodSugarDB_Impl extends BloodSugarDB {

    // Cached DAO instance; volatile so a reference published under the lock is visible to threads
    // that read it outside the lock.
    public volatile HealthDaoImpl _HealthDaoImpl;

    @Override

    public final BloodSugarDao bloodSugarDao() {
        HealthDaoImpl _healthDaoImpl;
        // Fast path without locking: once the field is set, later calls return the same instance.
        if (this._HealthDaoImpl != null) {
            return this._HealthDaoImpl;
        } else {
            synchronized ( this ) {
                // Checked again under the lock, so two threads racing past the first check still
                // create only one DAO.
                if (this._HealthDaoImpl == null) {
                    this._HealthDaoImpl = new HealthDaoImpl(this, 1);
                }

                _healthDaoImpl = this._HealthDaoImpl;
            }

            return _healthDaoImpl;
        }
    }

    @Override
    public final void clearAllTables() {
        // Room rejects main-thread calls here unless the configuration allows them, because the
        // delete and maintenance below block.
        super.assertNotMainThread();
        SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();

        try {
            super.beginTransaction();
            _db.execSQL("DELETE FROM `blood_sugar_table`");
            super.setTransactionSuccessful();
        } finally {
            // Runs in finally, so the transaction always ends; if execSQL threw before
            // setTransactionSuccessful, the delete is rolled back.
            super.endTransaction();
            // Checkpoints the WAL; the file is only compacted outside a transaction
            if (!DatabaseCheckpoint.canCheckpoint(_db, "PRAGMA wal_checkpoint(FULL)")) {
                _db.execSQL("VACUUM");
            }

        }
    }

    @Override
    public final InvalidationTracker createInvalidationTracker() {
        HashMap<String, String> _shadowTablesMap = new HashMap<>(0);
        HashMap<String, Set<String>> _viewTables = new HashMap<>(0);
        // Observers registered on `blood_sugar_table` are notified when it changes; the empty maps
        // declare no shadow tables and no views.
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "blood_sugar_table");
    }

    @Override
    public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        RoomOpenHelper _openCallback = new RoomOpenHelper(config, new SchemaCallback(this, 1, 3), "21c3f9a3d68d1a288ad9ad16d4758632", "bf98f043bd09319ebf4f6ac927ecba94");
        SupportSQLiteOpenHelper.Configuration.Builder builder = SupportSQLiteOpenHelper.Configuration.builder(config.context);
        // A null name from the configuration yields an in-memory database under the SQLite helper
        // contract.
        builder.name(config.name);
        builder.callback(_openCallback);
        return config.sqliteOpenHelperFactory.create(builder.build());
    }

    @Override
    public final List getAutoMigrations(Map autoMigrationSpecsMap) {
        return Arrays.asList();
    }

    @Override
    public final Set getRequiredAutoMigrationSpecs() {
        return new HashSet<>();
    }

    @Override
    public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<>();
        // The DAO needs no type converters, hence the empty list.
        _typeConvertersMap.put(BloodSugarDao.class, Collections.emptyList());
        return _typeConvertersMap;
    }
}
