/*
 * Concrete Room database backing the weight DAO over the single `weight_table`. Room calls
 * createOpenHelper and createInvalidationTracker during setup. weightDao creates a HealthDaoImpl
 * lazily, once, and caches it in a volatile field shared by all callers. clearAllTables empties
 * the table inside a transaction and then does WAL or file maintenance.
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
public final class WeightDB_Impl extends WeightDB {

    // Volatile so a DAO published under the lock is seen fully by threads that read it without
    // locking.
    public volatile HealthDaoImpl _HealthDaoImpl;

    @Override
    public final void clearAllTables() {
        // Fails on the main thread unless the configuration allows it, since the delete and
        // maintenance block.
        super.assertNotMainThread();
        SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();

        try {
            super.beginTransaction();
            _db.execSQL("DELETE FROM `weight_table`");
            super.setTransactionSuccessful();
        } finally {
            // Always ends the transaction; a delete that threw before setTransactionSuccessful is
            // rolled back.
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
        // Only `weight_table` is tracked; the empty maps mean no shadow tables or views.
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "weight_table");
    }

    @Override
    public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // The schema callback receives this database and the integers 1 and 5, and the helper is
        // created by the configured factory.
        RoomOpenHelper _openCallback = new RoomOpenHelper(config, new SchemaCallback(this, 1, 5), "43d1c3f118280d046c3d2040e1abcf18", "8e43f27b2d421fc04220ba4c3dcc8f5e");
        SupportSQLiteOpenHelper.Configuration.Builder builder = SupportSQLiteOpenHelper.Configuration.builder(config.context);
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
        // No type converters are needed by the weight DAO.
        _typeConvertersMap.put(WeightDao.class, Collections.emptyList());
        return _typeConvertersMap;
    }

    @Override
    public final WeightDao weightDao() {
        HealthDaoImpl _HealthDaoImpl;
        // Returns the cached DAO without locking once it exists.
        if (this._HealthDaoImpl != null) {
            return this._HealthDaoImpl;
        } else {
            synchronized ( this ) {
                if (this._HealthDaoImpl == null) {
                    // The recheck under the lock ensures racing first calls share one instance,
                    // built with this database and 5.
                    this._HealthDaoImpl = new HealthDaoImpl(this, 5);
                }

                _HealthDaoImpl = this._HealthDaoImpl;
            }

            return _HealthDaoImpl;
        }
    }
}
