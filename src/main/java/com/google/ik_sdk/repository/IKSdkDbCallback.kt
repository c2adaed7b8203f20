/*
 * Builds, resets, opens and checks the Room schema for version 350 of the SDK database, which has
 * twenty tables plus room_master_table. The open helper drives it as follows. createAllTables runs
 * when the file is new, and onCreate follows it. onPreMigrate, the migrations, onValidateSchema
 * and onPostMigrate run on an upgrade. dropAllTables runs on a destructive reset, and onOpen runs
 * on every open. Every method reaches the shared database object through static helpers on
 * IKSdkRoomDB_Impl to get its callback lists, opened connection and invalidation tracker. The
 * CREATE statements, the drop list and the expected TableInfo blocks describe the same twenty
 * tables and must change together, or validation fails on the next open.
 */
package com.google.ik_sdk.repository

import androidx.room.RoomOpenHelper
import androidx.room.util.dropFtsSyncTriggers
import androidx.room.util.TableInfo
import androidx.sqlite.db.SupportSQLiteDatabase
import com.dortalor.android.sdk.data.db.IKSdkRoomDB_Impl
import java.util.Objects

/**
 * The 350 passed to the Delegate constructor is the schema version this delegate describes.
 * Raising it without a matching migration or destructive fallback stops existing installs from
 * opening. The database field is the generated database object that owns the create, open and drop
 * callback lists read below.
 */
class IKSdkDbCallback(@JvmField val database: IKSdkRoomDB_Impl) : RoomOpenHelper.Delegate(350) {
    /**
     * Drops each of the twenty tables that createAllTables creates, using IF EXISTS so a table
     * already missing does not abort the reset. A table left out of this list would survive a
     * destructive reset. createAllTables uses IF NOT EXISTS, so it would keep that stale table,
     * and onValidateSchema would then reject it.
     */
    override fun dropAllTables(db: SupportSQLiteDatabase) {
        db.execSQL("DROP TABLE IF EXISTS `ik_sdk_user_billing_config`")
        db.execSQL("DROP TABLE IF EXISTS `ik_sdk_data_o_lc`")
        db.execSQL("DROP TABLE IF EXISTS `ik_prod_first_config`")
        db.execSQL("DROP TABLE IF EXISTS `ik_sdk_open_config`")
        db.execSQL("DROP TABLE IF EXISTS `ik_sdk_banner_config`")
        db.execSQL("DROP TABLE IF EXISTS `ik_sdk_native_config`")
        db.execSQL("DROP TABLE IF EXISTS `ik_sdk_backup_config`")
        db.execSQL("DROP TABLE IF EXISTS `ik_sdk_reward_config`")
        db.execSQL("DROP TABLE IF EXISTS `ik_sdk_inter_config`")
        db.execSQL("DROP TABLE IF EXISTS `ik_prod_open_config`")
        db.execSQL("DROP TABLE IF EXISTS `ik_prod_widget_config`")
        db.execSQL("DROP TABLE IF EXISTS `ik_prod_inter_config`")
        db.execSQL("DROP TABLE IF EXISTS `ik_prod_reward_config`")
        db.execSQL("DROP TABLE IF EXISTS `ik_sdk_gk`")
        db.execSQL("DROP TABLE IF EXISTS `ik_sdk_custom_ncl_config`")
        db.execSQL("DROP TABLE IF EXISTS `ik_sdk_mrec_config`")
        db.execSQL("DROP TABLE IF EXISTS `ik_sdk_banner_inline_config`")
        db.execSQL("DROP TABLE IF EXISTS `ik_sdk_banner_cl_config`")
        db.execSQL("DROP TABLE IF EXISTS `ik_sdk_native_fs_config`")
        db.execSQL("DROP TABLE IF EXISTS `ik_sdk_audio_icon`")
        // The drop-callback list may be null when no callbacks were registered. The null check
        // skips the loop in that case.
        val callbacks = IKSdkRoomDB_Impl.getDropCallbacks(database)
        if (callbacks != null) {
            for (callback in callbacks) {
                // The destructive-migration hook does no work; each callback only has to be non-null.
                Objects.requireNonNull(callback)
            }
        }
    }

