/*
 * Implements the Room database declared by IKSdkRoomDB over twenty config tables. createOpenHelper
 * builds the SQLite helper with IKSdkDbCallback as the open delegate. That callback reaches
 * protected RoomDatabase state through the static accessors below. createInvalidationTracker
 * watches the same twenty tables that clearAllTables empties, so any change to the table set
 * belongs in both lists. commonAdsDao lazily creates one IkSdkDatabase bound to this database and
 * hands it out as the DAO.
 */
package com.dortalor.android.sdk.data.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelper;

import com.google.ik_sdk.repository.IKSdkDbCallback;
import com.google.ik_sdk.repository.IkSdkDatabase;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class IKSdkRoomDB_Impl extends IKSdkRoomDB {
  public volatile IkSdkDatabase commonAdsDaoImpl;

  // The open callback (IKSdkDbCallback) reaches RoomDatabase's protected state through these.
  public static List<? extends Callback> getCreateCallbacks(IKSdkRoomDB_Impl database) {
    return database.mCallbacks;
  }

  public static List<? extends Callback> getDropCallbacks(IKSdkRoomDB_Impl database) {
    return database.mCallbacks;
  }

  public static List<? extends Callback> getOpenCallbacks(IKSdkRoomDB_Impl database) {
    return database.mCallbacks;
  }

  // Stores the connection opened by the callback in the protected mDatabase field, so this
  // RoomDatabase uses that handle.
  public static void setOpenedDatabase(IKSdkRoomDB_Impl database, SupportSQLiteDatabase db) {
    database.mDatabase = db;
  }

  // Forwards to the protected internalInitInvalidationTracker, so the tracker built by
  // createInvalidationTracker is attached to the opened connection.
  public static void initInvalidationTracker(IKSdkRoomDB_Impl database, SupportSQLiteDatabase db) {
    database.internalInitInvalidationTracker(db);
  }

  @Override
  public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // RoomOpenHelper wraps IKSdkDbCallback and receives the two schema identity strings it checks
    // when the database file is opened.
    SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new IKSdkDbCallback(this), "7fde28d4b89d94ff7b8b51f8ba7b4f8a", "ec22163cf78cc95e929d71ad2c9270b1");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context)
        .name(config.name)
        .callback(_openCallback)
        .build();
    // The factory in the configuration decides the concrete helper type, and clearAllTables later
    // casts it to FrameworkSQLiteOpenHelper.
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public final InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Both maps are empty because there are no shadow tables or views, so observers hear only
    // about changes to these twenty tables.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "ik_sdk_user_billing_config","ik_sdk_data_o_lc","ik_prod_first_config","ik_sdk_open_config","ik_sdk_banner_config","ik_sdk_native_config","ik_sdk_backup_config","ik_sdk_reward_config","ik_sdk_inter_config","ik_prod_open_config","ik_prod_widget_config","ik_prod_inter_config","ik_prod_reward_config","ik_sdk_gk","ik_sdk_custom_ncl_config","ik_sdk_mrec_config","ik_sdk_banner_inline_config","ik_sdk_banner_cl_config","ik_sdk_native_fs_config","ik_sdk_audio_icon");
  }

  @Override
  public final void clearAllTables() {
    // Room rejects this call on the main thread unless main-thread queries were allowed, since the
    // deletes and VACUUM block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = ((FrameworkSQLiteOpenHelper) super.getOpenHelper()).getWritableDatabase();
    try {
      // All twenty deletes share one transaction, so a failure partway rolls every table back
      // rather than leaving some emptied.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `ik_sdk_user_billing_config`");
      _db.execSQL("DELETE FROM `ik_sdk_data_o_lc`");
      _db.execSQL("DELETE FROM `ik_prod_first_config`");
      _db.execSQL("DELETE FROM `ik_sdk_open_config`");
      _db.execSQL("DELETE FROM `ik_sdk_banner_config`");
      _db.execSQL("DELETE FROM `ik_sdk_native_config`");
      _db.execSQL("DELETE FROM `ik_sdk_backup_config`");
      _db.execSQL("DELETE FROM `ik_sdk_reward_config`");
      _db.execSQL("DELETE FROM `ik_sdk_inter_config`");
      _db.execSQL("DELETE FROM `ik_prod_open_config`");
      _db.execSQL("DELETE FROM `ik_prod_widget_config`");
      _db.execSQL("DELETE FROM `ik_prod_inter_config`");
      _db.execSQL("DELETE FROM `ik_prod_reward_config`");
      _db.execSQL("DELETE FROM `ik_sdk_gk`");
      _db.execSQL("DELETE FROM `ik_sdk_custom_ncl_config`");
      _db.execSQL("DELETE FROM `ik_sdk_mrec_config`");
      _db.execSQL("DELETE FROM `ik_sdk_banner_inline_config`");
      _db.execSQL("DELETE FROM `ik_sdk_banner_cl_config`");
      _db.execSQL("DELETE FROM `ik_sdk_native_fs_config`");
      _db.execSQL("DELETE FROM `ik_sdk_audio_icon`");
      super.setTransactionSuccessful();
    } finally {
      // Runs even when a delete throws, and commits only if setTransactionSuccessful was reached.
      super.endTransaction();
      // A full WAL checkpoint folds the write-ahead log into the main file before compaction.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction, so compaction is skipped while a caller still
      // holds an outer one.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // The DAO declares no type converters, so its entry is an empty list.
    _typeConvertersMap.put(IKSdkDbDAO.class, Collections.<Class<?>>emptyList());
    return _typeConvertersMap;
  }

  @Override
  public final Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // No auto-migrations exist, so both this set and the migration list below are empty.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public final List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    return new ArrayList<Migration>();
  }

  @Override
  public final IKSdkDbDAO commonAdsDao() {
    // Double-checked locking: the volatile read skips the lock once the DAO exists, and the second
    // check under the lock stops two threads from creating separate instances.
    if (commonAdsDaoImpl != null) {
      return commonAdsDaoImpl;
    }
    synchronized(this) {
      if(commonAdsDaoImpl == null) {
        commonAdsDaoImpl = new IkSdkDatabase(this);
      }
      return commonAdsDaoImpl;
    }
  }
}
