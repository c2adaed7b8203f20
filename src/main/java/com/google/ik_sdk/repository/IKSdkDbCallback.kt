package com.google.ik_sdk.repository

import androidx.room.d0_2
import androidx.room.i0_2
import androidx.room.j0_2
import com.bumptech.glide.d_2
import com.dortalor.android.sdk.data.db.IKSdkRoomDB_Impl
import l6.a_2
import l6.e_2
import o6.b_2
import java.util.Objects

/**
 * Callback that creates, drops, opens and checks the tables of this database. It must stay in step
 * with the entities of IKSdkRoomDB_Impl. The constant 350 passed to the superclass is part of that
 * contract.
 */
class IKSdkDbCallback(@JvmField val database: IKSdkRoomDB_Impl) : i0_2(350) {
    /**
     * Drops every table listed in createAllTables. A table added there without a matching DROP
     * here would survive a destructive reset with its old layout.
     */
    override fun dropAllTables(db: b_2) {
        // Every statement uses IF EXISTS, so dropping on a partly created database does not throw.
        app.profile.settings.F("DROP TABLE IF EXISTS `ik_sdk_user_billing_config`")
        app.profile.settings.F("DROP TABLE IF EXISTS `ik_sdk_data_o_lc`")
        app.profile.settings.F("DROP TABLE IF EXISTS `ik_prod_first_config`")
        app.profile.settings.F("DROP TABLE IF EXISTS `ik_sdk_open_config`")
        app.profile.settings.F("DROP TABLE IF EXISTS `ik_sdk_banner_config`")
        app.profile.settings.F("DROP TABLE IF EXISTS `ik_sdk_native_config`")
        app.profile.settings.F("DROP TABLE IF EXISTS `ik_sdk_backup_config`")
        app.profile.settings.F("DROP TABLE IF EXISTS `ik_sdk_reward_config`")
        app.profile.settings.F("DROP TABLE IF EXISTS `ik_sdk_inter_config`")
        app.profile.settings.F("DROP TABLE IF EXISTS `ik_prod_open_config`")
        app.profile.settings.F("DROP TABLE IF EXISTS `ik_prod_widget_config`")
        app.profile.settings.F("DROP TABLE IF EXISTS `ik_prod_inter_config`")
        app.profile.settings.F("DROP TABLE IF EXISTS `ik_prod_reward_config`")
        app.profile.settings.F("DROP TABLE IF EXISTS `ik_sdk_gk`")
        app.profile.settings.F("DROP TABLE IF EXISTS `ik_sdk_custom_ncl_config`")
        app.profile.settings.F("DROP TABLE IF EXISTS `ik_sdk_mrec_config`")
        app.profile.settings.F("DROP TABLE IF EXISTS `ik_sdk_banner_inline_config`")
        app.profile.settings.F("DROP TABLE IF EXISTS `ik_sdk_banner_cl_config`")
        app.profile.settings.F("DROP TABLE IF EXISTS `ik_sdk_native_fs_config`")
        app.profile.settings.F("DROP TABLE IF EXISTS `ik_sdk_audio_icon`")
        // Drop callbacks run only after all tables are gone. A null list means none were
        // registered.
        val callbacks = IKSdkRoomDB_Impl.getDropCallbacks(database)
        if (callbacks != null) {
            for (callback in callbacks) {
                // The destructive-migration hook does no work; each callback only has to be non-null.
                Objects.requireNonNull(callback)
            }
        }
    }