    /**
     * Creates each table only if it does not yet exist, so running it twice on the same file is
     * harmless. Each statement must match its TableInfo in onValidateSchema in column names, SQL
     * types, NOT NULL flags and primary-key position. For example, writing maxQueue as TEXT here
     * while validation still expects INTEGER makes every later open fail.
     */
    override fun createAllTables(db: SupportSQLiteDatabase) {
        // Uses orderId, not an auto-increment id, as the key, so the table holds at most one row
        // per orderId. Both columns are NOT NULL, which matches the notNull true flags on the
        // orderId and endDate columns in validation.
        db.execSQL("CREATE TABLE IF NOT EXISTS `ik_sdk_user_billing_config` (`orderId` TEXT NOT NULL, `endDate` TEXT NOT NULL, PRIMARY KEY(`orderId`))")
        // This is the only table besides the billing one with a required non-key column. validDate
        // is NOT NULL, while loadMode, maxQueue, label and adapters may be null.
        db.execSQL("CREATE TABLE IF NOT EXISTS `ik_sdk_data_o_lc` (`idAuto` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `validDate` TEXT NOT NULL, `loadMode` TEXT, `maxQueue` INTEGER, `label` TEXT, `adapters` TEXT)")
        // All fourteen columns except the key are nullable. The timing and flag columns are stored
        // as INTEGER, so booleans and durations both go in as SQLite integers.
        db.execSQL("CREATE TABLE IF NOT EXISTS `ik_prod_first_config` (`idAuto` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `adFormat` TEXT, `adNetwork` TEXT, `backupAdFormat` TEXT, `backupAdEnable` INTEGER, `timeOut` INTEGER, `timeExtend` INTEGER, `timeReload` INTEGER, `timeOutSoon` INTEGER, `timeOutWaitLoading` INTEGER, `enableTimeOutWaitLoading` INTEGER, `disableAd` INTEGER, `disableDataLocal` INTEGER, `enableBid` INTEGER)")
        db.execSQL("CREATE TABLE IF NOT EXISTS `ik_sdk_open_config` (`idAuto` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `loadMode` TEXT, `maxQueue` INTEGER, `label` TEXT, `adapters` TEXT)")
        db.execSQL("CREATE TABLE IF NOT EXISTS `ik_sdk_banner_config` (`idAuto` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `loadMode` TEXT, `maxQueue` INTEGER, `label` TEXT, `adapters` TEXT)")
        db.execSQL("CREATE TABLE IF NOT EXISTS `ik_sdk_native_config` (`idAuto` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `loadMode` TEXT, `maxQueue` INTEGER, `label` TEXT, `adapters` TEXT)")
        // idAuto has no NOT NULL here, unlike most tables. The expected column on the validation
        // side therefore carries notNull false, and the two must stay in step. As an INTEGER
        // PRIMARY KEY, it still receives a generated value when a row is inserted with a null id.
        db.execSQL("CREATE TABLE IF NOT EXISTS `ik_sdk_backup_config` (`idAuto` INTEGER PRIMARY KEY AUTOINCREMENT, `inter` TEXT, `banner` TEXT, `nativeAd` TEXT, `open` TEXT, `reward` TEXT, `bannerInline` TEXT, `mrec` TEXT, `bannerCollapse` TEXT, `nativeFull` TEXT)")
        db.execSQL("CREATE TABLE IF NOT EXISTS `ik_sdk_reward_config` (`idAuto` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `loadMode` TEXT, `maxQueue` INTEGER, `label` TEXT, `adapters` TEXT)")
        db.execSQL("CREATE TABLE IF NOT EXISTS `ik_sdk_inter_config` (`idAuto` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `loadMode` TEXT, `maxQueue` INTEGER, `label` TEXT, `adapters` TEXT)")
        // Uses the two-column label/data layout that is shared with the widget, inter and reward
        // product tables and the custom_ncl table.
        db.execSQL("CREATE TABLE IF NOT EXISTS `ik_prod_open_config` (`idAuto` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `label` TEXT, `data` TEXT)")
        db.execSQL("CREATE TABLE IF NOT EXISTS `ik_prod_widget_config` (`idAuto` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `label` TEXT, `data` TEXT)")
        db.execSQL("CREATE TABLE IF NOT EXISTS `ik_prod_inter_config` (`idAuto` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `label` TEXT, `data` TEXT)")
        db.execSQL("CREATE TABLE IF NOT EXISTS `ik_prod_reward_config` (`idAuto` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `label` TEXT, `data` TEXT)")
        // Like the backup table, this key column omits NOT NULL. Its five TEXT columns are a
        // subset of the backup table's nine.
        db.execSQL("CREATE TABLE IF NOT EXISTS `ik_sdk_gk` (`idAuto` INTEGER PRIMARY KEY AUTOINCREMENT, `inter` TEXT, `banner` TEXT, `nativeAd` TEXT, `open` TEXT, `reward` TEXT)")
        db.execSQL("CREATE TABLE IF NOT EXISTS `ik_sdk_custom_ncl_config` (`idAuto` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `label` TEXT, `data` TEXT)")
        db.execSQL("CREATE TABLE IF NOT EXISTS `ik_sdk_mrec_config` (`idAuto` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `loadMode` TEXT, `maxQueue` INTEGER, `label` TEXT, `adapters` TEXT)")
        db.execSQL("CREATE TABLE IF NOT EXISTS `ik_sdk_banner_inline_config` (`idAuto` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `loadMode` TEXT, `maxQueue` INTEGER, `label` TEXT, `adapters` TEXT)")
        db.execSQL("CREATE TABLE IF NOT EXISTS `ik_sdk_banner_cl_config` (`idAuto` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `loadMode` TEXT, `maxQueue` INTEGER, `label` TEXT, `adapters` TEXT)")
        db.execSQL("CREATE TABLE IF NOT EXISTS `ik_sdk_native_fs_config` (`idAuto` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `loadMode` TEXT, `maxQueue` INTEGER, `label` TEXT, `adapters` TEXT)")
        db.execSQL("CREATE TABLE IF NOT EXISTS `ik_sdk_audio_icon` (`idAuto` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `loadMode` TEXT, `maxQueue` INTEGER, `label` TEXT, `adapters` TEXT)")
        // Creates the bookkeeping table in which Room stores the schema identity hash.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // INSERT OR REPLACE keeps a single row under this fixed id on repeated runs. The open
        // helper compares the stored hash with the one it was built with. Any schema change must
        // update both, or opening the database fails with an identity mismatch.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '7fde28d4b89d94ff7b8b51f8ba7b4f8a')")
    }

    /**
     * Runs only after createAllTables on a freshly created file, not on later opens. A null list
     * means no create callbacks were registered.
     */
    override fun onCreate(db: SupportSQLiteDatabase) {
        val callbacks = IKSdkRoomDB_Impl.getCreateCallbacks(database)
        if (callbacks != null) {
            for (callback in callbacks) {
                // The creation hook does no work; each callback only has to be non-null.
                Objects.requireNonNull(callback)
            }
        }
    }

    /**
     * Runs on every open, after creation or migration has finished, so the schema is final at this
     * point.
     */
    override fun onOpen(db: SupportSQLiteDatabase) {
        // Registers the live connection on the database object first, so the tracker setup and the
        // open callbacks below both see an opened database.
        IKSdkRoomDB_Impl.setOpenedDatabase(database, db)
        // Prepares the invalidation tracker on this connection before any callback can run
        // queries. Observers then learn about table changes from the first write onward.
        IKSdkRoomDB_Impl.initInvalidationTracker(database, db)
        // The open callbacks are the only ones in this class that receive the connection. They run
        // in list order, after the tracker is ready.
        val callbacks = IKSdkRoomDB_Impl.getOpenCallbacks(database)
        if (callbacks != null) {
            for (callback in callbacks) {
                callback.onOpen(db)
            }
        }
    }

    /**
     * Nothing needs to run after migrations. Validation has already been done by the open helper
     * at this point.
     */
    override fun onPostMigrate(db: SupportSQLiteDatabase) {}

    override fun onPreMigrate(db: SupportSQLiteDatabase) {
        // Room's cleanup step before running migrations.
        dropFtsSyncTriggers(db)
    }

