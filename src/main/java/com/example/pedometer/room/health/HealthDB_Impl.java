/*
 * Concrete Room database holding five tables: `health_table`, `bmi_table`, `blood_pressure_table`,
 * `blood_sugar_table` and `weight_table`. Each DAO getter creates its implementation lazily, with
 * double-checked locking on this object, and caches it in its own volatile field. The health DAO
 * uses the f_2 type; the other four use HealthDaoImpl, each built with a different integer.
 * clearAllTables empties all five tables in one transaction. Room calls createOpenHelper and
 * createInvalidationTracker during setup, and no auto-migrations or type converters are declared.
 */
package com.example.pedometer.room.health;

import dbutil.DatabaseCheckpoint;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;

import dbcallback.SchemaCallback;

import com.moloco.sdk.internal.db.f_2;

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
public final class HealthDB_Impl extends HealthDB {

    // Declared as f_2 rather than HealthDaoImpl; healthDao is the only getter that uses it.
    public volatile f_2 _HealthDaoImpl;
    // This and the three fields below share the HealthDaoImpl type but are separate instances,
    // built with the integers 3, 0, 2 and 4 respectively.
    public volatile HealthDaoImpl bmiDaoImpl;
    public volatile HealthDaoImpl bloodPressureDaoImpl;
    public volatile HealthDaoImpl bloodSugarDaoImpl;
    public volatile HealthDaoImpl weightDaoImpl;

    @Override

    public final BloodPressureDao bloodPressureDao() {
        HealthDaoImpl _bloodPressureDao;
        // Lock-free read first; the lock below is taken only until the field has been set once.
        if (this.bloodPressureDaoImpl != null) {
            return this.bloodPressureDaoImpl;
        } else {
            synchronized ( this ) {
                // The second check under the lock stops a racing thread from replacing an instance
                // already published.
                if (this.bloodPressureDaoImpl == null) {
                    this.bloodPressureDaoImpl = new HealthDaoImpl(this, 0);
                }

                _bloodPressureDao = this.bloodPressureDaoImpl;
            }

            return _bloodPressureDao;
        }
    }

    @Override
    public final BloodSugarDao bloodSugarDao() {
        HealthDaoImpl _bloodSugarDao;
        if (this.bloodSugarDaoImpl != null) {
            return this.bloodSugarDaoImpl;
        } else {
            synchronized ( this ) {
                if (this.bloodSugarDaoImpl == null) {
                    this.bloodSugarDaoImpl = new HealthDaoImpl(this, 2);
                }

                _bloodSugarDao = this.bloodSugarDaoImpl;
            }

            return _bloodSugarDao;
        }
    }

    @Override
    public final BmiDao bmiDao() {
        HealthDaoImpl _bmiDao;
        if (this.bmiDaoImpl != null) {
            return this.bmiDaoImpl;
        } else {
            synchronized ( this ) {
                if (this.bmiDaoImpl == null) {
                    this.bmiDaoImpl = new HealthDaoImpl(this, 3);
                }

                _bmiDao = this.bmiDaoImpl;
            }

            return _bmiDao;
        }
    }

    @Override
    public final void clearAllTables() {
        // Room rejects main-thread calls unless allowed, since five deletes plus maintenance block
        // the caller.
        super.assertNotMainThread();
        SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();

        try {
            // All five deletes share one transaction, so either every table is emptied or, if one
            // statement throws, none are.
            super.beginTransaction();
            _db.execSQL("DELETE FROM `health_table`");
            _db.execSQL("DELETE FROM `bmi_table`");
            _db.execSQL("DELETE FROM `blood_pressure_table`");
            _db.execSQL("DELETE FROM `blood_sugar_table`");
            _db.execSQL("DELETE FROM `weight_table`");
            super.setTransactionSuccessful();
        } finally {
            // In finally so the transaction is always closed; without setTransactionSuccessful the
            // deletes roll back.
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
        // The tracker watches all five tables, so observers of any of them are notified by writes
        // through any DAO.
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "health_table", "bmi_table", "blood_pressure_table", "blood_sugar_table", "weight_table");
    }

    @Override
    public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // The schema callback receives this database and the integers 1 and 4; the open helper
        // wraps it with the configuration.
        RoomOpenHelper _openCallback = new RoomOpenHelper(config, new SchemaCallback(this, 1, 4), "9a71be222a89952898fa25c2451000da", "72f863a42142cf593fc1a337746b5de6");
        SupportSQLiteOpenHelper.Configuration.Builder builder = SupportSQLiteOpenHelper.Configuration.builder(config.context);
        // A null configured name gives an in-memory database under the SQLite helper contract.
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
        // Each of the five DAOs maps to an empty list, meaning no type converters are needed.
        _typeConvertersMap.put(HealthDao.class, Collections.emptyList());
        _typeConvertersMap.put(BmiDao.class, Collections.emptyList());
        _typeConvertersMap.put(BloodPressureDao.class, Collections.emptyList());
        _typeConvertersMap.put(BloodSugarDao.class, Collections.emptyList());
        _typeConvertersMap.put(WeightDao.class, Collections.emptyList());
        return _typeConvertersMap;
    }

    @Override
    public final HealthDao healthDao() {
        f_2 _healthDao;
        if (this._HealthDaoImpl != null) {
            return this._HealthDaoImpl;
        } else {
            synchronized ( this ) {
                if (this._HealthDaoImpl == null) {
                    // Built with this database and 5, unlike the HealthDaoImpl getters.
                    this._HealthDaoImpl = new f_2(this, 5);
                }

                _healthDao = this._HealthDaoImpl;
            }

            return _healthDao;
        }
    }

    @Override
    public final WeightDao weightDao() {
        HealthDaoImpl _weightDao;
        if (this.weightDaoImpl != null) {
            return this.weightDaoImpl;
        } else {
            synchronized ( this ) {
                if (this.weightDaoImpl == null) {
                    this.weightDaoImpl = new HealthDaoImpl(this, 4);
                }

                _weightDao = this.weightDaoImpl;
            }

            return _weightDao;
        }
    }
}