    /**
     * Creates every table and records the schema identity hash. IF NOT EXISTS makes a second run
     * against an existing file a no-op per table. It does not change a table whose layout has
     * drifted; onValidateSchema catches that.
     */
    override fun createAllTables(db: b_2) {
        // orderId is a TEXT primary key, so inserting a row with an existing orderId conflicts
        // instead of adding a second row.
        app.profile.settings.F("CREATE TABLE IF NOT EXISTS `ik_sdk_user_billing_config` (`orderId` TEXT NOT NULL, `endDate` TEXT NOT NULL, PRIMARY KEY(`orderId`))")
        // validDate is NOT NULL, unlike the other payload columns of this table. Inserting a row
        // without it fails.
        app.profile.settings.F("CREATE TABLE IF NOT EXISTS `ik_sdk_data_o_lc` (`idAuto` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `validDate` TEXT NOT NULL, `loadMode` TEXT, `maxQueue` INTEGER, `label` TEXT, `adapters` TEXT)")
        // All columns except idAuto are nullable, so a missing flag or timeout is stored as NULL
        // rather than a default.
        app.profile.settings.F("CREATE TABLE IF NOT EXISTS `ik_prod_first_config` (`idAuto` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `adFormat` TEXT, `adNetwork` TEXT, `backupAdFormat` TEXT, `backupAdEnable` INTEGER, `timeOut` INTEGER, `timeExtend` INTEGER, `timeReload` INTEGER, `timeOutSoon` INTEGER, `timeOutWaitLoading` INTEGER, `enableTimeOutWaitLoading` INTEGER, `disableAd` INTEGER, `disableDataLocal` INTEGER, `enableBid` INTEGER)")
        app.profile.settings.F("CREATE TABLE IF NOT EXISTS `ik_sdk_open_config` (`idAuto` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `loadMode` TEXT, `maxQueue` INTEGER, `label` TEXT, `adapters` TEXT)")
        app.profile.settings.F("CREATE TABLE IF NOT EXISTS `ik_sdk_banner_config` (`idAuto` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `loadMode` TEXT, `maxQueue` INTEGER, `label` TEXT, `adapters` TEXT)")
        app.profile.settings.F("CREATE TABLE IF NOT EXISTS `ik_sdk_native_config` (`idAuto` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `loadMode` TEXT, `maxQueue` INTEGER, `label` TEXT, `adapters` TEXT)")
        // Here and in ik_sdk_gk, idAuto lacks NOT NULL, unlike the other tables. onValidateSchema
        // expects exactly this, so adding NOT NULL to one side only makes validation fail.
        app.profile.settings.F("CREATE TABLE IF NOT EXISTS `ik_sdk_backup_config` (`idAuto` INTEGER PRIMARY KEY AUTOINCREMENT, `inter` TEXT, `banner` TEXT, `nativeAd` TEXT, `open` TEXT, `reward` TEXT, `bannerInline` TEXT, `mrec` TEXT, `bannerCollapse` TEXT, `nativeFull` TEXT)")
        app.profile.settings.F("CREATE TABLE IF NOT EXISTS `ik_sdk_reward_config` (`idAuto` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `loadMode` TEXT, `maxQueue` INTEGER, `label` TEXT, `adapters` TEXT)")
        app.profile.settings.F("CREATE TABLE IF NOT EXISTS `ik_sdk_inter_config` (`idAuto` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `loadMode` TEXT, `maxQueue` INTEGER, `label` TEXT, `adapters` TEXT)")
        app.profile.settings.F("CREATE TABLE IF NOT EXISTS `ik_prod_open_config` (`idAuto` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `label` TEXT, `data` TEXT)")
        app.profile.settings.F("CREATE TABLE IF NOT EXISTS `ik_prod_widget_config` (`idAuto` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `label` TEXT, `data` TEXT)")
        app.profile.settings.F("CREATE TABLE IF NOT EXISTS `ik_prod_inter_config` (`idAuto` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `label` TEXT, `data` TEXT)")
        app.profile.settings.F("CREATE TABLE IF NOT EXISTS `ik_prod_reward_config` (`idAuto` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `label` TEXT, `data` TEXT)")
        app.profile.settings.F("CREATE TABLE IF NOT EXISTS `ik_sdk_gk` (`idAuto` INTEGER PRIMARY KEY AUTOINCREMENT, `inter` TEXT, `banner` TEXT, `nativeAd` TEXT, `open` TEXT, `reward` TEXT)")
        app.profile.settings.F("CREATE TABLE IF NOT EXISTS `ik_sdk_custom_ncl_config` (`idAuto` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `label` TEXT, `data` TEXT)")
        app.profile.settings.F("CREATE TABLE IF NOT EXISTS `ik_sdk_mrec_config` (`idAuto` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `loadMode` TEXT, `maxQueue` INTEGER, `label` TEXT, `adapters` TEXT)")
        app.profile.settings.F("CREATE TABLE IF NOT EXISTS `ik_sdk_banner_inline_config` (`idAuto` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `loadMode` TEXT, `maxQueue` INTEGER, `label` TEXT, `adapters` TEXT)")
        app.profile.settings.F("CREATE TABLE IF NOT EXISTS `ik_sdk_banner_cl_config` (`idAuto` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `loadMode` TEXT, `maxQueue` INTEGER, `label` TEXT, `adapters` TEXT)")
        app.profile.settings.F("CREATE TABLE IF NOT EXISTS `ik_sdk_native_fs_config` (`idAuto` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `loadMode` TEXT, `maxQueue` INTEGER, `label` TEXT, `adapters` TEXT)")
        app.profile.settings.F("CREATE TABLE IF NOT EXISTS `ik_sdk_audio_icon` (`idAuto` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `loadMode` TEXT, `maxQueue` INTEGER, `label` TEXT, `adapters` TEXT)")
        // The master table holds a single row with id 42. INSERT OR REPLACE overwrites it rather
        // than adding rows.
        app.profile.settings.F("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // This hash must equal the one the database checks when it opens. Changing any CREATE
        // statement or validation entry without updating it leads to an identity mismatch on open.
        app.profile.settings.F("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '7fde28d4b89d94ff7b8b51f8ba7b4f8a')")
    }

    /**
     * Runs after the tables are first created. It only checks that each registered creation
     * callback is non-null.
     */
    override fun onCreate(db: b_2) {
        val callbacks = IKSdkRoomDB_Impl.getCreateCallbacks(database)
        if (callbacks != null) {
            for (callback in callbacks) {
                // The creation hook does no work; each callback only has to be non-null.
                Objects.requireNonNull(callback)
            }
        }
    }

    /**
     * The opened handle is stored and invalidation tracking is set up before the open callbacks
     * run. Callbacks that query the database or observe tables therefore see a ready instance.
     */
    override fun onOpen(db: b_2) {
        IKSdkRoomDB_Impl.setOpenedDatabase(database, db)
        // Must follow setOpenedDatabase. Tracking set up on a database not yet marked open could
        // miss changes made by the callbacks below.
        database.internalInitInvalidationTracker(db)
        val callbacks = IKSdkRoomDB_Impl.getOpenCallbacks(database)
        if (callbacks != null) {
            for (callback in callbacks) {
                // Callbacks run in registration order on the same handle. An exception from one
                // stops the rest and propagates out of open.
                callback.a(db)
            }
        }
    }

    /**
     * Nothing is needed after migrations; validation runs separately.
     */
    override fun onPostMigrate(db: b_2) {}

    override fun onPreMigrate(db: b_2) {
        // Room's cleanup step before running migrations.
        d_2.v0(db)
    }

    /**
     * Compares every table's expected layout with what the file actually holds. It returns on the
     * first mismatch, so only one table is reported per failure.
     */
    override fun onValidateSchema(db: b_2): j0_2 {
        // The map capacity equals the column count of the table (2 here).
        val _columnsIkSdkUserBillingConfig = HashMap<String, a_2>(2)
        // The first argument is 1 only for the column declared PRIMARY KEY in createAllTables, and
        // 0 otherwise. The boolean matches that column's NOT NULL in the DDL.
        _columnsIkSdkUserBillingConfig["orderId"] = a_2(1, "orderId", "TEXT", null, true, 1)
        _columnsIkSdkUserBillingConfig["endDate"] = a_2(0, "endDate", "TEXT", null, true, 1)

        // No table declares foreign keys or indices, so both sets are empty. Adding an index to a
        // CREATE statement without listing it here fails validation.
        val _foreignKeysIkSdkUserBillingConfig = HashSet<Nothing>(0)
        val _indicesIkSdkUserBillingConfig = HashSet<Nothing>(0)

        val _infoIkSdkUserBillingConfig = e_2(
            "ik_sdk_user_billing_config",
            _columnsIkSdkUserBillingConfig,
            _foreignKeysIkSdkUserBillingConfig,
            _indicesIkSdkUserBillingConfig
        )

        // Reads the live layout of the table from the database for comparison.
        val _existingIkSdkUserBillingConfig = e_2.a(db, "ik_sdk_user_billing_config")
        // Equality covers name, columns, foreign keys and indices. Any difference, such as a
        // nullability change, fails here.
        if (_infoIkSdkUserBillingConfig != _existingIkSdkUserBillingConfig) {
            // The message names the table and its entity class and prints both layouts, so a
            // mismatch can be diagnosed from the log alone.
            return j0_2(false, "ik_sdk_user_billing_config(com.dortalor.android.sdk.data.dto.sdk.data.UserBillingDetail).\n Expected:\n${_infoIkSdkUserBillingConfig}\n Found:\n${_existingIkSdkUserBillingConfig}")
        }

        val _columnsIkSdkDataOLc = HashMap<String, a_2>(6)
        _columnsIkSdkDataOLc["idAuto"] = a_2(1, "idAuto", "INTEGER", null, true, 1)
        // Marked non-null to match validDate NOT NULL in the DDL.
        _columnsIkSdkDataOLc["validDate"] = a_2(0, "validDate", "TEXT", null, true, 1)
        _columnsIkSdkDataOLc["loadMode"] = a_2(0, "loadMode", "TEXT", null, false, 1)
        _columnsIkSdkDataOLc["maxQueue"] = a_2(0, "maxQueue", "INTEGER", null, false, 1)
        _columnsIkSdkDataOLc["label"] = a_2(0, "label", "TEXT", null, false, 1)
        _columnsIkSdkDataOLc["adapters"] = a_2(0, "adapters", "TEXT", null, false, 1)

        val _foreignKeysIkSdkDataOLc = HashSet<Nothing>(0)
        val _indicesIkSdkDataOLc = HashSet<Nothing>(0)

        val _infoIkSdkDataOLc = e_2(
            "ik_sdk_data_o_lc",
            _columnsIkSdkDataOLc,
            _foreignKeysIkSdkDataOLc,
            _indicesIkSdkDataOLc
        )

        val _existingIkSdkDataOLc = e_2.a(db, "ik_sdk_data_o_lc")
        if (_infoIkSdkDataOLc != _existingIkSdkDataOLc) {
            return j0_2(false, "ik_sdk_data_o_lc(com.dortalor.android.sdk.data.dto.sdk.data.IKSdkDataOpLocalDto).\n Expected:\n${_infoIkSdkDataOLc}\n Found:\n${_existingIkSdkDataOLc}")
        }

        val _columnsIkProdFirstConfig = HashMap<String, a_2>(14)
        _columnsIkProdFirstConfig["idAuto"] = a_2(1, "idAuto", "INTEGER", null, true, 1)
        _columnsIkProdFirstConfig["adFormat"] = a_2(0, "adFormat", "TEXT", null, false, 1)
        _columnsIkProdFirstConfig["adNetwork"] = a_2(0, "adNetwork", "TEXT", null, false, 1)
        _columnsIkProdFirstConfig["backupAdFormat"] = a_2(0, "backupAdFormat", "TEXT", null, false, 1)
        _columnsIkProdFirstConfig["backupAdEnable"] = a_2(0, "backupAdEnable", "INTEGER", null, false, 1)
        _columnsIkProdFirstConfig["timeOut"] = a_2(0, "timeOut", "INTEGER", null, false, 1)
        _columnsIkProdFirstConfig["timeExtend"] = a_2(0, "timeExtend", "INTEGER", null, false, 1)
        _columnsIkProdFirstConfig["timeReload"] = a_2(0, "timeReload", "INTEGER", null, false, 1)
        _columnsIkProdFirstConfig["timeOutSoon"] = a_2(0, "timeOutSoon", "INTEGER", null, false, 1)
        _columnsIkProdFirstConfig["timeOutWaitLoading"] = a_2(0, "timeOutWaitLoading", "INTEGER", null, false, 1)
        _columnsIkProdFirstConfig["enableTimeOutWaitLoading"] = a_2(0, "enableTimeOutWaitLoading", "INTEGER", null, false, 1)
        _columnsIkProdFirstConfig["disableAd"] = a_2(0, "disableAd", "INTEGER", null, false, 1)
        _columnsIkProdFirstConfig["disableDataLocal"] = a_2(0, "disableDataLocal", "INTEGER", null, false, 1)
        _columnsIkProdFirstConfig["enableBid"] = a_2(0, "enableBid", "INTEGER", null, false, 1)

        val _foreignKeysIkProdFirstConfig = HashSet<Nothing>(0)
        val _indicesIkProdFirstConfig = HashSet<Nothing>(0)

        val _infoIkProdFirstConfig = e_2(
            "ik_prod_first_config",
            _columnsIkProdFirstConfig,
            _foreignKeysIkProdFirstConfig,
            _indicesIkProdFirstConfig
        )

        val _existingIkProdFirstConfig = e_2.a(db, "ik_prod_first_config")
        if (_infoIkProdFirstConfig != _existingIkProdFirstConfig) {
            return j0_2(false, "ik_prod_first_config(com.dortalor.android.sdk.data.dto.sdk.data.IKSdkFirstAdDto).\n Expected:\n${_infoIkProdFirstConfig}\n Found:\n${_existingIkProdFirstConfig}")
        }

        val _columnsIkSdkOpenConfig = HashMap<String, a_2>(5)
        _columnsIkSdkOpenConfig["idAuto"] = a_2(1, "idAuto", "INTEGER", null, true, 1)
        _columnsIkSdkOpenConfig["loadMode"] = a_2(0, "loadMode", "TEXT", null, false, 1)
        _columnsIkSdkOpenConfig["maxQueue"] = a_2(0, "maxQueue", "INTEGER", null, false, 1)
        _columnsIkSdkOpenConfig["label"] = a_2(0, "label", "TEXT", null, false, 1)
        _columnsIkSdkOpenConfig["adapters"] = a_2(0, "adapters", "TEXT", null, false, 1)

        val _foreignKeysIkSdkOpenConfig = HashSet<Nothing>(0)
        val _indicesIkSdkOpenConfig = HashSet<Nothing>(0)

        val _infoIkSdkOpenConfig = e_2(
            "ik_sdk_open_config",
            _columnsIkSdkOpenConfig,
            _foreignKeysIkSdkOpenConfig,
            _indicesIkSdkOpenConfig
        )

        val _existingIkSdkOpenConfig = e_2.a(db, "ik_sdk_open_config")
        if (_infoIkSdkOpenConfig != _existingIkSdkOpenConfig) {
            return j0_2(false, "ik_sdk_open_config(com.dortalor.android.sdk.data.dto.sdk.data.IKSdkOpenDto).\n Expected:\n${_infoIkSdkOpenConfig}\n Found:\n${_existingIkSdkOpenConfig}")
        }

        val _columnsIkSdkBannerConfig = HashMap<String, a_2>(5)
        _columnsIkSdkBannerConfig["idAuto"] = a_2(1, "idAuto", "INTEGER", null, true, 1)
        _columnsIkSdkBannerConfig["loadMode"] = a_2(0, "loadMode", "TEXT", null, false, 1)
        _columnsIkSdkBannerConfig["maxQueue"] = a_2(0, "maxQueue", "INTEGER", null, false, 1)
        _columnsIkSdkBannerConfig["label"] = a_2(0, "label", "TEXT", null, false, 1)
        _columnsIkSdkBannerConfig["adapters"] = a_2(0, "adapters", "TEXT", null, false, 1)

        val _foreignKeysIkSdkBannerConfig = HashSet<Nothing>(0)
        val _indicesIkSdkBannerConfig = HashSet<Nothing>(0)

        val _infoIkSdkBannerConfig = e_2(
            "ik_sdk_banner_config",
            _columnsIkSdkBannerConfig,
            _foreignKeysIkSdkBannerConfig,
            _indicesIkSdkBannerConfig
        )

        val _existingIkSdkBannerConfig = e_2.a(db, "ik_sdk_banner_config")
        if (_infoIkSdkBannerConfig != _existingIkSdkBannerConfig) {
            return j0_2(false, "ik_sdk_banner_config(com.dortalor.android.sdk.data.dto.sdk.data.IKSdkBannerDto).\n Expected:\n${_infoIkSdkBannerConfig}\n Found:\n${_existingIkSdkBannerConfig}")
        }

        val _columnsIkSdkNativeConfig = HashMap<String, a_2>(5)
        _columnsIkSdkNativeConfig["idAuto"] = a_2(1, "idAuto", "INTEGER", null, true, 1)
        _columnsIkSdkNativeConfig["loadMode"] = a_2(0, "loadMode", "TEXT", null, false, 1)
        _columnsIkSdkNativeConfig["maxQueue"] = a_2(0, "maxQueue", "INTEGER", null, false, 1)
        _columnsIkSdkNativeConfig["label"] = a_2(0, "label", "TEXT", null, false, 1)
        _columnsIkSdkNativeConfig["adapters"] = a_2(0, "adapters", "TEXT", null, false, 1)

        val _foreignKeysIkSdkNativeConfig = HashSet<Nothing>(0)
        val _indicesIkSdkNativeConfig = HashSet<Nothing>(0)

        val _infoIkSdkNativeConfig = e_2(
            "ik_sdk_native_config",
            _columnsIkSdkNativeConfig,
            _foreignKeysIkSdkNativeConfig,
            _indicesIkSdkNativeConfig
        )

        val _existingIkSdkNativeConfig = e_2.a(db, "ik_sdk_native_config")
        if (_infoIkSdkNativeConfig != _existingIkSdkNativeConfig) {
            return j0_2(false, "ik_sdk_native_config(com.dortalor.android.sdk.data.dto.sdk.data.IKSdkNativeDto).\n Expected:\n${_infoIkSdkNativeConfig}\n Found:\n${_existingIkSdkNativeConfig}")
        }

        val _columnsIkSdkBackupConfig = HashMap<String, a_2>(10)
        // Nullable primary key, matching the DDL of ik_sdk_backup_config without NOT NULL.
        _columnsIkSdkBackupConfig["idAuto"] = a_2(1, "idAuto", "INTEGER", null, false, 1)
        _columnsIkSdkBackupConfig["inter"] = a_2(0, "inter", "TEXT", null, false, 1)
        _columnsIkSdkBackupConfig["banner"] = a_2(0, "banner", "TEXT", null, false, 1)
        _columnsIkSdkBackupConfig["nativeAd"] = a_2(0, "nativeAd", "TEXT", null, false, 1)
        _columnsIkSdkBackupConfig["open"] = a_2(0, "open", "TEXT", null, false, 1)
        _columnsIkSdkBackupConfig["reward"] = a_2(0, "reward", "TEXT", null, false, 1)
        _columnsIkSdkBackupConfig["bannerInline"] = a_2(0, "bannerInline", "TEXT", null, false, 1)
        _columnsIkSdkBackupConfig["mrec"] = a_2(0, "mrec", "TEXT", null, false, 1)
        _columnsIkSdkBackupConfig["bannerCollapse"] = a_2(0, "bannerCollapse", "TEXT", null, false, 1)
        _columnsIkSdkBackupConfig["nativeFull"] = a_2(0, "nativeFull", "TEXT", null, false, 1)

        val _foreignKeysIkSdkBackupConfig = HashSet<Nothing>(0)
        val _indicesIkSdkBackupConfig = HashSet<Nothing>(0)

        val _infoIkSdkBackupConfig = e_2(
            "ik_sdk_backup_config",
            _columnsIkSdkBackupConfig,
            _foreignKeysIkSdkBackupConfig,
            _indicesIkSdkBackupConfig
        )

        val _existingIkSdkBackupConfig = e_2.a(db, "ik_sdk_backup_config")
        if (_infoIkSdkBackupConfig != _existingIkSdkBackupConfig) {
            return j0_2(false, "ik_sdk_backup_config(com.dortalor.android.sdk.data.dto.sdk.data.IKSdkBackupAdDto).\n Expected:\n${_infoIkSdkBackupConfig}\n Found:\n${_existingIkSdkBackupConfig}")
        }

        val _columnsIkSdkRewardConfig = HashMap<String, a_2>(5)
        _columnsIkSdkRewardConfig["idAuto"] = a_2(1, "idAuto", "INTEGER", null, true, 1)
        _columnsIkSdkRewardConfig["loadMode"] = a_2(0, "loadMode", "TEXT", null, false, 1)
        _columnsIkSdkRewardConfig["maxQueue"] = a_2(0, "maxQueue", "INTEGER", null, false, 1)
        _columnsIkSdkRewardConfig["label"] = a_2(0, "label", "TEXT", null, false, 1)
        _columnsIkSdkRewardConfig["adapters"] = a_2(0, "adapters", "TEXT", null, false, 1)

        val _foreignKeysIkSdkRewardConfig = HashSet<Nothing>(0)
        val _indicesIkSdkRewardConfig = HashSet<Nothing>(0)

        val _infoIkSdkRewardConfig = e_2(
            "ik_sdk_reward_config",
            _columnsIkSdkRewardConfig,
            _foreignKeysIkSdkRewardConfig,
            _indicesIkSdkRewardConfig
        )

        val _existingIkSdkRewardConfig = e_2.a(db, "ik_sdk_reward_config")
        if (_infoIkSdkRewardConfig != _existingIkSdkRewardConfig) {
            return j0_2(false, "ik_sdk_reward_config(com.dortalor.android.sdk.data.dto.sdk.data.IKSdkRewardDto).\n Expected:\n${_infoIkSdkRewardConfig}\n Found:\n${_existingIkSdkRewardConfig}")
        }

        val _columnsIkSdkInterConfig = HashMap<String, a_2>(5)
        _columnsIkSdkInterConfig["idAuto"] = a_2(1, "idAuto", "INTEGER", null, true, 1)
        _columnsIkSdkInterConfig["loadMode"] = a_2(0, "loadMode", "TEXT", null, false, 1)
        _columnsIkSdkInterConfig["maxQueue"] = a_2(0, "maxQueue", "INTEGER", null, false, 1)
        _columnsIkSdkInterConfig["label"] = a_2(0, "label", "TEXT", null, false, 1)
        _columnsIkSdkInterConfig["adapters"] = a_2(0, "adapters", "TEXT", null, false, 1)

        val _foreignKeysIkSdkInterConfig = HashSet<Nothing>(0)
        val _indicesIkSdkInterConfig = HashSet<Nothing>(0)

        val _infoIkSdkInterConfig = e_2(
            "ik_sdk_inter_config",
            _columnsIkSdkInterConfig,
            _foreignKeysIkSdkInterConfig,
            _indicesIkSdkInterConfig
        )

        val _existingIkSdkInterConfig = e_2.a(db, "ik_sdk_inter_config")
        if (_infoIkSdkInterConfig != _existingIkSdkInterConfig) {
            return j0_2(false, "ik_sdk_inter_config(com.dortalor.android.sdk.data.dto.sdk.data.IKSdkInterDto).\n Expected:\n${_infoIkSdkInterConfig}\n Found:\n${_existingIkSdkInterConfig}")
        }

        val _columnsIkProdOpenConfig = HashMap<String, a_2>(3)
        _columnsIkProdOpenConfig["idAuto"] = a_2(1, "idAuto", "INTEGER", null, true, 1)
        _columnsIkProdOpenConfig["label"] = a_2(0, "label", "TEXT", null, false, 1)
        _columnsIkProdOpenConfig["data"] = a_2(0, "data", "TEXT", null, false, 1)

        val _foreignKeysIkProdOpenConfig = HashSet<Nothing>(0)
        val _indicesIkProdOpenConfig = HashSet<Nothing>(0)

        val _infoIkProdOpenConfig = e_2(
            "ik_prod_open_config",
            _columnsIkProdOpenConfig,
            _foreignKeysIkProdOpenConfig,
            _indicesIkProdOpenConfig
        )

        val _existingIkProdOpenConfig = e_2.a(db, "ik_prod_open_config")
        if (_infoIkProdOpenConfig != _existingIkProdOpenConfig) {
            return j0_2(false, "ik_prod_open_config(com.dortalor.android.sdk.data.dto.sdk.data.IKSdkProdOpenDto).\n Expected:\n${_infoIkProdOpenConfig}\n Found:\n${_existingIkProdOpenConfig}")
        }

        val _columnsIkProdWidgetConfig = HashMap<String, a_2>(3)
        _columnsIkProdWidgetConfig["idAuto"] = a_2(1, "idAuto", "INTEGER", null, true, 1)
        _columnsIkProdWidgetConfig["label"] = a_2(0, "label", "TEXT", null, false, 1)
        _columnsIkProdWidgetConfig["data"] = a_2(0, "data", "TEXT", null, false, 1)

        val _foreignKeysIkProdWidgetConfig = HashSet<Nothing>(0)
        val _indicesIkProdWidgetConfig = HashSet<Nothing>(0)

        val _infoIkProdWidgetConfig = e_2(
            "ik_prod_widget_config",
            _columnsIkProdWidgetConfig,
            _foreignKeysIkProdWidgetConfig,
            _indicesIkProdWidgetConfig
        )

        val _existingIkProdWidgetConfig = e_2.a(db, "ik_prod_widget_config")
        if (_infoIkProdWidgetConfig != _existingIkProdWidgetConfig) {
            return j0_2(false, "ik_prod_widget_config(com.dortalor.android.sdk.data.dto.sdk.data.IKSdkProdWidgetDto).\n Expected:\n${_infoIkProdWidgetConfig}\n Found:\n${_existingIkProdWidgetConfig}")
        }

        val _columnsIkProdInterConfig = HashMap<String, a_2>(3)
        _columnsIkProdInterConfig["idAuto"] = a_2(1, "idAuto", "INTEGER", null, true, 1)
        _columnsIkProdInterConfig["label"] = a_2(0, "label", "TEXT", null, false, 1)
        _columnsIkProdInterConfig["data"] = a_2(0, "data", "TEXT", null, false, 1)

        val _foreignKeysIkProdInterConfig = HashSet<Nothing>(0)
        val _indicesIkProdInterConfig = HashSet<Nothing>(0)

        val _infoIkProdInterConfig = e_2(
            "ik_prod_inter_config",
            _columnsIkProdInterConfig,
            _foreignKeysIkProdInterConfig,
            _indicesIkProdInterConfig
        )

        val _existingIkProdInterConfig = e_2.a(db, "ik_prod_inter_config")
        if (_infoIkProdInterConfig != _existingIkProdInterConfig) {
            return j0_2(false, "ik_prod_inter_config(com.dortalor.android.sdk.data.dto.sdk.data.IKSdkProdInterDto).\n Expected:\n${_infoIkProdInterConfig}\n Found:\n${_existingIkProdInterConfig}")
        }

        val _columnsIkProdRewardConfig = HashMap<String, a_2>(3)
        _columnsIkProdRewardConfig["idAuto"] = a_2(1, "idAuto", "INTEGER", null, true, 1)
        _columnsIkProdRewardConfig["label"] = a_2(0, "label", "TEXT", null, false, 1)
        _columnsIkProdRewardConfig["data"] = a_2(0, "data", "TEXT", null, false, 1)

        val _foreignKeysIkProdRewardConfig = HashSet<Nothing>(0)
        val _indicesIkProdRewardConfig = HashSet<Nothing>(0)

        val _infoIkProdRewardConfig = e_2(
            "ik_prod_reward_config",
            _columnsIkProdRewardConfig,
            _foreignKeysIkProdRewardConfig,
            _indicesIkProdRewardConfig
        )

        val _existingIkProdRewardConfig = e_2.a(db, "ik_prod_reward_config")
        if (_infoIkProdRewardConfig != _existingIkProdRewardConfig) {
            return j0_2(false, "ik_prod_reward_config(com.dortalor.android.sdk.data.dto.sdk.data.IKSdkProdRewardDto).\n Expected:\n${_infoIkProdRewardConfig}\n Found:\n${_existingIkProdRewardConfig}")
        }

        val _columnsIkSdkGk = HashMap<String, a_2>(6)
        // Nullable primary key, matching the ik_sdk_gk DDL. The other tables use a non-null
        // idAuto.
        _columnsIkSdkGk["idAuto"] = a_2(1, "idAuto", "INTEGER", null, false, 1)
        _columnsIkSdkGk["inter"] = a_2(0, "inter", "TEXT", null, false, 1)
        _columnsIkSdkGk["banner"] = a_2(0, "banner", "TEXT", null, false, 1)
        _columnsIkSdkGk["nativeAd"] = a_2(0, "nativeAd", "TEXT", null, false, 1)
        _columnsIkSdkGk["open"] = a_2(0, "open", "TEXT", null, false, 1)
        _columnsIkSdkGk["reward"] = a_2(0, "reward", "TEXT", null, false, 1)

        val _foreignKeysIkSdkGk = HashSet<Nothing>(0)
        val _indicesIkSdkGk = HashSet<Nothing>(0)

        val _infoIkSdkGk = e_2(
            "ik_sdk_gk",
            _columnsIkSdkGk,
            _foreignKeysIkSdkGk,
            _indicesIkSdkGk
        )

        val _existingIkSdkGk = e_2.a(db, "ik_sdk_gk")
        if (_infoIkSdkGk != _existingIkSdkGk) {
            return j0_2(false, "ik_sdk_gk(com.dortalor.android.sdk.data.dto.sdk.IKGkAdDto).\n Expected:\n${_infoIkSdkGk}\n Found:\n${_existingIkSdkGk}")
        }

        val _columnsIkSdkCustomNclConfig = HashMap<String, a_2>(3)
        _columnsIkSdkCustomNclConfig["idAuto"] = a_2(1, "idAuto", "INTEGER", null, true, 1)
        _columnsIkSdkCustomNclConfig["label"] = a_2(0, "label", "TEXT", null, false, 1)
        _columnsIkSdkCustomNclConfig["data"] = a_2(0, "data", "TEXT", null, false, 1)

        val _foreignKeysIkSdkCustomNclConfig = HashSet<Nothing>(0)
        val _indicesIkSdkCustomNclConfig = HashSet<Nothing>(0)

        val _infoIkSdkCustomNclConfig = e_2(
            "ik_sdk_custom_ncl_config",
            _columnsIkSdkCustomNclConfig,
            _foreignKeysIkSdkCustomNclConfig,
            _indicesIkSdkCustomNclConfig
        )

        val _existingIkSdkCustomNclConfig = e_2.a(db, "ik_sdk_custom_ncl_config")
        if (_infoIkSdkCustomNclConfig != _existingIkSdkCustomNclConfig) {
            return j0_2(false, "ik_sdk_custom_ncl_config(com.dortalor.android.sdk.data.dto.sdk.data.IKSdkCustomNCLDto).\n Expected:\n${_infoIkSdkCustomNclConfig}\n Found:\n${_existingIkSdkCustomNclConfig}")
        }

        val _columnsIkSdkMrecConfig = HashMap<String, a_2>(5)
        _columnsIkSdkMrecConfig["idAuto"] = a_2(1, "idAuto", "INTEGER", null, true, 1)
        _columnsIkSdkMrecConfig["loadMode"] = a_2(0, "loadMode", "TEXT", null, false, 1)
        _columnsIkSdkMrecConfig["maxQueue"] = a_2(0, "maxQueue", "INTEGER", null, false, 1)
        _columnsIkSdkMrecConfig["label"] = a_2(0, "label", "TEXT", null, false, 1)
        _columnsIkSdkMrecConfig["adapters"] = a_2(0, "adapters", "TEXT", null, false, 1)

        val _foreignKeysIkSdkMrecConfig = HashSet<Nothing>(0)
        val _indicesIkSdkMrecConfig = HashSet<Nothing>(0)

        val _infoIkSdkMrecConfig = e_2(
            "ik_sdk_mrec_config",
            _columnsIkSdkMrecConfig,
            _foreignKeysIkSdkMrecConfig,
            _indicesIkSdkMrecConfig
        )

        val _existingIkSdkMrecConfig = e_2.a(db, "ik_sdk_mrec_config")
        if (_infoIkSdkMrecConfig != _existingIkSdkMrecConfig) {
            return j0_2(false, "ik_sdk_mrec_config(com.dortalor.android.sdk.data.dto.sdk.data.IKSdkMRECDto).\n Expected:\n${_infoIkSdkMrecConfig}\n Found:\n${_existingIkSdkMrecConfig}")
        }

        val _columnsIkSdkBannerInlineConfig = HashMap<String, a_2>(5)
        _columnsIkSdkBannerInlineConfig["idAuto"] = a_2(1, "idAuto", "INTEGER", null, true, 1)
        _columnsIkSdkBannerInlineConfig["loadMode"] = a_2(0, "loadMode", "TEXT", null, false, 1)
        _columnsIkSdkBannerInlineConfig["maxQueue"] = a_2(0, "maxQueue", "INTEGER", null, false, 1)
        _columnsIkSdkBannerInlineConfig["label"] = a_2(0, "label", "TEXT", null, false, 1)
        _columnsIkSdkBannerInlineConfig["adapters"] = a_2(0, "adapters", "TEXT", null, false, 1)

        val _foreignKeysIkSdkBannerInlineConfig = HashSet<Nothing>(0)
        val _indicesIkSdkBannerInlineConfig = HashSet<Nothing>(0)

        val _infoIkSdkBannerInlineConfig = e_2(
            "ik_sdk_banner_inline_config",
            _columnsIkSdkBannerInlineConfig,
            _foreignKeysIkSdkBannerInlineConfig,
            _indicesIkSdkBannerInlineConfig
        )

        val _existingIkSdkBannerInlineConfig = e_2.a(db, "ik_sdk_banner_inline_config")
        if (_infoIkSdkBannerInlineConfig != _existingIkSdkBannerInlineConfig) {
            return j0_2(false, "ik_sdk_banner_inline_config(com.dortalor.android.sdk.data.dto.sdk.data.IKSdkBannerInlineDto).\n Expected:\n${_infoIkSdkBannerInlineConfig}\n Found:\n${_existingIkSdkBannerInlineConfig}")
        }

        val _columnsIkSdkBannerClConfig = HashMap<String, a_2>(5)
        _columnsIkSdkBannerClConfig["idAuto"] = a_2(1, "idAuto", "INTEGER", null, true, 1)
        _columnsIkSdkBannerClConfig["loadMode"] = a_2(0, "loadMode", "TEXT", null, false, 1)
        _columnsIkSdkBannerClConfig["maxQueue"] = a_2(0, "maxQueue", "INTEGER", null, false, 1)
        _columnsIkSdkBannerClConfig["label"] = a_2(0, "label", "TEXT", null, false, 1)
        _columnsIkSdkBannerClConfig["adapters"] = a_2(0, "adapters", "TEXT", null, false, 1)

        val _foreignKeysIkSdkBannerClConfig = HashSet<Nothing>(0)
        val _indicesIkSdkBannerClConfig = HashSet<Nothing>(0)

        val _infoIkSdkBannerClConfig = e_2(
            "ik_sdk_banner_cl_config",
            _columnsIkSdkBannerClConfig,
            _foreignKeysIkSdkBannerClConfig,
            _indicesIkSdkBannerClConfig
        )

        val _existingIkSdkBannerClConfig = e_2.a(db, "ik_sdk_banner_cl_config")
        if (_infoIkSdkBannerClConfig != _existingIkSdkBannerClConfig) {
            return j0_2(false, "ik_sdk_banner_cl_config(com.dortalor.android.sdk.data.dto.sdk.data.IKSdkBannerCollapseDto).\n Expected:\n${_infoIkSdkBannerClConfig}\n Found:\n${_existingIkSdkBannerClConfig}")
        }

        val _columnsIkSdkNativeFsConfig = HashMap<String, a_2>(5)
        _columnsIkSdkNativeFsConfig["idAuto"] = a_2(1, "idAuto", "INTEGER", null, true, 1)
        _columnsIkSdkNativeFsConfig["loadMode"] = a_2(0, "loadMode", "TEXT", null, false, 1)
        _columnsIkSdkNativeFsConfig["maxQueue"] = a_2(0, "maxQueue", "INTEGER", null, false, 1)
        _columnsIkSdkNativeFsConfig["label"] = a_2(0, "label", "TEXT", null, false, 1)
        _columnsIkSdkNativeFsConfig["adapters"] = a_2(0, "adapters", "TEXT", null, false, 1)

        val _foreignKeysIkSdkNativeFsConfig = HashSet<Nothing>(0)
        val _indicesIkSdkNativeFsConfig = HashSet<Nothing>(0)

        val _infoIkSdkNativeFsConfig = e_2(
            "ik_sdk_native_fs_config",
            _columnsIkSdkNativeFsConfig,
            _foreignKeysIkSdkNativeFsConfig,
            _indicesIkSdkNativeFsConfig
        )

        val _existingIkSdkNativeFsConfig = e_2.a(db, "ik_sdk_native_fs_config")
        if (_infoIkSdkNativeFsConfig != _existingIkSdkNativeFsConfig) {
            return j0_2(false, "ik_sdk_native_fs_config(com.dortalor.android.sdk.data.dto.sdk.data.IKSdkNativeFullScreenDto).\n Expected:\n${_infoIkSdkNativeFsConfig}\n Found:\n${_existingIkSdkNativeFsConfig}")
        }

        // The last table checked. It must also appear in dropAllTables and createAllTables, as
        // every table here does.
        val _columnsIkSdkAudioIcon = HashMap<String, a_2>(5)
        _columnsIkSdkAudioIcon["idAuto"] = a_2(1, "idAuto", "INTEGER", null, true, 1)
        _columnsIkSdkAudioIcon["loadMode"] = a_2(0, "loadMode", "TEXT", null, false, 1)
        _columnsIkSdkAudioIcon["maxQueue"] = a_2(0, "maxQueue", "INTEGER", null, false, 1)
        _columnsIkSdkAudioIcon["label"] = a_2(0, "label", "TEXT", null, false, 1)
        _columnsIkSdkAudioIcon["adapters"] = a_2(0, "adapters", "TEXT", null, false, 1)

        val _foreignKeysIkSdkAudioIcon = HashSet<Nothing>(0)
        val _indicesIkSdkAudioIcon = HashSet<Nothing>(0)

        val _infoIkSdkAudioIcon = e_2(
            "ik_sdk_audio_icon",
            _columnsIkSdkAudioIcon,
            _foreignKeysIkSdkAudioIcon,
            _indicesIkSdkAudioIcon
        )

        val _existingIkSdkAudioIcon = e_2.a(db, "ik_sdk_audio_icon")
        if (_infoIkSdkAudioIcon != _existingIkSdkAudioIcon) {
            return j0_2(false, "ik_sdk_audio_icon(com.dortalor.android.sdk.data.dto.sdk.data.IKSdkAudioIconDto).\n Expected:\n${_infoIkSdkAudioIcon}\n Found:\n${_existingIkSdkAudioIcon}")
        }

        // Reached only when all twenty tables match. A null message means success.
        return j0_2(true, null)
    }
}