    /**
     * Builds the expected TableInfo for each of the twenty tables in turn. It reads the actual
     * structure from the connection and compares the two, returning false at the first mismatch.
     * Because of this early return, only the first differing table, in the order written here,
     * appears in the message. Returning false makes the open helper fail the open instead of using
     * a mismatched schema.
     */
    override fun onValidateSchema(db: SupportSQLiteDatabase): RoomOpenHelper.ValidationResult {
        // The capacity equals the table's column count. Here it is two, and the same pattern gives
        // 14 for ik_prod_first_config below.
        val _columnsIkSdkUserBillingConfig = HashMap<String, TableInfo.Column>(2)
        // The Column arguments are the name, the declared SQL type, notNull, primary-key position
        // and default value. A position of 1 marks the first and only key column, and 0 means the
        // column is not part of the key.
        _columnsIkSdkUserBillingConfig["orderId"] = TableInfo.Column("orderId", "TEXT", true, 1, null, 1)
        _columnsIkSdkUserBillingConfig["endDate"] = TableInfo.Column("endDate", "TEXT", true, 0, null, 1)

        // No foreign keys or indices are expected. If an index or foreign key is added to the
        // CREATE statement, it must also be listed here, or the comparison fails.
        val _foreignKeysIkSdkUserBillingConfig = HashSet<Nothing>(0)
        val _indicesIkSdkUserBillingConfig = HashSet<Nothing>(0)

        val _infoIkSdkUserBillingConfig = TableInfo(
            "ik_sdk_user_billing_config",
            _columnsIkSdkUserBillingConfig,
            _foreignKeysIkSdkUserBillingConfig,
            _indicesIkSdkUserBillingConfig
        )

        // Reads the table's current columns, foreign keys and indices from the open database. For
        // a table that does not exist, the result has no columns, so the comparison below fails.
        val _existingIkSdkUserBillingConfig = TableInfo.read(db, "ik_sdk_user_billing_config")
        if (_infoIkSdkUserBillingConfig != _existingIkSdkUserBillingConfig) {
            // The message gives the table name, the entity class in parentheses, and then the
            // expected and found structures. This shows exactly which column differs.
            return RoomOpenHelper.ValidationResult(false, "ik_sdk_user_billing_config(com.dortalor.android.sdk.data.dto.sdk.data.UserBillingDetail).\n Expected:\n${_infoIkSdkUserBillingConfig}\n Found:\n${_existingIkSdkUserBillingConfig}")
        }

        // Six columns are expected: the key, the required validDate, and the four nullable columns
        // shared with the ad-format tables.
        val _columnsIkSdkDataOLc = HashMap<String, TableInfo.Column>(6)
        _columnsIkSdkDataOLc["idAuto"] = TableInfo.Column("idAuto", "INTEGER", true, 1, null, 1)
        // notNull true here mirrors the NOT NULL on validDate in createAllTables.
        _columnsIkSdkDataOLc["validDate"] = TableInfo.Column("validDate", "TEXT", true, 0, null, 1)
        _columnsIkSdkDataOLc["loadMode"] = TableInfo.Column("loadMode", "TEXT", false, 0, null, 1)
        _columnsIkSdkDataOLc["maxQueue"] = TableInfo.Column("maxQueue", "INTEGER", false, 0, null, 1)
        _columnsIkSdkDataOLc["label"] = TableInfo.Column("label", "TEXT", false, 0, null, 1)
        _columnsIkSdkDataOLc["adapters"] = TableInfo.Column("adapters", "TEXT", false, 0, null, 1)

        val _foreignKeysIkSdkDataOLc = HashSet<Nothing>(0)
        val _indicesIkSdkDataOLc = HashSet<Nothing>(0)

        val _infoIkSdkDataOLc = TableInfo(
            "ik_sdk_data_o_lc",
            _columnsIkSdkDataOLc,
            _foreignKeysIkSdkDataOLc,
            _indicesIkSdkDataOLc
        )

        val _existingIkSdkDataOLc = TableInfo.read(db, "ik_sdk_data_o_lc")
        if (_infoIkSdkDataOLc != _existingIkSdkDataOLc) {
            return RoomOpenHelper.ValidationResult(false, "ik_sdk_data_o_lc(com.dortalor.android.sdk.data.dto.sdk.data.IKSdkDataOpLocalDto).\n Expected:\n${_infoIkSdkDataOLc}\n Found:\n${_existingIkSdkDataOLc}")
        }

        // Fourteen columns are expected. Only idAuto is required, and every other column is
        // nullable, matching the CREATE statement for ik_prod_first_config.
        val _columnsIkProdFirstConfig = HashMap<String, TableInfo.Column>(14)
        _columnsIkProdFirstConfig["idAuto"] = TableInfo.Column("idAuto", "INTEGER", true, 1, null, 1)
        _columnsIkProdFirstConfig["adFormat"] = TableInfo.Column("adFormat", "TEXT", false, 0, null, 1)
        _columnsIkProdFirstConfig["adNetwork"] = TableInfo.Column("adNetwork", "TEXT", false, 0, null, 1)
        _columnsIkProdFirstConfig["backupAdFormat"] = TableInfo.Column("backupAdFormat", "TEXT", false, 0, null, 1)
        _columnsIkProdFirstConfig["backupAdEnable"] = TableInfo.Column("backupAdEnable", "INTEGER", false, 0, null, 1)
        _columnsIkProdFirstConfig["timeOut"] = TableInfo.Column("timeOut", "INTEGER", false, 0, null, 1)
        _columnsIkProdFirstConfig["timeExtend"] = TableInfo.Column("timeExtend", "INTEGER", false, 0, null, 1)
        _columnsIkProdFirstConfig["timeReload"] = TableInfo.Column("timeReload", "INTEGER", false, 0, null, 1)
        _columnsIkProdFirstConfig["timeOutSoon"] = TableInfo.Column("timeOutSoon", "INTEGER", false, 0, null, 1)
        _columnsIkProdFirstConfig["timeOutWaitLoading"] = TableInfo.Column("timeOutWaitLoading", "INTEGER", false, 0, null, 1)
        _columnsIkProdFirstConfig["enableTimeOutWaitLoading"] = TableInfo.Column("enableTimeOutWaitLoading", "INTEGER", false, 0, null, 1)
        _columnsIkProdFirstConfig["disableAd"] = TableInfo.Column("disableAd", "INTEGER", false, 0, null, 1)
        _columnsIkProdFirstConfig["disableDataLocal"] = TableInfo.Column("disableDataLocal", "INTEGER", false, 0, null, 1)
        _columnsIkProdFirstConfig["enableBid"] = TableInfo.Column("enableBid", "INTEGER", false, 0, null, 1)

        val _foreignKeysIkProdFirstConfig = HashSet<Nothing>(0)
        val _indicesIkProdFirstConfig = HashSet<Nothing>(0)

        val _infoIkProdFirstConfig = TableInfo(
            "ik_prod_first_config",
            _columnsIkProdFirstConfig,
            _foreignKeysIkProdFirstConfig,
            _indicesIkProdFirstConfig
        )

        // Any extra, missing or retyped column among the fourteen makes the read structure differ,
        // and the result is rejected here.
        val _existingIkProdFirstConfig = TableInfo.read(db, "ik_prod_first_config")
        if (_infoIkProdFirstConfig != _existingIkProdFirstConfig) {
            return RoomOpenHelper.ValidationResult(false, "ik_prod_first_config(com.dortalor.android.sdk.data.dto.sdk.data.IKSdkFirstAdDto).\n Expected:\n${_infoIkProdFirstConfig}\n Found:\n${_existingIkProdFirstConfig}")
        }

        // This is the first of ten tables with the same five-column layout: the open, banner,
        // native, reward, inter, mrec, banner_inline, banner_cl, native_fs and audio_icon tables.
        // Each block is compared on its own, so changing one table's DDL means editing only its
        // own block here.
        val _columnsIkSdkOpenConfig = HashMap<String, TableInfo.Column>(5)
        _columnsIkSdkOpenConfig["idAuto"] = TableInfo.Column("idAuto", "INTEGER", true, 1, null, 1)
        _columnsIkSdkOpenConfig["loadMode"] = TableInfo.Column("loadMode", "TEXT", false, 0, null, 1)
        _columnsIkSdkOpenConfig["maxQueue"] = TableInfo.Column("maxQueue", "INTEGER", false, 0, null, 1)
        _columnsIkSdkOpenConfig["label"] = TableInfo.Column("label", "TEXT", false, 0, null, 1)
        _columnsIkSdkOpenConfig["adapters"] = TableInfo.Column("adapters", "TEXT", false, 0, null, 1)

        val _foreignKeysIkSdkOpenConfig = HashSet<Nothing>(0)
        val _indicesIkSdkOpenConfig = HashSet<Nothing>(0)

        val _infoIkSdkOpenConfig = TableInfo(
            "ik_sdk_open_config",
            _columnsIkSdkOpenConfig,
            _foreignKeysIkSdkOpenConfig,
            _indicesIkSdkOpenConfig
        )

        // The ik_sdk_open_config check runs only after the three tables above have matched.
        val _existingIkSdkOpenConfig = TableInfo.read(db, "ik_sdk_open_config")
        if (_infoIkSdkOpenConfig != _existingIkSdkOpenConfig) {
            return RoomOpenHelper.ValidationResult(false, "ik_sdk_open_config(com.dortalor.android.sdk.data.dto.sdk.data.IKSdkOpenDto).\n Expected:\n${_infoIkSdkOpenConfig}\n Found:\n${_existingIkSdkOpenConfig}")
        }

        // The banner table uses the same five columns. Its key is required and the other four are
        // nullable.
        val _columnsIkSdkBannerConfig = HashMap<String, TableInfo.Column>(5)
        _columnsIkSdkBannerConfig["idAuto"] = TableInfo.Column("idAuto", "INTEGER", true, 1, null, 1)
        _columnsIkSdkBannerConfig["loadMode"] = TableInfo.Column("loadMode", "TEXT", false, 0, null, 1)
        _columnsIkSdkBannerConfig["maxQueue"] = TableInfo.Column("maxQueue", "INTEGER", false, 0, null, 1)
        _columnsIkSdkBannerConfig["label"] = TableInfo.Column("label", "TEXT", false, 0, null, 1)
        _columnsIkSdkBannerConfig["adapters"] = TableInfo.Column("adapters", "TEXT", false, 0, null, 1)

        val _foreignKeysIkSdkBannerConfig = HashSet<Nothing>(0)
        val _indicesIkSdkBannerConfig = HashSet<Nothing>(0)

        val _infoIkSdkBannerConfig = TableInfo(
            "ik_sdk_banner_config",
            _columnsIkSdkBannerConfig,
            _foreignKeysIkSdkBannerConfig,
            _indicesIkSdkBannerConfig
        )

        val _existingIkSdkBannerConfig = TableInfo.read(db, "ik_sdk_banner_config")
        if (_infoIkSdkBannerConfig != _existingIkSdkBannerConfig) {
            return RoomOpenHelper.ValidationResult(false, "ik_sdk_banner_config(com.dortalor.android.sdk.data.dto.sdk.data.IKSdkBannerDto).\n Expected:\n${_infoIkSdkBannerConfig}\n Found:\n${_existingIkSdkBannerConfig}")
        }

        // The native table uses the same five-column layout as the other ad-format tables.
        val _columnsIkSdkNativeConfig = HashMap<String, TableInfo.Column>(5)
        _columnsIkSdkNativeConfig["idAuto"] = TableInfo.Column("idAuto", "INTEGER", true, 1, null, 1)
        _columnsIkSdkNativeConfig["loadMode"] = TableInfo.Column("loadMode", "TEXT", false, 0, null, 1)
        _columnsIkSdkNativeConfig["maxQueue"] = TableInfo.Column("maxQueue", "INTEGER", false, 0, null, 1)
        _columnsIkSdkNativeConfig["label"] = TableInfo.Column("label", "TEXT", false, 0, null, 1)
        _columnsIkSdkNativeConfig["adapters"] = TableInfo.Column("adapters", "TEXT", false, 0, null, 1)

        val _foreignKeysIkSdkNativeConfig = HashSet<Nothing>(0)
        val _indicesIkSdkNativeConfig = HashSet<Nothing>(0)

        val _infoIkSdkNativeConfig = TableInfo(
            "ik_sdk_native_config",
            _columnsIkSdkNativeConfig,
            _foreignKeysIkSdkNativeConfig,
            _indicesIkSdkNativeConfig
        )

        val _existingIkSdkNativeConfig = TableInfo.read(db, "ik_sdk_native_config")
        if (_infoIkSdkNativeConfig != _existingIkSdkNativeConfig) {
            return RoomOpenHelper.ValidationResult(false, "ik_sdk_native_config(com.dortalor.android.sdk.data.dto.sdk.data.IKSdkNativeDto).\n Expected:\n${_infoIkSdkNativeConfig}\n Found:\n${_existingIkSdkNativeConfig}")
        }

        // Ten columns are expected. Unlike most tables, the key's notNull flag is false, mirroring
        // the missing NOT NULL on idAuto in the CREATE statement for ik_sdk_backup_config.
        val _columnsIkSdkBackupConfig = HashMap<String, TableInfo.Column>(10)
        // Primary-key position 1 with notNull false. Setting this to true without adding NOT NULL
        // to the DDL fails validation on every device.
        _columnsIkSdkBackupConfig["idAuto"] = TableInfo.Column("idAuto", "INTEGER", false, 1, null, 1)
        _columnsIkSdkBackupConfig["inter"] = TableInfo.Column("inter", "TEXT", false, 0, null, 1)
        _columnsIkSdkBackupConfig["banner"] = TableInfo.Column("banner", "TEXT", false, 0, null, 1)
        _columnsIkSdkBackupConfig["nativeAd"] = TableInfo.Column("nativeAd", "TEXT", false, 0, null, 1)
        _columnsIkSdkBackupConfig["open"] = TableInfo.Column("open", "TEXT", false, 0, null, 1)
        _columnsIkSdkBackupConfig["reward"] = TableInfo.Column("reward", "TEXT", false, 0, null, 1)
        _columnsIkSdkBackupConfig["bannerInline"] = TableInfo.Column("bannerInline", "TEXT", false, 0, null, 1)
        _columnsIkSdkBackupConfig["mrec"] = TableInfo.Column("mrec", "TEXT", false, 0, null, 1)
        _columnsIkSdkBackupConfig["bannerCollapse"] = TableInfo.Column("bannerCollapse", "TEXT", false, 0, null, 1)
        _columnsIkSdkBackupConfig["nativeFull"] = TableInfo.Column("nativeFull", "TEXT", false, 0, null, 1)

        val _foreignKeysIkSdkBackupConfig = HashSet<Nothing>(0)
        val _indicesIkSdkBackupConfig = HashSet<Nothing>(0)

        val _infoIkSdkBackupConfig = TableInfo(
            "ik_sdk_backup_config",
            _columnsIkSdkBackupConfig,
            _foreignKeysIkSdkBackupConfig,
            _indicesIkSdkBackupConfig
        )

        // The backup table is the eighth table checked. A mismatch here hides any later mismatches
        // until it is resolved.
        val _existingIkSdkBackupConfig = TableInfo.read(db, "ik_sdk_backup_config")
        if (_infoIkSdkBackupConfig != _existingIkSdkBackupConfig) {
            return RoomOpenHelper.ValidationResult(false, "ik_sdk_backup_config(com.dortalor.android.sdk.data.dto.sdk.data.IKSdkBackupAdDto).\n Expected:\n${_infoIkSdkBackupConfig}\n Found:\n${_existingIkSdkBackupConfig}")
        }

        // The reward table uses the same five-column layout.
        val _columnsIkSdkRewardConfig = HashMap<String, TableInfo.Column>(5)
        _columnsIkSdkRewardConfig["idAuto"] = TableInfo.Column("idAuto", "INTEGER", true, 1, null, 1)
        _columnsIkSdkRewardConfig["loadMode"] = TableInfo.Column("loadMode", "TEXT", false, 0, null, 1)
        _columnsIkSdkRewardConfig["maxQueue"] = TableInfo.Column("maxQueue", "INTEGER", false, 0, null, 1)
        _columnsIkSdkRewardConfig["label"] = TableInfo.Column("label", "TEXT", false, 0, null, 1)
        _columnsIkSdkRewardConfig["adapters"] = TableInfo.Column("adapters", "TEXT", false, 0, null, 1)

        val _foreignKeysIkSdkRewardConfig = HashSet<Nothing>(0)
        val _indicesIkSdkRewardConfig = HashSet<Nothing>(0)

        val _infoIkSdkRewardConfig = TableInfo(
            "ik_sdk_reward_config",
            _columnsIkSdkRewardConfig,
            _foreignKeysIkSdkRewardConfig,
            _indicesIkSdkRewardConfig
        )

        val _existingIkSdkRewardConfig = TableInfo.read(db, "ik_sdk_reward_config")
        if (_infoIkSdkRewardConfig != _existingIkSdkRewardConfig) {
            return RoomOpenHelper.ValidationResult(false, "ik_sdk_reward_config(com.dortalor.android.sdk.data.dto.sdk.data.IKSdkRewardDto).\n Expected:\n${_infoIkSdkRewardConfig}\n Found:\n${_existingIkSdkRewardConfig}")
        }

        // The inter table uses the same five-column layout.
        val _columnsIkSdkInterConfig = HashMap<String, TableInfo.Column>(5)
        _columnsIkSdkInterConfig["idAuto"] = TableInfo.Column("idAuto", "INTEGER", true, 1, null, 1)
        _columnsIkSdkInterConfig["loadMode"] = TableInfo.Column("loadMode", "TEXT", false, 0, null, 1)
        _columnsIkSdkInterConfig["maxQueue"] = TableInfo.Column("maxQueue", "INTEGER", false, 0, null, 1)
        _columnsIkSdkInterConfig["label"] = TableInfo.Column("label", "TEXT", false, 0, null, 1)
        _columnsIkSdkInterConfig["adapters"] = TableInfo.Column("adapters", "TEXT", false, 0, null, 1)

        val _foreignKeysIkSdkInterConfig = HashSet<Nothing>(0)
        val _indicesIkSdkInterConfig = HashSet<Nothing>(0)

        val _infoIkSdkInterConfig = TableInfo(
            "ik_sdk_inter_config",
            _columnsIkSdkInterConfig,
            _foreignKeysIkSdkInterConfig,
            _indicesIkSdkInterConfig
        )

        val _existingIkSdkInterConfig = TableInfo.read(db, "ik_sdk_inter_config")
        if (_infoIkSdkInterConfig != _existingIkSdkInterConfig) {
            return RoomOpenHelper.ValidationResult(false, "ik_sdk_inter_config(com.dortalor.android.sdk.data.dto.sdk.data.IKSdkInterDto).\n Expected:\n${_infoIkSdkInterConfig}\n Found:\n${_existingIkSdkInterConfig}")
        }

        // This is the first of five label/data tables, together with the widget, inter and reward
        // product tables and custom_ncl. Each has a required key and two nullable TEXT columns.
        val _columnsIkProdOpenConfig = HashMap<String, TableInfo.Column>(3)
        _columnsIkProdOpenConfig["idAuto"] = TableInfo.Column("idAuto", "INTEGER", true, 1, null, 1)
        _columnsIkProdOpenConfig["label"] = TableInfo.Column("label", "TEXT", false, 0, null, 1)
        _columnsIkProdOpenConfig["data"] = TableInfo.Column("data", "TEXT", false, 0, null, 1)

        val _foreignKeysIkProdOpenConfig = HashSet<Nothing>(0)
        val _indicesIkProdOpenConfig = HashSet<Nothing>(0)

        val _infoIkProdOpenConfig = TableInfo(
            "ik_prod_open_config",
            _columnsIkProdOpenConfig,
            _foreignKeysIkProdOpenConfig,
            _indicesIkProdOpenConfig
        )

        val _existingIkProdOpenConfig = TableInfo.read(db, "ik_prod_open_config")
        if (_infoIkProdOpenConfig != _existingIkProdOpenConfig) {
            return RoomOpenHelper.ValidationResult(false, "ik_prod_open_config(com.dortalor.android.sdk.data.dto.sdk.data.IKSdkProdOpenDto).\n Expected:\n${_infoIkProdOpenConfig}\n Found:\n${_existingIkProdOpenConfig}")
        }

        // The widget product table uses the same three-column layout as the open product table.
        val _columnsIkProdWidgetConfig = HashMap<String, TableInfo.Column>(3)
        _columnsIkProdWidgetConfig["idAuto"] = TableInfo.Column("idAuto", "INTEGER", true, 1, null, 1)
        _columnsIkProdWidgetConfig["label"] = TableInfo.Column("label", "TEXT", false, 0, null, 1)
        _columnsIkProdWidgetConfig["data"] = TableInfo.Column("data", "TEXT", false, 0, null, 1)

        val _foreignKeysIkProdWidgetConfig = HashSet<Nothing>(0)
        val _indicesIkProdWidgetConfig = HashSet<Nothing>(0)

        val _infoIkProdWidgetConfig = TableInfo(
            "ik_prod_widget_config",
            _columnsIkProdWidgetConfig,
            _foreignKeysIkProdWidgetConfig,
            _indicesIkProdWidgetConfig
        )

        val _existingIkProdWidgetConfig = TableInfo.read(db, "ik_prod_widget_config")
        if (_infoIkProdWidgetConfig != _existingIkProdWidgetConfig) {
            return RoomOpenHelper.ValidationResult(false, "ik_prod_widget_config(com.dortalor.android.sdk.data.dto.sdk.data.IKSdkProdWidgetDto).\n Expected:\n${_infoIkProdWidgetConfig}\n Found:\n${_existingIkProdWidgetConfig}")
        }

        // The inter product table uses the same three-column layout.
        val _columnsIkProdInterConfig = HashMap<String, TableInfo.Column>(3)
        _columnsIkProdInterConfig["idAuto"] = TableInfo.Column("idAuto", "INTEGER", true, 1, null, 1)
        _columnsIkProdInterConfig["label"] = TableInfo.Column("label", "TEXT", false, 0, null, 1)
        _columnsIkProdInterConfig["data"] = TableInfo.Column("data", "TEXT", false, 0, null, 1)

        val _foreignKeysIkProdInterConfig = HashSet<Nothing>(0)
        val _indicesIkProdInterConfig = HashSet<Nothing>(0)

        val _infoIkProdInterConfig = TableInfo(
            "ik_prod_inter_config",
            _columnsIkProdInterConfig,
            _foreignKeysIkProdInterConfig,
            _indicesIkProdInterConfig
        )

        val _existingIkProdInterConfig = TableInfo.read(db, "ik_prod_inter_config")
        if (_infoIkProdInterConfig != _existingIkProdInterConfig) {
            return RoomOpenHelper.ValidationResult(false, "ik_prod_inter_config(com.dortalor.android.sdk.data.dto.sdk.data.IKSdkProdInterDto).\n Expected:\n${_infoIkProdInterConfig}\n Found:\n${_existingIkProdInterConfig}")
        }

        // The reward product table uses the same three-column layout.
        val _columnsIkProdRewardConfig = HashMap<String, TableInfo.Column>(3)
        _columnsIkProdRewardConfig["idAuto"] = TableInfo.Column("idAuto", "INTEGER", true, 1, null, 1)
        _columnsIkProdRewardConfig["label"] = TableInfo.Column("label", "TEXT", false, 0, null, 1)
        _columnsIkProdRewardConfig["data"] = TableInfo.Column("data", "TEXT", false, 0, null, 1)

        val _foreignKeysIkProdRewardConfig = HashSet<Nothing>(0)
        val _indicesIkProdRewardConfig = HashSet<Nothing>(0)

        val _infoIkProdRewardConfig = TableInfo(
            "ik_prod_reward_config",
            _columnsIkProdRewardConfig,
            _foreignKeysIkProdRewardConfig,
            _indicesIkProdRewardConfig
        )

        val _existingIkProdRewardConfig = TableInfo.read(db, "ik_prod_reward_config")
        if (_infoIkProdRewardConfig != _existingIkProdRewardConfig) {
            return RoomOpenHelper.ValidationResult(false, "ik_prod_reward_config(com.dortalor.android.sdk.data.dto.sdk.data.IKSdkProdRewardDto).\n Expected:\n${_infoIkProdRewardConfig}\n Found:\n${_existingIkProdRewardConfig}")
        }

        // Six columns are expected. As with the backup table, the key is not declared NOT NULL, so
        // notNull is false here.
        val _columnsIkSdkGk = HashMap<String, TableInfo.Column>(6)
        _columnsIkSdkGk["idAuto"] = TableInfo.Column("idAuto", "INTEGER", false, 1, null, 1)
        _columnsIkSdkGk["inter"] = TableInfo.Column("inter", "TEXT", false, 0, null, 1)
        _columnsIkSdkGk["banner"] = TableInfo.Column("banner", "TEXT", false, 0, null, 1)
        _columnsIkSdkGk["nativeAd"] = TableInfo.Column("nativeAd", "TEXT", false, 0, null, 1)
        _columnsIkSdkGk["open"] = TableInfo.Column("open", "TEXT", false, 0, null, 1)
        _columnsIkSdkGk["reward"] = TableInfo.Column("reward", "TEXT", false, 0, null, 1)

        val _foreignKeysIkSdkGk = HashSet<Nothing>(0)
        val _indicesIkSdkGk = HashSet<Nothing>(0)

        val _infoIkSdkGk = TableInfo(
            "ik_sdk_gk",
            _columnsIkSdkGk,
            _foreignKeysIkSdkGk,
            _indicesIkSdkGk
        )

        // The gk table is compared the same way. Its expected columns are inter, banner, nativeAd,
        // open and reward, without the backup table's extra four.
        val _existingIkSdkGk = TableInfo.read(db, "ik_sdk_gk")
        if (_infoIkSdkGk != _existingIkSdkGk) {
            return RoomOpenHelper.ValidationResult(false, "ik_sdk_gk(com.dortalor.android.sdk.data.dto.sdk.IKGkAdDto).\n Expected:\n${_infoIkSdkGk}\n Found:\n${_existingIkSdkGk}")
        }

        // The custom_ncl table uses the label/data layout shared with the product tables.
        val _columnsIkSdkCustomNclConfig = HashMap<String, TableInfo.Column>(3)
        _columnsIkSdkCustomNclConfig["idAuto"] = TableInfo.Column("idAuto", "INTEGER", true, 1, null, 1)
        _columnsIkSdkCustomNclConfig["label"] = TableInfo.Column("label", "TEXT", false, 0, null, 1)
        _columnsIkSdkCustomNclConfig["data"] = TableInfo.Column("data", "TEXT", false, 0, null, 1)

        val _foreignKeysIkSdkCustomNclConfig = HashSet<Nothing>(0)
        val _indicesIkSdkCustomNclConfig = HashSet<Nothing>(0)

        val _infoIkSdkCustomNclConfig = TableInfo(
            "ik_sdk_custom_ncl_config",
            _columnsIkSdkCustomNclConfig,
            _foreignKeysIkSdkCustomNclConfig,
            _indicesIkSdkCustomNclConfig
        )

        val _existingIkSdkCustomNclConfig = TableInfo.read(db, "ik_sdk_custom_ncl_config")
        if (_infoIkSdkCustomNclConfig != _existingIkSdkCustomNclConfig) {
            return RoomOpenHelper.ValidationResult(false, "ik_sdk_custom_ncl_config(com.dortalor.android.sdk.data.dto.sdk.data.IKSdkCustomNCLDto).\n Expected:\n${_infoIkSdkCustomNclConfig}\n Found:\n${_existingIkSdkCustomNclConfig}")
        }

        // The mrec table uses the five-column ad-format layout.
        val _columnsIkSdkMrecConfig = HashMap<String, TableInfo.Column>(5)
        _columnsIkSdkMrecConfig["idAuto"] = TableInfo.Column("idAuto", "INTEGER", true, 1, null, 1)
        _columnsIkSdkMrecConfig["loadMode"] = TableInfo.Column("loadMode", "TEXT", false, 0, null, 1)
        _columnsIkSdkMrecConfig["maxQueue"] = TableInfo.Column("maxQueue", "INTEGER", false, 0, null, 1)
        _columnsIkSdkMrecConfig["label"] = TableInfo.Column("label", "TEXT", false, 0, null, 1)
        _columnsIkSdkMrecConfig["adapters"] = TableInfo.Column("adapters", "TEXT", false, 0, null, 1)

        val _foreignKeysIkSdkMrecConfig = HashSet<Nothing>(0)
        val _indicesIkSdkMrecConfig = HashSet<Nothing>(0)

        val _infoIkSdkMrecConfig = TableInfo(
            "ik_sdk_mrec_config",
            _columnsIkSdkMrecConfig,
            _foreignKeysIkSdkMrecConfig,
            _indicesIkSdkMrecConfig
        )

        val _existingIkSdkMrecConfig = TableInfo.read(db, "ik_sdk_mrec_config")
        if (_infoIkSdkMrecConfig != _existingIkSdkMrecConfig) {
            return RoomOpenHelper.ValidationResult(false, "ik_sdk_mrec_config(com.dortalor.android.sdk.data.dto.sdk.data.IKSdkMRECDto).\n Expected:\n${_infoIkSdkMrecConfig}\n Found:\n${_existingIkSdkMrecConfig}")
        }

        // The banner_inline table uses the five-column ad-format layout.
        val _columnsIkSdkBannerInlineConfig = HashMap<String, TableInfo.Column>(5)
        _columnsIkSdkBannerInlineConfig["idAuto"] = TableInfo.Column("idAuto", "INTEGER", true, 1, null, 1)
        _columnsIkSdkBannerInlineConfig["loadMode"] = TableInfo.Column("loadMode", "TEXT", false, 0, null, 1)
        _columnsIkSdkBannerInlineConfig["maxQueue"] = TableInfo.Column("maxQueue", "INTEGER", false, 0, null, 1)
        _columnsIkSdkBannerInlineConfig["label"] = TableInfo.Column("label", "TEXT", false, 0, null, 1)
        _columnsIkSdkBannerInlineConfig["adapters"] = TableInfo.Column("adapters", "TEXT", false, 0, null, 1)

        val _foreignKeysIkSdkBannerInlineConfig = HashSet<Nothing>(0)
        val _indicesIkSdkBannerInlineConfig = HashSet<Nothing>(0)

        val _infoIkSdkBannerInlineConfig = TableInfo(
            "ik_sdk_banner_inline_config",
            _columnsIkSdkBannerInlineConfig,
            _foreignKeysIkSdkBannerInlineConfig,
            _indicesIkSdkBannerInlineConfig
        )

        val _existingIkSdkBannerInlineConfig = TableInfo.read(db, "ik_sdk_banner_inline_config")
        if (_infoIkSdkBannerInlineConfig != _existingIkSdkBannerInlineConfig) {
            return RoomOpenHelper.ValidationResult(false, "ik_sdk_banner_inline_config(com.dortalor.android.sdk.data.dto.sdk.data.IKSdkBannerInlineDto).\n Expected:\n${_infoIkSdkBannerInlineConfig}\n Found:\n${_existingIkSdkBannerInlineConfig}")
        }

        // The banner_cl table uses the five-column ad-format layout.
        val _columnsIkSdkBannerClConfig = HashMap<String, TableInfo.Column>(5)
        _columnsIkSdkBannerClConfig["idAuto"] = TableInfo.Column("idAuto", "INTEGER", true, 1, null, 1)
        _columnsIkSdkBannerClConfig["loadMode"] = TableInfo.Column("loadMode", "TEXT", false, 0, null, 1)
        _columnsIkSdkBannerClConfig["maxQueue"] = TableInfo.Column("maxQueue", "INTEGER", false, 0, null, 1)
        _columnsIkSdkBannerClConfig["label"] = TableInfo.Column("label", "TEXT", false, 0, null, 1)
        _columnsIkSdkBannerClConfig["adapters"] = TableInfo.Column("adapters", "TEXT", false, 0, null, 1)

        val _foreignKeysIkSdkBannerClConfig = HashSet<Nothing>(0)
        val _indicesIkSdkBannerClConfig = HashSet<Nothing>(0)

        val _infoIkSdkBannerClConfig = TableInfo(
            "ik_sdk_banner_cl_config",
            _columnsIkSdkBannerClConfig,
            _foreignKeysIkSdkBannerClConfig,
            _indicesIkSdkBannerClConfig
        )

        val _existingIkSdkBannerClConfig = TableInfo.read(db, "ik_sdk_banner_cl_config")
        if (_infoIkSdkBannerClConfig != _existingIkSdkBannerClConfig) {
            return RoomOpenHelper.ValidationResult(false, "ik_sdk_banner_cl_config(com.dortalor.android.sdk.data.dto.sdk.data.IKSdkBannerCollapseDto).\n Expected:\n${_infoIkSdkBannerClConfig}\n Found:\n${_existingIkSdkBannerClConfig}")
        }

        // The native_fs table uses the five-column ad-format layout.
        val _columnsIkSdkNativeFsConfig = HashMap<String, TableInfo.Column>(5)
        _columnsIkSdkNativeFsConfig["idAuto"] = TableInfo.Column("idAuto", "INTEGER", true, 1, null, 1)
        _columnsIkSdkNativeFsConfig["loadMode"] = TableInfo.Column("loadMode", "TEXT", false, 0, null, 1)
        _columnsIkSdkNativeFsConfig["maxQueue"] = TableInfo.Column("maxQueue", "INTEGER", false, 0, null, 1)
        _columnsIkSdkNativeFsConfig["label"] = TableInfo.Column("label", "TEXT", false, 0, null, 1)
        _columnsIkSdkNativeFsConfig["adapters"] = TableInfo.Column("adapters", "TEXT", false, 0, null, 1)

        val _foreignKeysIkSdkNativeFsConfig = HashSet<Nothing>(0)
        val _indicesIkSdkNativeFsConfig = HashSet<Nothing>(0)

        val _infoIkSdkNativeFsConfig = TableInfo(
            "ik_sdk_native_fs_config",
            _columnsIkSdkNativeFsConfig,
            _foreignKeysIkSdkNativeFsConfig,
            _indicesIkSdkNativeFsConfig
        )

        val _existingIkSdkNativeFsConfig = TableInfo.read(db, "ik_sdk_native_fs_config")
        if (_infoIkSdkNativeFsConfig != _existingIkSdkNativeFsConfig) {
            return RoomOpenHelper.ValidationResult(false, "ik_sdk_native_fs_config(com.dortalor.android.sdk.data.dto.sdk.data.IKSdkNativeFullScreenDto).\n Expected:\n${_infoIkSdkNativeFsConfig}\n Found:\n${_existingIkSdkNativeFsConfig}")
        }

        // audio_icon is the last table checked. It also uses the five-column ad-format layout.
        val _columnsIkSdkAudioIcon = HashMap<String, TableInfo.Column>(5)
        _columnsIkSdkAudioIcon["idAuto"] = TableInfo.Column("idAuto", "INTEGER", true, 1, null, 1)
        _columnsIkSdkAudioIcon["loadMode"] = TableInfo.Column("loadMode", "TEXT", false, 0, null, 1)
        _columnsIkSdkAudioIcon["maxQueue"] = TableInfo.Column("maxQueue", "INTEGER", false, 0, null, 1)
        _columnsIkSdkAudioIcon["label"] = TableInfo.Column("label", "TEXT", false, 0, null, 1)
        _columnsIkSdkAudioIcon["adapters"] = TableInfo.Column("adapters", "TEXT", false, 0, null, 1)

        val _foreignKeysIkSdkAudioIcon = HashSet<Nothing>(0)
        val _indicesIkSdkAudioIcon = HashSet<Nothing>(0)

        val _infoIkSdkAudioIcon = TableInfo(
            "ik_sdk_audio_icon",
            _columnsIkSdkAudioIcon,
            _foreignKeysIkSdkAudioIcon,
            _indicesIkSdkAudioIcon
        )

        // If this final comparison fails, the earlier nineteen tables have all matched.
        val _existingIkSdkAudioIcon = TableInfo.read(db, "ik_sdk_audio_icon")
        if (_infoIkSdkAudioIcon != _existingIkSdkAudioIcon) {
            return RoomOpenHelper.ValidationResult(false, "ik_sdk_audio_icon(com.dortalor.android.sdk.data.dto.sdk.data.IKSdkAudioIconDto).\n Expected:\n${_infoIkSdkAudioIcon}\n Found:\n${_existingIkSdkAudioIcon}")
        }

        // This line is reached only when all twenty tables match. No message is needed, so null is
        // passed.
        return RoomOpenHelper.ValidationResult(true, null)
    }
}
