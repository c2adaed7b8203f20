/*
 * Implements the SDK's data-access interface over one Room database, with every statement and
 * every row-to-object mapping written out by hand. Writes go through insertion helpers and deletes
 * through reusable prepared statements, which the constructor builds once and the fields hold.
 * Both kinds of write run inside a transaction on the shared database, so a failing write is
 * rolled back. Reads build a pooled query, map the first row (or every row, for the two list
 * methods) onto DTO objects, and pass stored text columns through the converter fields. Each read
 * closes its cursor and releases its query whether mapping succeeds or throws.
 */
package com.google.ik_sdk.repository;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import androidx.room.util.DBUtil;
import com.dortalor.android.sdk.data.converter.IKAdapterDtoConverter;
import com.dortalor.android.sdk.data.converter.IKSdkCustomNCLConverter;
import com.dortalor.android.sdk.data.converter.IKSdkProdInterDetailDtoConverter;
import com.dortalor.android.sdk.data.converter.IKSdkProdOpenDetailDtoConverter;
import com.dortalor.android.sdk.data.converter.IKSdkProdRewardDetailDtoConverter;
import com.dortalor.android.sdk.data.converter.IKSdkProdWidgetDetailDtoConverter;
import com.dortalor.android.sdk.data.db.IKSdkDbDAO;
import com.dortalor.android.sdk.data.dto.sdk.IKGkAdDto;
import com.dortalor.android.sdk.data.dto.sdk.data.IKAdapterDto;
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkAudioIconDto;
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkBackupAdDto;
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkBannerCollapseDto;
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkBannerDto;
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkBannerInlineDto;
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkCustomNCLDto;
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkDataOpLocalDto;
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkFirstAdDto;
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkInterDto;
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkMRECDto;
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkNativeDto;
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkNativeFullScreenDto;
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkOpenDto;
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkProdInterDto;
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkProdOpenDto;
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkProdRewardDto;
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkProdWidgetDto;
import com.dortalor.android.sdk.data.dto.sdk.data.IKSdkRewardDto;
import com.dortalor.android.sdk.data.dto.sdk.data.UserBillingDetail;

import java.util.ArrayList;
import java.util.List;

import androidx.room.util.CursorUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Holds no mutable state of its own: all fields are final and set once, either in their
 * initializers or in the constructor, so after construction any number of calls may reuse the same
 * helpers, statements and converters.
 */
public final class IkSdkDatabase implements IKSdkDbDAO {
    /**
     * Converter instances shared by the read methods and by the insert helpers that receive this.
     * adapterConverter turns adapter text columns into IKAdapterDto objects (toObject) or lists
     * (toList). Field initializers run before the constructor body, so these already exist when
     * the constructor passes this to the helpers.
     */
    public final IKAdapterDtoConverter adapterConverter = new IKAdapterDtoConverter();
    /**
     * Each prod converter decodes only the data column of its own prod table (open, reward, inter,
     * widget); the matching get method picks it by hand, so a mix-up would not be caught by the
     * compiler because the results are raw List values.
     */
    public final IKSdkProdOpenDetailDtoConverter prodOpenConverter = new IKSdkProdOpenDetailDtoConverter();
    public final IKSdkProdRewardDetailDtoConverter prodRewardConverter = new IKSdkProdRewardDetailDtoConverter();
    public final IKSdkProdInterDetailDtoConverter prodInterConverter = new IKSdkProdInterDetailDtoConverter();
    public final IKSdkProdWidgetDetailDtoConverter prodWidgetConverter = new IKSdkProdWidgetDetailDtoConverter();
    /**
     * Used only by getConfigNCL to decode the data column of ik_sdk_custom_ncl_config.
     */
    public final IKSdkCustomNCLConverter customNclConverter = new IKSdkCustomNCLConverter();
    /**
     * The single database handle that every method goes through for transactions and queries; all
     * helpers below are built from this same instance, so their writes join the transactions
     * opened here.
     */
    public final RoomDatabase __db;
    /**
     * One insertion helper per stored entity type; each insert method below calls exactly one of
     * them inside its own transaction.
     */
    public final UserBillingConfigInsertion __insertAdapterOfUserBillingDetail;
    public final BackupConfigInsertAdapter __insertAdapterOfIKSdkBackupAdDto;
    public final GkAdInsertion __insertAdapterOfIKGkAdDto;
    public final DataOpLocalInsertion __insertAdapterOfIKSdkDataOpLocalDto;
    public final InterConfigInsertion __insertAdapterOfIKSdkInterDto;
    public final OpenConfigInsertion __insertAdapterOfIKSdkOpenDto;
    public final NativeConfigInsertion __insertAdapterOfIKSdkNativeDto;
    public final BannerConfigInsertion __insertAdapterOfIKSdkBannerDto;
    public final RewardConfigInsertion __insertAdapterOfIKSdkRewardDto;
    public final ProdFirstConfigInsertAdapter __insertAdapterOfIKSdkFirstAdDto;
    public final ProdOpenConfigInsertion __insertAdapterOfIKSdkProdOpenDto;
    public final ProdRewardConfigInsertion __insertAdapterOfIKSdkProdRewardDto;
    public final ProdInterConfigInsertion __insertAdapterOfIKSdkProdInterDto;
    public final ProdWidgetConfigInsertion __insertAdapterOfIKSdkProdWidgetDto;
    public final CustomNclConfigInsertion __insertAdapterOfIKSdkCustomNCLDto;
    public final BannerInlineConfigInsertion __insertAdapterOfIKSdkBannerInlineDto;
    public final MrecConfigInsertion __insertAdapterOfIKSdkMRECDto;
    public final BannerCollapseConfigInsertion __insertAdapterOfIKSdkBannerCollapseDto;
    public final NativeFullScreenConfigInsertion __insertAdapterOfIKSdkNativeFullScreenDto;
    public final AudioIconInsertion __insertAdapterOfIKSdkAudioIconDto;
    /**
     * Reusable delete statements, one per delete method; each is borrowed with acquire() and must
     * be handed back with release() after use, which every delete method does in an outer finally
     * block.
     */
    public final BackupConfigDelete __preparedStmtOfDeleteAllOther;
    public final GkDelete __preparedStmtOfDeleteIKGkAdDto;
    public final BillingConfigDeleteQuery __preparedStmtOfDeleteAllUserBilling;
    public final DataOlcDeleteQuery __preparedStmtOfDeleteAllDefaultOpen;
    public final InterConfigDeleteQuery __preparedStmtOfDeleteAllSDKInter;
    public final OpenConfigDeleteQuery __preparedStmtOfDeleteAllSDKOpen;
    public final NativeConfigDeleteQuery __preparedStmtOfDeleteAllSDKNative;
    public final BannerConfigDeleteQuery __preparedStmtOfDeleteAllSDKBanner;
    public final RewardConfigDeleteQuery __preparedStmtOfDeleteAllSDKReward;
    public final ProdFirstConfigDeleteQuery __preparedStmtOfDeleteAllSDKFirstAd;
    public final ProdOpenConfigDeleteQuery __preparedStmtOfDeleteAllSDKConfigOpen;
    public final ProdRewardConfigDeleteQuery __preparedStmtOfDeleteAllSDKConfigReward;
    public final ProdInterConfigDeleteQuery __preparedStmtOfDeleteAllSDKConfigInter;
    public final ProdWidgetConfigDeleteQuery __preparedStmtOfDeleteAllSDKConfigWidget;
    public final CustomNclConfigDeleter __preparedStmtOfDeleteAllSDKConfigNCL;
    public final BannerInlineConfigDeleter __preparedStmtOfDeleteAllSDKBannerInline;
    public final MrecConfigDeleter __preparedStmtOfDeleteAllSDKMREC;
    public final BannerClConfigDeleter __preparedStmtOfDeleteAllSDKBannerCollapse;
    public final NativeFsConfigDeleter __preparedStmtOfDeleteAllSDKNativeFullScreen;
    public final AudioIconDeleter __preparedStmtOfDeleteAllSDKAudioIcon;

    /**
     * Builds every helper eagerly, so construction cost is paid once and no method needs a null
     * check. The field initializers for the converters run before this body, so helpers given this
     * can already reach them.
     */
    public IkSdkDatabase(RoomDatabase database) {
        super();
        // Stored before any helper is created; the helpers are given the same database argument
        // rather than reading this field.
        this.__db = database;
        // Unlike most insertion helpers, this one and the first-ad helper receive only the
        // database, not this, so they cannot reach the converter fields.
        this.__insertAdapterOfUserBillingDetail = new UserBillingConfigInsertion(database);
        // Helpers built with this can reach the converters through this instance.
        this.__insertAdapterOfIKSdkBackupAdDto = new BackupConfigInsertAdapter(this, database);
        this.__insertAdapterOfIKGkAdDto = new GkAdInsertion(this, database);
        this.__insertAdapterOfIKSdkDataOpLocalDto = new DataOpLocalInsertion(this, database);
        this.__insertAdapterOfIKSdkInterDto = new InterConfigInsertion(this, database);
        this.__insertAdapterOfIKSdkOpenDto = new OpenConfigInsertion(this, database);
        this.__insertAdapterOfIKSdkNativeDto = new NativeConfigInsertion(this, database);
        this.__insertAdapterOfIKSdkBannerDto = new BannerConfigInsertion(this, database);
        this.__insertAdapterOfIKSdkRewardDto = new RewardConfigInsertion(this, database);
        // Receives only the database; getSDKFirstAd likewise maps its table without any converter,
        // reading strings, longs and integer flags directly.
        this.__insertAdapterOfIKSdkFirstAdDto = new ProdFirstConfigInsertAdapter(database);
        this.__insertAdapterOfIKSdkProdOpenDto = new ProdOpenConfigInsertion(this, database);
        this.__insertAdapterOfIKSdkProdRewardDto = new ProdRewardConfigInsertion(this, database);
        this.__insertAdapterOfIKSdkProdInterDto = new ProdInterConfigInsertion(this, database);
        this.__insertAdapterOfIKSdkProdWidgetDto = new ProdWidgetConfigInsertion(this, database);
        this.__insertAdapterOfIKSdkCustomNCLDto = new CustomNclConfigInsertion(this, database);
        this.__insertAdapterOfIKSdkBannerInlineDto = new BannerInlineConfigInsertion(this, database);
        this.__insertAdapterOfIKSdkMRECDto = new MrecConfigInsertion(this, database);
        this.__insertAdapterOfIKSdkBannerCollapseDto = new BannerCollapseConfigInsertion(this, database);
        this.__insertAdapterOfIKSdkNativeFullScreenDto =
                new NativeFullScreenConfigInsertion(this, database);
        this.__insertAdapterOfIKSdkAudioIconDto = new AudioIconInsertion(this, database);
        // Delete holders take only the database, since the delete methods bind no arguments before
        // running the statement.
        this.__preparedStmtOfDeleteAllOther = new BackupConfigDelete(database);
        this.__preparedStmtOfDeleteIKGkAdDto = new GkDelete(database);
        this.__preparedStmtOfDeleteAllUserBilling = new BillingConfigDeleteQuery(database);
        this.__preparedStmtOfDeleteAllDefaultOpen = new DataOlcDeleteQuery(database);
        this.__preparedStmtOfDeleteAllSDKInter = new InterConfigDeleteQuery(database);
        this.__preparedStmtOfDeleteAllSDKOpen = new OpenConfigDeleteQuery(database);
        this.__preparedStmtOfDeleteAllSDKNative = new NativeConfigDeleteQuery(database);
        this.__preparedStmtOfDeleteAllSDKBanner = new BannerConfigDeleteQuery(database);
        this.__preparedStmtOfDeleteAllSDKReward = new RewardConfigDeleteQuery(database);
        this.__preparedStmtOfDeleteAllSDKFirstAd = new ProdFirstConfigDeleteQuery(database);
        this.__preparedStmtOfDeleteAllSDKConfigOpen = new ProdOpenConfigDeleteQuery(database);
        this.__preparedStmtOfDeleteAllSDKConfigReward = new ProdRewardConfigDeleteQuery(database);
        this.__preparedStmtOfDeleteAllSDKConfigInter = new ProdInterConfigDeleteQuery(database);
        this.__preparedStmtOfDeleteAllSDKConfigWidget = new ProdWidgetConfigDeleteQuery(database);
        this.__preparedStmtOfDeleteAllSDKConfigNCL = new CustomNclConfigDeleter(database);
        this.__preparedStmtOfDeleteAllSDKBannerInline = new BannerInlineConfigDeleter(database);
        this.__preparedStmtOfDeleteAllSDKMREC = new MrecConfigDeleter(database);
        this.__preparedStmtOfDeleteAllSDKBannerCollapse = new BannerClConfigDeleter(database);
        this.__preparedStmtOfDeleteAllSDKNativeFullScreen = new NativeFsConfigDeleter(database);
        this.__preparedStmtOfDeleteAllSDKAudioIcon = new AudioIconDeleter(database);
    }

    /**
     * Inserts the whole list in one transaction: if the helper throws on any element,
     * setTransactionSuccessful is skipped and endTransaction rolls back every row of this call, so
     * a list is committed entirely or not at all.
     */
    @Override
    public void insertAllUserBilling(List<UserBillingDetail> list) {
        // Room throws here if the caller is inside a suspending (coroutine) transaction, because
        // this blocking transaction would otherwise run on a thread that does not own the
        // connection.
        this.__db.assertNotSuspendingTransaction();
        // Begun outside the try so endTransaction in the finally only runs for a transaction that
        // was actually started.
        this.__db.beginTransaction();

        try {
            this.__insertAdapterOfUserBillingDetail.insert(list);
            // Must stay the last statement of the try: any exception before it leaves the
            // transaction unmarked, and endTransaction then rolls back instead of committing.
            this.__db.setTransactionSuccessful();
        } finally {
            // Commits if marked successful, rolls back otherwise; running it in finally also keeps
            // the transaction from staying open when the insert throws.
            this.__db.endTransaction();
        }

    }

    /**
     * Writes one backup DTO through its helper in its own transaction, using the same begin,
     * mark-successful, end-in-finally steps as insertAllUserBilling, so a throwing insert leaves
     * the table unchanged.
     */
    @Override
    public void insertOther(IKSdkBackupAdDto dto) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();

        try {
            this.__insertAdapterOfIKSdkBackupAdDto.insert(dto);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }

    }

    /**
     * Writes one IKGkAdDto in its own transaction; getIKGkAdDto later reads back only the first
     * row of the same ik_sdk_gk table name, so what happens to older rows depends on the helper's
     * conflict handling and on deleteIKGkAdDto.
     */
    @Override
    public void insertIKGkAdDto(IKGkAdDto dto) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();

        try {
            this.__insertAdapterOfIKGkAdDto.insert(dto);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }

    }

    /**
     * List form of the local open-data insert; it shares its helper with insertOpenDefault, which
     * the helper overloads for a single item and for a list. The whole list commits or rolls back
     * together.
     */
    @Override
    public void insertAllOpenDefault(List<IKSdkDataOpLocalDto> list) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();

        try {
            this.__insertAdapterOfIKSdkDataOpLocalDto.insert(list);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }

    }

    /**
     * Single-item form of insertAllOpenDefault, through the same helper and with the same
     * all-or-nothing transaction.
     */
    @Override
    public void insertOpenDefault(IKSdkDataOpLocalDto dto) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();

        try {
            this.__insertAdapterOfIKSdkDataOpLocalDto.insert(dto);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }

    }

    /**
     * Statement and transaction are nested: the statement is borrowed first and returned in the
     * outer finally, while the transaction sits inside it. This order guarantees release runs even
     * when beginTransaction or the delete throws.
     */
    @Override
    public void deleteAllOther() {
        this.__db.assertNotSuspendingTransaction();
        // Borrowed from the shared holder; it must be returned by release below, or the holder
        // cannot hand it out again.
        SupportSQLiteStatement statement = this.__preparedStmtOfDeleteAllOther.acquire();

        try {
            this.__db.beginTransaction();

            try {
                // The affected-row count that executeUpdateDelete returns is ignored; a delete
                // that matches nothing still commits.
                statement.executeUpdateDelete();
                this.__db.setTransactionSuccessful();
            } finally {
                // Ends the transaction before the statement is released, so the statement is never
                // handed back while its transaction is still open.
                this.__db.endTransaction();
            }
        } finally {
            // Runs after the inner try/finally whether the delete succeeded or failed, so every
            // path returns the borrowed statement.
            this.__preparedStmtOfDeleteAllOther.release(statement);
        }

    }

    /**
     * Runs the statement held by __preparedStmtOfDeleteIKGkAdDto in its own transaction; on
     * failure the transaction rolls back and the statement is still released.
     */
    @Override
    public void deleteIKGkAdDto() {
        this.__db.assertNotSuspendingTransaction();
        SupportSQLiteStatement statement = this.__preparedStmtOfDeleteIKGkAdDto.acquire();

        try {
            this.__db.beginTransaction();

            try {
                statement.executeUpdateDelete();
                this.__db.setTransactionSuccessful();
            } finally {
                this.__db.endTransaction();
            }
        } finally {
            this.__preparedStmtOfDeleteIKGkAdDto.release(statement);
        }

    }

    /**
     * Runs the billing delete statement inside a transaction; getUserBillingDto and
     * getAllUserBilling see its effect only after endTransaction commits.
     */
    @Override
    public void deleteAllUserBilling() {
        this.__db.assertNotSuspendingTransaction();
        SupportSQLiteStatement statement = this.__preparedStmtOfDeleteAllUserBilling.acquire();

        try {
            this.__db.beginTransaction();

            try {
                statement.executeUpdateDelete();
                this.__db.setTransactionSuccessful();
            } finally {
                this.__db.endTransaction();
            }
        } finally {
            this.__preparedStmtOfDeleteAllUserBilling.release(statement);
        }

    }

    /**
     * Runs the delete statement paired with the local open-data table; like the other deletes, it
     * borrows the statement before beginning the transaction and releases it last.
     */
    @Override
    public void deleteAllDefaultOpen() {
        this.__db.assertNotSuspendingTransaction();
        SupportSQLiteStatement statement = this.__preparedStmtOfDeleteAllDefaultOpen.acquire();

        try {
            this.__db.beginTransaction();

            try {
                statement.executeUpdateDelete();
                this.__db.setTransactionSuccessful();
            } finally {
                this.__db.endTransaction();
            }
        } finally {
            this.__preparedStmtOfDeleteAllDefaultOpen.release(statement);
        }

    }

    /**
     * Writes one IKSdkInterDto in its own transaction; getSDKInter reads back the first row of
     * ik_sdk_inter_config.
     */
    @Override
    public void insertSDKInter(IKSdkInterDto dto) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();

        try {
            this.__insertAdapterOfIKSdkInterDto.insert(dto);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }

    }

    /**
     * Runs the inter delete statement within a transaction; the nesting order (borrow, begin,
     * execute, mark, end, release) matches every other delete method and should be kept when
     * editing.
     */
    @Override
    public void deleteAllSDKInter() {
        this.__db.assertNotSuspendingTransaction();
        SupportSQLiteStatement statement = this.__preparedStmtOfDeleteAllSDKInter.acquire();

        try {
            this.__db.beginTransaction();

            try {
                statement.executeUpdateDelete();
                this.__db.setTransactionSuccessful();
            } finally {
                this.__db.endTransaction();
            }
        } finally {
            this.__preparedStmtOfDeleteAllSDKInter.release(statement);
        }

    }

    /**
     * Writes one IKSdkOpenDto through its helper; an exception from the helper skips the success
     * mark, so endTransaction rolls the write back.
     */
    @Override
    public void insertSDKOpen(IKSdkOpenDto dto) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();

        try {
            this.__insertAdapterOfIKSdkOpenDto.insert(dto);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }

    }

    /**
     * Runs the open delete statement; the outer finally returns the statement even if
     * beginTransaction itself throws.
     */
    @Override
    public void deleteAllSDKOpen() {
        this.__db.assertNotSuspendingTransaction();
        SupportSQLiteStatement statement = this.__preparedStmtOfDeleteAllSDKOpen.acquire();

        try {
            this.__db.beginTransaction();

            try {
                statement.executeUpdateDelete();
                this.__db.setTransactionSuccessful();
            } finally {
                this.__db.endTransaction();
            }
        } finally {
            this.__preparedStmtOfDeleteAllSDKOpen.release(statement);
        }

    }

    /**
     * Writes one IKSdkNativeDto in its own transaction, read back later by getSDKNative from
     * ik_sdk_native_config.
     */
    @Override
    public void insertSDKNative(IKSdkNativeDto dto) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();

        try {
            this.__insertAdapterOfIKSdkNativeDto.insert(dto);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }

    }

    /**
     * Runs the native delete statement in a transaction and returns the statement to its holder
     * afterwards.
     */
    @Override
    public void deleteAllSDKNative() {
        this.__db.assertNotSuspendingTransaction();
        SupportSQLiteStatement statement = this.__preparedStmtOfDeleteAllSDKNative.acquire();

        try {
            this.__db.beginTransaction();

            try {
                statement.executeUpdateDelete();
                this.__db.setTransactionSuccessful();
            } finally {
                this.__db.endTransaction();
            }
        } finally {
            this.__preparedStmtOfDeleteAllSDKNative.release(statement);
        }

    }

    /**
     * Writes one IKSdkBannerDto in its own transaction; getSDKBanner maps the first row of
     * ik_sdk_banner_config back into this type.
     */
    @Override
    public void insertSDKBanner(IKSdkBannerDto dto) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();

        try {
            this.__insertAdapterOfIKSdkBannerDto.insert(dto);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }

    }

    /**
     * Runs the banner delete statement; only its own holder's statement is touched, so the inline
     * and collapse banner tables need their own delete calls.
     */
    @Override
    public void deleteAllSDKBanner() {
        this.__db.assertNotSuspendingTransaction();
        SupportSQLiteStatement statement = this.__preparedStmtOfDeleteAllSDKBanner.acquire();

        try {
            this.__db.beginTransaction();

            try {
                statement.executeUpdateDelete();
                this.__db.setTransactionSuccessful();
            } finally {
                this.__db.endTransaction();
            }
        } finally {
            this.__preparedStmtOfDeleteAllSDKBanner.release(statement);
        }

    }

    /**
     * Writes one IKSdkRewardDto in its own transaction, read back by getSDKReward.
     */
    @Override
    public void insertSDKReward(IKSdkRewardDto dto) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();

        try {
            this.__insertAdapterOfIKSdkRewardDto.insert(dto);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }

    }

    /**
     * Runs the reward delete statement inside a transaction, releasing the borrowed statement in
     * the outer finally.
     */
    @Override
    public void deleteAllSDKReward() {
        this.__db.assertNotSuspendingTransaction();
        SupportSQLiteStatement statement = this.__preparedStmtOfDeleteAllSDKReward.acquire();

        try {
            this.__db.beginTransaction();

            try {
                statement.executeUpdateDelete();
                this.__db.setTransactionSuccessful();
            } finally {
                this.__db.endTransaction();
            }
        } finally {
            this.__preparedStmtOfDeleteAllSDKReward.release(statement);
        }

    }

    /**
     * Writes one IKSdkFirstAdDto through the helper built without this; the transaction makes the
     * single insert atomic.
     */
    @Override
    public void insertSDKFirstAd(IKSdkFirstAdDto dto) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();

        try {
            this.__insertAdapterOfIKSdkFirstAdDto.insert(dto);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }

    }

    /**
     * Runs the first-ad delete statement with the same borrow, transact, release order as the
     * other deletes.
     */
    @Override
    public void deleteAllSDKFirstAd() {
        this.__db.assertNotSuspendingTransaction();
        SupportSQLiteStatement statement = this.__preparedStmtOfDeleteAllSDKFirstAd.acquire();

        try {
            this.__db.beginTransaction();

            try {
                statement.executeUpdateDelete();
                this.__db.setTransactionSuccessful();
            } finally {
                this.__db.endTransaction();
            }
        } finally {
            this.__preparedStmtOfDeleteAllSDKFirstAd.release(statement);
        }

    }

    /**
     * Writes one prod open DTO in its own transaction; its detail list is read back by
     * getConfigOpen through prodOpenConverter.
     */
    @Override
    public void insertConfigOpen(IKSdkProdOpenDto dto) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();

        try {
            this.__insertAdapterOfIKSdkProdOpenDto.insert(dto);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }

    }

    /**
     * Runs the prod open delete statement inside a transaction.
     */
    @Override
    public void deleteAllSDKConfigOpen() {
        this.__db.assertNotSuspendingTransaction();
        SupportSQLiteStatement statement = this.__preparedStmtOfDeleteAllSDKConfigOpen.acquire();

        try {
            this.__db.beginTransaction();

            try {
                statement.executeUpdateDelete();
                this.__db.setTransactionSuccessful();
            } finally {
                this.__db.endTransaction();
            }
        } finally {
            this.__preparedStmtOfDeleteAllSDKConfigOpen.release(statement);
        }

    }

    /**
     * Writes one prod reward DTO; getConfigReward reads it back and decodes its data column with
     * prodRewardConverter.
     */
    @Override
    public void insertConfigReward(IKSdkProdRewardDto dto) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();

        try {
            this.__insertAdapterOfIKSdkProdRewardDto.insert(dto);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }

    }

    /**
     * Runs the prod reward delete statement inside a transaction and releases it afterwards.
     */
    @Override
    public void deleteAllSDKConfigReward() {
        this.__db.assertNotSuspendingTransaction();
        SupportSQLiteStatement statement = this.__preparedStmtOfDeleteAllSDKConfigReward.acquire();

        try {
            this.__db.beginTransaction();

            try {
                statement.executeUpdateDelete();
                this.__db.setTransactionSuccessful();
            } finally {
                this.__db.endTransaction();
            }
        } finally {
            this.__preparedStmtOfDeleteAllSDKConfigReward.release(statement);
        }

    }

    /**
     * Writes one prod inter DTO in its own transaction; getConfigInter reads it back with
     * prodInterConverter.
     */
    @Override
    public void insertConfigInter(IKSdkProdInterDto dto) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();

        try {
            this.__insertAdapterOfIKSdkProdInterDto.insert(dto);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }

    }

    /**
     * Runs the prod inter delete statement inside a transaction.
     */
    @Override
    public void deleteAllSDKConfigInter() {
        this.__db.assertNotSuspendingTransaction();
        SupportSQLiteStatement statement = this.__preparedStmtOfDeleteAllSDKConfigInter.acquire();

        try {
            this.__db.beginTransaction();

            try {
                statement.executeUpdateDelete();
                this.__db.setTransactionSuccessful();
            } finally {
                this.__db.endTransaction();
            }
        } finally {
            this.__preparedStmtOfDeleteAllSDKConfigInter.release(statement);
        }

    }

    /**
     * Writes one prod widget DTO in its own transaction; getConfigWidget reads it back with
     * prodWidgetConverter.
     */
    @Override
    public void insertConfigWidget(IKSdkProdWidgetDto dto) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();

        try {
            this.__insertAdapterOfIKSdkProdWidgetDto.insert(dto);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }

    }

    /**
     * Runs the prod widget delete statement inside a transaction.
     */
    @Override
    public void deleteAllSDKConfigWidget() {
        this.__db.assertNotSuspendingTransaction();
        SupportSQLiteStatement statement = this.__preparedStmtOfDeleteAllSDKConfigWidget.acquire();

        try {
            this.__db.beginTransaction();

            try {
                statement.executeUpdateDelete();
                this.__db.setTransactionSuccessful();
            } finally {
                this.__db.endTransaction();
            }
        } finally {
            this.__preparedStmtOfDeleteAllSDKConfigWidget.release(statement);
        }

    }

    /**
     * Writes one IKSdkCustomNCLDto in its own transaction; getConfigNCL decodes its data column
     * with customNclConverter.
     */
    @Override
    public void insertConfigNCL(IKSdkCustomNCLDto dto) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();

        try {
            this.__insertAdapterOfIKSdkCustomNCLDto.insert(dto);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }

    }

    /**
     * Runs the delete statement held for the custom NCL table inside a transaction.
     */
    @Override
    public void deleteAllSDKConfigNCL() {
        this.__db.assertNotSuspendingTransaction();
        SupportSQLiteStatement statement = this.__preparedStmtOfDeleteAllSDKConfigNCL.acquire();

        try {
            this.__db.beginTransaction();

            try {
                statement.executeUpdateDelete();
                this.__db.setTransactionSuccessful();
            } finally {
                this.__db.endTransaction();
            }
        } finally {
            this.__preparedStmtOfDeleteAllSDKConfigNCL.release(statement);
        }

    }

    /**
     * Writes one inline banner DTO in its own transaction, read back by getSDKBannerInline.
     */
    @Override
    public void insertSDKBannerInline(IKSdkBannerInlineDto dto) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();

        try {
            this.__insertAdapterOfIKSdkBannerInlineDto.insert(dto);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }

    }

    /**
     * Runs the inline banner delete statement inside a transaction.
     */
    @Override
    public void deleteAllSDKBannerInline() {
        this.__db.assertNotSuspendingTransaction();
        SupportSQLiteStatement statement = this.__preparedStmtOfDeleteAllSDKBannerInline.acquire();

        try {
            this.__db.beginTransaction();

            try {
                statement.executeUpdateDelete();
                this.__db.setTransactionSuccessful();
            } finally {
                this.__db.endTransaction();
            }
        } finally {
            this.__preparedStmtOfDeleteAllSDKBannerInline.release(statement);
        }

    }

    /**
     * Writes one IKSdkMRECDto in its own transaction, read back by getSDKMREC.
     */
    @Override
    public void insertSDKMREC(IKSdkMRECDto dto) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();

        try {
            this.__insertAdapterOfIKSdkMRECDto.insert(dto);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }

    }

    /**
     * Runs the MREC delete statement inside a transaction.
     */
    @Override
    public void deleteAllSDKMREC() {
        this.__db.assertNotSuspendingTransaction();
        SupportSQLiteStatement statement = this.__preparedStmtOfDeleteAllSDKMREC.acquire();

        try {
            this.__db.beginTransaction();

            try {
                statement.executeUpdateDelete();
                this.__db.setTransactionSuccessful();
            } finally {
                this.__db.endTransaction();
            }
        } finally {
            this.__preparedStmtOfDeleteAllSDKMREC.release(statement);
        }

    }

    /**
     * Writes one collapse banner DTO in its own transaction, read back by getSDKBannerCollapse.
     */
    @Override
    public void insertSDKBannerCollapse(IKSdkBannerCollapseDto dto) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();

        try {
            this.__insertAdapterOfIKSdkBannerCollapseDto.insert(dto);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }

    }

    /**
     * Runs the collapse banner delete statement inside a transaction.
     */
    @Override
    public void deleteAllSDKBannerCollapse() {
        this.__db.assertNotSuspendingTransaction();
        SupportSQLiteStatement statement = this.__preparedStmtOfDeleteAllSDKBannerCollapse.acquire();

        try {
            this.__db.beginTransaction();

            try {
                statement.executeUpdateDelete();
                this.__db.setTransactionSuccessful();
            } finally {
                this.__db.endTransaction();
            }
        } finally {
            this.__preparedStmtOfDeleteAllSDKBannerCollapse.release(statement);
        }

    }

    /**
     * Writes one native full-screen DTO in its own transaction, read back by
     * getSDKNativeFullScreen.
     */
    @Override
    public void insertSDKNativeFullScreen(IKSdkNativeFullScreenDto dto) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();

        try {
            this.__insertAdapterOfIKSdkNativeFullScreenDto.insert(dto);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }

    }

    /**
     * Runs the native full-screen delete statement inside a transaction.
     */
    @Override
    public void deleteAllSDKNativeFullScreen() {
        this.__db.assertNotSuspendingTransaction();
        SupportSQLiteStatement statement = this.__preparedStmtOfDeleteAllSDKNativeFullScreen.acquire();

        try {
            this.__db.beginTransaction();

            try {
                statement.executeUpdateDelete();
                this.__db.setTransactionSuccessful();
            } finally {
                this.__db.endTransaction();
            }
        } finally {
            this.__preparedStmtOfDeleteAllSDKNativeFullScreen.release(statement);
        }

    }

    /**
     * Writes one IKSdkAudioIconDto in its own transaction, read back by getSDKAudioIcon.
     */
    @Override
    public void insertSDKAudioIcon(IKSdkAudioIconDto dto) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();

        try {
            this.__insertAdapterOfIKSdkAudioIconDto.insert(dto);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }

    }

    /**
     * Runs the audio icon delete statement inside a transaction; it is the last of the paired
     * write methods, all of which share this structure.
     */
    @Override
    public void deleteAllSDKAudioIcon() {
        this.__db.assertNotSuspendingTransaction();
        SupportSQLiteStatement statement = this.__preparedStmtOfDeleteAllSDKAudioIcon.acquire();

        try {
            this.__db.beginTransaction();

            try {
                statement.executeUpdateDelete();
                this.__db.setTransactionSuccessful();
            } finally {
                this.__db.endTransaction();
            }
        } finally {
            this.__preparedStmtOfDeleteAllSDKAudioIcon.release(statement);
        }

    }

    /**
     * Maps the first row of ik_sdk_gk to an IKGkAdDto, or returns null when the table is empty.
     * Any later rows are ignored, and because the query has no ORDER BY, which row SQLite returns
     * first is not fixed by the query.
     */
    @Override
    public IKGkAdDto getIKGkAdDto() {
        // Taken from Room's query pool with zero bind arguments; it must be released after use,
        // which the finally block does.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM ik_sdk_gk", 0);
        this.__db.assertNotSuspendingTransaction();
        // The false flag means the cursor is not copied into memory first, so it stays open on the
        // database until cursor.close() in the finally block.
        Cursor cursor = DBUtil.query(this.__db, query, false);

        try {
            // Column positions are resolved by name once, before any row is read; if the table
            // lacks any listed column, getColumnIndexOrThrow throws and the finally still closes
            // the cursor.
            int idAutoIndex = CursorUtil.getColumnIndexOrThrow(cursor, "idAuto");
            int interIndex = CursorUtil.getColumnIndexOrThrow(cursor, "inter");
            int bannerIndex = CursorUtil.getColumnIndexOrThrow(cursor, "banner");
            int nativeAdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "nativeAd");
            int openIndex = CursorUtil.getColumnIndexOrThrow(cursor, "open");
            int rewardIndex = CursorUtil.getColumnIndexOrThrow(cursor, "reward");
            IKGkAdDto result;
            // moveToFirst returns false on an empty result, which is the only way this method
            // returns null.
            if (!cursor.moveToFirst()) {
                result = null;
            } else {
                Integer idAuto;
                // Here idAuto is a nullable Integer, so a NULL id stays null in the DTO instead of
                // being read with getInt as the other single-row readers do.
                if (cursor.isNull(idAutoIndex)) {
                    idAuto = null;
                } else {
                    idAuto = cursor.getInt(idAutoIndex);
                }

                // Each adapter column is read as text, with SQL NULL kept as a Java null, and
                // decoded only after all five have been read.
                String interJson;
                if (cursor.isNull(interIndex)) {
                    interJson = null;
                } else {
                    interJson = cursor.getString(interIndex);
                }

                String bannerJson;
                if (cursor.isNull(bannerIndex)) {
                    bannerJson = null;
                } else {
                    bannerJson = cursor.getString(bannerIndex);
                }

                String nativeAdJson;
                if (cursor.isNull(nativeAdIndex)) {
                    nativeAdJson = null;
                } else {
                    nativeAdJson = cursor.getString(nativeAdIndex);
                }

                String openJson;
                if (cursor.isNull(openIndex)) {
                    openJson = null;
                } else {
                    openJson = cursor.getString(openIndex);
                }

                String rewardJson;
                if (cursor.isNull(rewardIndex)) {
                    rewardJson = null;
                } else {
                    rewardJson = cursor.getString(rewardIndex);
                }

                // The five columns all go through adapterConverter.toObject; a null string is
                // passed straight in, so what a NULL column becomes is decided by the converter.
                IKAdapterDto inter = this.adapterConverter.toObject(interJson);
                IKAdapterDto banner = this.adapterConverter.toObject(bannerJson);
                IKAdapterDto nativeAd = this.adapterConverter.toObject(nativeAdJson);
                IKAdapterDto open = this.adapterConverter.toObject(openJson);
                // Constructor arguments are positional: inter, banner, nativeAd, open, reward in
                // that order; swapping two would still compile because they share one type.
                result = new IKGkAdDto(idAuto, inter, banner, nativeAd, open, this.adapterConverter.toObject(rewardJson));
            }

            return result;
        } finally {
            // Closing the cursor first and then releasing the query returns both resources on
            // every path, including a throwing converter.
            cursor.close();
            query.release();
        }

    }

    /**
     * Maps the first row of ik_sdk_data_o_lc into an IKSdkDataOpLocalDto, or null when the table
     * is empty. Only idAuto and validDate go through the constructor; the other four columns are
     * applied through setters.
     */
    @Override
    public IKSdkDataOpLocalDto getOpenDefaultDto() {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM ik_sdk_data_o_lc", 0);
        this.__db.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.__db, query, false);

        try {
            int idAutoIndex = CursorUtil.getColumnIndexOrThrow(cursor, "idAuto");
            int validDateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "validDate");
            int loadModeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "loadMode");
            int maxQueueIndex = CursorUtil.getColumnIndexOrThrow(cursor, "maxQueue");
            int labelIndex = CursorUtil.getColumnIndexOrThrow(cursor, "label");
            int adaptersIndex = CursorUtil.getColumnIndexOrThrow(cursor, "adapters");
            IKSdkDataOpLocalDto result;
            if (cursor.moveToFirst()) {
                // Read with getInt and no null check, so idAuto is assumed to be present in every
                // row.
                int idAuto = cursor.getInt(idAutoIndex);
                String validDate;
                if (cursor.isNull(validDateIndex)) {
                    validDate = null;
                } else {
                    validDate = cursor.getString(validDateIndex);
                }

                // One String variable is reused for loadMode, label and adapters; each value is
                // passed to its setter before the next read overwrites it, so moving a setter
                // below a later read would store the wrong column.
                String value;
                IKSdkDataOpLocalDto dto = new IKSdkDataOpLocalDto(idAuto, validDate);
                if (cursor.isNull(loadModeIndex)) {
                    value = null;
                } else {
                    value = cursor.getString(loadModeIndex);
                }

                dto.setLoadMode(value);
                // Kept as a nullable Integer so a NULL maxQueue reaches the DTO as null rather
                // than as 0.
                Integer maxQueue;
                if (cursor.isNull(maxQueueIndex)) {
                    maxQueue = null;
                } else {
                    maxQueue = cursor.getInt(maxQueueIndex);
                }

                dto.setMaxQueue(maxQueue);
                if (cursor.isNull(labelIndex)) {
                    value = null;
                } else {
                    value = cursor.getString(labelIndex);
                }

                dto.setLabel(value);
                if (cursor.isNull(adaptersIndex)) {
                    value = null;
                } else {
                    value = cursor.getString(adaptersIndex);
                }

                // The adapters column holds a list, so it is decoded with toList rather than
                // toObject.
                dto.setAdapters(this.adapterConverter.toList(value));
                result = dto;
            } else {
                result = null;
            }

            return result;
        } finally {
            cursor.close();
            query.release();
        }

    }

    /**
     * Looks up the billing row whose orderId equals the argument and maps the first match, or
     * returns null when none matches.
     */
    @Override
    public UserBillingDetail getUserBillingDto(String orderId) {
        // The single placeholder is bound below as parameter index 1; SQLite bind indexes start at
        // 1, not 0.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM ik_sdk_user_billing_config WHERE orderId = ?", 1);
        // A null argument is bound as SQL NULL, and orderId = NULL never evaluates to true in SQL,
        // so a null orderId always yields a null result.
        if (orderId == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, orderId);
        }

        this.__db.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.__db, query, false);

        try {
            int orderIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "orderId");
            int endDateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "endDate");
            UserBillingDetail result;
            // Only the first matching row is mapped; if several rows share one orderId, the rest
            // are ignored.
            if (cursor.moveToFirst()) {
                // Taken from the stored row rather than from the argument, so the returned object
                // reflects exactly what the table holds.
                String storedOrderId;
                if (cursor.isNull(orderIdIndex)) {
                    storedOrderId = null;
                } else {
                    storedOrderId = cursor.getString(orderIdIndex);
                }

                String endDate;
                if (cursor.isNull(endDateIndex)) {
                    endDate = null;
                } else {
                    endDate = cursor.getString(endDateIndex);
                }

                result = new UserBillingDetail(storedOrderId, endDate);
            } else {
                result = null;
            }

            return result;
        } finally {
            cursor.close();
            query.release();
        }

    }

    /**
     * Returns every billing row as a list, in the order the cursor yields them; an empty table
     * gives an empty list rather than null.
     */
    @Override
    public List<UserBillingDetail> getAllUserBilling() {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM ik_sdk_user_billing_config", 0);
        this.__db.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.__db, query, false);

        // Declared outside the try so the return after the finally can reach it; the loop assigns
        // it on every pass, so it is always set when control leaves normally.
        ArrayList result;
        try {
            int orderIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "orderId");
            int endDateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "endDate");
            // Pre-sized with the row count so adding rows does not grow the backing array; for 3
            // rows the list is created with capacity 3 and ends with size 3.
            ArrayList list = new ArrayList(cursor.getCount());

            // result is set to the list before each moveToNext check, so the break on the last
            // pass leaves result pointing at the filled list.
            while (true) {
                result = list;
                if (!cursor.moveToNext()) {
                    break;
                }

                String orderId;
                if (cursor.isNull(orderIdIndex)) {
                    orderId = null;
                } else {
                    orderId = cursor.getString(orderIdIndex);
                }

                String endDate;
                if (cursor.isNull(endDateIndex)) {
                    endDate = null;
                } else {
                    endDate = cursor.getString(endDateIndex);
                }

                // Each row becomes a new UserBillingDetail, with NULL columns passed through as
                // null.
                list.add(new UserBillingDetail(orderId, endDate));
            }
        } finally {
            // Runs before the return, so the list is fully built and the cursor closed before the
            // caller sees it; an exception in the loop still closes the cursor and then
            // propagates.
            cursor.close();
            query.release();
        }

        return result;
    }

    /**
     * List form of getOpenDefaultDto: every row of ik_sdk_data_o_lc is mapped with the same column
     * handling, and an empty table gives an empty list.
     */
    @Override
    public List<IKSdkDataOpLocalDto> getAllOpenDefault() {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM ik_sdk_data_o_lc", 0);
        this.__db.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.__db, query, false);

        ArrayList result;
        try {
            int idAutoIndex = CursorUtil.getColumnIndexOrThrow(cursor, "idAuto");
            int validDateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "validDate");
            int loadModeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "loadMode");
            int maxQueueIndex = CursorUtil.getColumnIndexOrThrow(cursor, "maxQueue");
            int labelIndex = CursorUtil.getColumnIndexOrThrow(cursor, "label");
            int adaptersIndex = CursorUtil.getColumnIndexOrThrow(cursor, "adapters");
            // Pre-sized from getCount, as in getAllUserBilling, and assigned to result before each
            // moveToNext so the loop exit leaves it set.
            ArrayList list = new ArrayList(cursor.getCount());

            while (true) {
                result = list;
                if (!cursor.moveToNext()) {
                    break;
                }

                // Read with getInt and no null check, matching getOpenDefaultDto.
                int idAuto = cursor.getInt(idAutoIndex);
                String validDate;
                if (cursor.isNull(validDateIndex)) {
                    validDate = null;
                } else {
                    validDate = cursor.getString(validDateIndex);
                }

                // A fresh DTO per row; the four setters below fill it before it is added, so each
                // list element holds only its own row's values.
                IKSdkDataOpLocalDto dto = new IKSdkDataOpLocalDto(idAuto, validDate);
                // Shared by loadMode and label only; the adapters column gets its own variable
                // below.
                String value;
                if (cursor.isNull(loadModeIndex)) {
                    value = null;
                } else {
                    value = cursor.getString(loadModeIndex);
                }

                dto.setLoadMode(value);
                Integer maxQueue;
                if (cursor.isNull(maxQueueIndex)) {
                    maxQueue = null;
                } else {
                    maxQueue = cursor.getInt(maxQueueIndex);
                }

                dto.setMaxQueue(maxQueue);
                if (cursor.isNull(labelIndex)) {
                    value = null;
                } else {
                    value = cursor.getString(labelIndex);
                }

                dto.setLabel(value);
                String adaptersJson;
                if (cursor.isNull(adaptersIndex)) {
                    adaptersJson = null;
                } else {
                    adaptersJson = cursor.getString(adaptersIndex);
                }

                // Decoded per row, so each DTO gets its own adapter list from
                // adapterConverter.toList.
                List adapters = this.adapterConverter.toList(adaptersJson);
                dto.setAdapters(adapters);
                list.add(dto);
            }
        } finally {
            cursor.close();
            query.release();
        }

        return result;
    }

    /**
     * Maps the first row of ik_sdk_backup_config into an IKSdkBackupAdDto made of ten adapter
     * columns plus an id, or returns null when the table is empty.
     */
    @Override
    public IKSdkBackupAdDto getOtherDto() {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM ik_sdk_backup_config", 0);
        this.__db.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.__db, query, false);

        try {
            // All ten column positions are resolved before moving to the first row; a missing
            // column throws before any row is read.
            int idAutoIndex = CursorUtil.getColumnIndexOrThrow(cursor, "idAuto");
            int interIndex = CursorUtil.getColumnIndexOrThrow(cursor, "inter");
            int bannerIndex = CursorUtil.getColumnIndexOrThrow(cursor, "banner");
            int nativeAdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "nativeAd");
            int openIndex = CursorUtil.getColumnIndexOrThrow(cursor, "open");
            int rewardIndex = CursorUtil.getColumnIndexOrThrow(cursor, "reward");
            int bannerInlineIndex = CursorUtil.getColumnIndexOrThrow(cursor, "bannerInline");
            int mrecIndex = CursorUtil.getColumnIndexOrThrow(cursor, "mrec");
            int bannerCollapseIndex = CursorUtil.getColumnIndexOrThrow(cursor, "bannerCollapse");
            int nativeFullIndex = CursorUtil.getColumnIndexOrThrow(cursor, "nativeFull");
            IKSdkBackupAdDto result;
            if (!cursor.moveToFirst()) {
                result = null;
            } else {
                // Nullable Integer, as in getIKGkAdDto, so a NULL id is kept as null.
                Integer idAuto;
                if (cursor.isNull(idAutoIndex)) {
                    idAuto = null;
                } else {
                    idAuto = cursor.getInt(idAutoIndex);
                }

                // One json variable serves all nine adapter columns: each column is read and
                // immediately decoded before the next read overwrites it. Moving the toObject
                // calls after all reads would make every field decode the last column read.
                String json;
                if (cursor.isNull(interIndex)) {
                    json = null;
                } else {
                    json = cursor.getString(interIndex);
                }
                // Decoded right after its read, which is what makes reusing json safe.
                IKAdapterDto inter = this.adapterConverter.toObject(json);

                if (cursor.isNull(bannerIndex)) {
                    json = null;
                } else {
                    json = cursor.getString(bannerIndex);
                }
                IKAdapterDto banner = this.adapterConverter.toObject(json);

                if (cursor.isNull(nativeAdIndex)) {
                    json = null;
                } else {
                    json = cursor.getString(nativeAdIndex);
                }
                IKAdapterDto nativeAd = this.adapterConverter.toObject(json);

                if (cursor.isNull(openIndex)) {
                    json = null;
                } else {
                    json = cursor.getString(openIndex);
                }
                IKAdapterDto open = this.adapterConverter.toObject(json);

                if (cursor.isNull(rewardIndex)) {
                    json = null;
                } else {
                    json = cursor.getString(rewardIndex);
                }
                IKAdapterDto reward = this.adapterConverter.toObject(json);

                if (cursor.isNull(bannerInlineIndex)) {
                    json = null;
                } else {
                    json = cursor.getString(bannerInlineIndex);
                }
                IKAdapterDto bannerInline = this.adapterConverter.toObject(json);

                if (cursor.isNull(mrecIndex)) {
                    json = null;
                } else {
                    json = cursor.getString(mrecIndex);
                }
                IKAdapterDto mrec = this.adapterConverter.toObject(json);

                if (cursor.isNull(bannerCollapseIndex)) {
                    json = null;
                } else {
                    json = cursor.getString(bannerCollapseIndex);
                }
                IKAdapterDto bannerCollapse = this.adapterConverter.toObject(json);

                if (cursor.isNull(nativeFullIndex)) {
                    json = null;
                } else {
                    json = cursor.getString(nativeFullIndex);
                }
                IKAdapterDto nativeFull = this.adapterConverter.toObject(json);

                // Argument order must match the constructor: inter, banner, nativeAd, open,
                // reward, bannerInline, mrec, bannerCollapse, nativeFull; all are IKAdapterDto, so
                // a swap would compile silently.
                result = new IKSdkBackupAdDto(idAuto, inter, banner, nativeAd, open, reward, bannerInline, mrec, bannerCollapse, nativeFull);
            }

            return result;
        } finally {
            cursor.close();
            query.release();
        }

    }

    /**
     * Maps the first row of ik_sdk_audio_icon into an IKSdkAudioIconDto, or null when the table is
     * empty. The id goes through the constructor and loadMode, maxQueue, label and adapters
     * through setters, a layout shared by the banner, collapse, inline, inter, MREC, native,
     * native full-screen, open and reward readers below.
     */
    @Override
    public IKSdkAudioIconDto getSDKAudioIcon() {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM ik_sdk_audio_icon", 0);
        this.__db.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.__db, query, false);

        try {
            int idAutoIndex = CursorUtil.getColumnIndexOrThrow(cursor, "idAuto");
            int loadModeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "loadMode");
            int maxQueueIndex = CursorUtil.getColumnIndexOrThrow(cursor, "maxQueue");
            int labelIndex = CursorUtil.getColumnIndexOrThrow(cursor, "label");
            int adaptersIndex = CursorUtil.getColumnIndexOrThrow(cursor, "adapters");
            IKSdkAudioIconDto result;
            if (cursor.moveToFirst()) {
                int idAuto = cursor.getInt(idAutoIndex);
                // Built before the other columns are read, so result is non-null from here on and
                // the setters fill it in place.
                result = new IKSdkAudioIconDto(idAuto);
                // Reused for loadMode, label and adapters; each setter consumes it before the next
                // read replaces it.
                String value;
                if (cursor.isNull(loadModeIndex)) {
                    value = null;
                } else {
                    value = cursor.getString(loadModeIndex);
                }

                result.setLoadMode(value);
                // Nullable Integer so a NULL maxQueue is kept distinct from a stored 0.
                Integer maxQueue;
                if (cursor.isNull(maxQueueIndex)) {
                    maxQueue = null;
                } else {
                    maxQueue = cursor.getInt(maxQueueIndex);
                }

                result.setMaxQueue(maxQueue);
                if (cursor.isNull(labelIndex)) {
                    value = null;
                } else {
                    value = cursor.getString(labelIndex);
                }

                result.setLabel(value);
                if (cursor.isNull(adaptersIndex)) {
                    value = null;
                } else {
                    value = cursor.getString(adaptersIndex);
                }

                // The adapters column is decoded as a list; a NULL column reaches toList as null.
                result.setAdapters(this.adapterConverter.toList(value));
            } else {
                result = null;
            }

            return result;
        } finally {
            cursor.close();
            query.release();
        }

    }

    /**
     * Maps the first row of ik_sdk_banner_config into an IKSdkBannerDto, with the same five
     * columns and the same constructor-then-setters steps as getSDKAudioIcon; an empty table gives
     * null.
     */
    @Override
    public IKSdkBannerDto getSDKBanner() {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM ik_sdk_banner_config", 0);
        this.__db.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.__db, query, false);

        try {
            int idAutoIndex = CursorUtil.getColumnIndexOrThrow(cursor, "idAuto");
            int loadModeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "loadMode");
            int maxQueueIndex = CursorUtil.getColumnIndexOrThrow(cursor, "maxQueue");
            int labelIndex = CursorUtil.getColumnIndexOrThrow(cursor, "label");
            int adaptersIndex = CursorUtil.getColumnIndexOrThrow(cursor, "adapters");
            IKSdkBannerDto result;
            if (cursor.moveToFirst()) {
                // idAuto is read with getInt and no null check, as in every setter-based reader.
                int idAuto = cursor.getInt(idAutoIndex);
                result = new IKSdkBannerDto(idAuto);
                String value;
                if (cursor.isNull(loadModeIndex)) {
                    value = null;
                } else {
                    value = cursor.getString(loadModeIndex);
                }

                result.setLoadMode(value);
                Integer maxQueue;
                if (cursor.isNull(maxQueueIndex)) {
                    maxQueue = null;
                } else {
                    maxQueue = cursor.getInt(maxQueueIndex);
                }

                result.setMaxQueue(maxQueue);
                if (cursor.isNull(labelIndex)) {
                    value = null;
                } else {
                    value = cursor.getString(labelIndex);
                }

                result.setLabel(value);
                if (cursor.isNull(adaptersIndex)) {
                    value = null;
                } else {
                    value = cursor.getString(adaptersIndex);
                }

                // adapterConverter.toList decodes the stored adapter list; this is the only
                // converted column in the row.
                result.setAdapters(this.adapterConverter.toList(value));
            } else {
                result = null;
            }

            return result;
        } finally {
            cursor.close();
            query.release();
        }

    }

    /**
     * Reads the first row of ik_sdk_banner_cl_config into an IKSdkBannerCollapseDto using the same
     * five-column mapping; null when the table is empty.
     */
    @Override
    public IKSdkBannerCollapseDto getSDKBannerCollapse() {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM ik_sdk_banner_cl_config", 0);
        this.__db.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.__db, query, false);

        try {
            int idAutoIndex = CursorUtil.getColumnIndexOrThrow(cursor, "idAuto");
            int loadModeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "loadMode");
            int maxQueueIndex = CursorUtil.getColumnIndexOrThrow(cursor, "maxQueue");
            int labelIndex = CursorUtil.getColumnIndexOrThrow(cursor, "label");
            int adaptersIndex = CursorUtil.getColumnIndexOrThrow(cursor, "adapters");
            IKSdkBannerCollapseDto result;
            if (cursor.moveToFirst()) {
                int idAuto = cursor.getInt(idAutoIndex);
                result = new IKSdkBannerCollapseDto(idAuto);
                String value;
                if (cursor.isNull(loadModeIndex)) {
                    value = null;
                } else {
                    value = cursor.getString(loadModeIndex);
                }

                // Each setter receives the value read just above it; the shared value variable is
                // overwritten by the next read.
                result.setLoadMode(value);
                Integer maxQueue;
                if (cursor.isNull(maxQueueIndex)) {
                    maxQueue = null;
                } else {
                    maxQueue = cursor.getInt(maxQueueIndex);
                }

                result.setMaxQueue(maxQueue);
                if (cursor.isNull(labelIndex)) {
                    value = null;
                } else {
                    value = cursor.getString(labelIndex);
                }

                result.setLabel(value);
                if (cursor.isNull(adaptersIndex)) {
                    value = null;
                } else {
                    value = cursor.getString(adaptersIndex);
                }

                result.setAdapters(this.adapterConverter.toList(value));
            } else {
                result = null;
            }

            return result;
        } finally {
            cursor.close();
            query.release();
        }

    }

    /**
     * Reads the first row of ik_sdk_banner_inline_config into an IKSdkBannerInlineDto with the
     * same five-column mapping; null when the table is empty.
     */
    @Override
    public IKSdkBannerInlineDto getSDKBannerInline() {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM ik_sdk_banner_inline_config", 0);
        this.__db.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.__db, query, false);

        try {
            int idAutoIndex = CursorUtil.getColumnIndexOrThrow(cursor, "idAuto");
            int loadModeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "loadMode");
            int maxQueueIndex = CursorUtil.getColumnIndexOrThrow(cursor, "maxQueue");
            int labelIndex = CursorUtil.getColumnIndexOrThrow(cursor, "label");
            int adaptersIndex = CursorUtil.getColumnIndexOrThrow(cursor, "adapters");
            IKSdkBannerInlineDto result;
            if (cursor.moveToFirst()) {
                int idAuto = cursor.getInt(idAutoIndex);
                result = new IKSdkBannerInlineDto(idAuto);
                String value;
                if (cursor.isNull(loadModeIndex)) {
                    value = null;
                } else {
                    value = cursor.getString(loadModeIndex);
                }

                result.setLoadMode(value);
                Integer maxQueue;
                if (cursor.isNull(maxQueueIndex)) {
                    maxQueue = null;
                } else {
                    maxQueue = cursor.getInt(maxQueueIndex);
                }

                result.setMaxQueue(maxQueue);
                if (cursor.isNull(labelIndex)) {
                    value = null;
                } else {
                    value = cursor.getString(labelIndex);
                }

                result.setLabel(value);
                if (cursor.isNull(adaptersIndex)) {
                    value = null;
                } else {
                    value = cursor.getString(adaptersIndex);
                }

                // adapterConverter.toList decodes the adapter list, as in the other setter-based
                // readers.
                result.setAdapters(this.adapterConverter.toList(value));
            } else {
                result = null;
            }

            return result;
        } finally {
            cursor.close();
            query.release();
        }

    }

    /**
     * Reads the first row of ik_sdk_inter_config, the table written by insertSDKInter, into an
     * IKSdkInterDto; null when the table is empty.
     */
    @Override
    public IKSdkInterDto getSDKInter() {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM ik_sdk_inter_config", 0);
        this.__db.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.__db, query, false);

        try {
            int idAutoIndex = CursorUtil.getColumnIndexOrThrow(cursor, "idAuto");
            int loadModeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "loadMode");
            int maxQueueIndex = CursorUtil.getColumnIndexOrThrow(cursor, "maxQueue");
            int labelIndex = CursorUtil.getColumnIndexOrThrow(cursor, "label");
            int adaptersIndex = CursorUtil.getColumnIndexOrThrow(cursor, "adapters");
            IKSdkInterDto result;
            if (cursor.moveToFirst()) {
                int idAuto = cursor.getInt(idAutoIndex);
                result = new IKSdkInterDto(idAuto);
                String value;
                if (cursor.isNull(loadModeIndex)) {
                    value = null;
                } else {
                    value = cursor.getString(loadModeIndex);
                }

                result.setLoadMode(value);
                Integer maxQueue;
                if (cursor.isNull(maxQueueIndex)) {
                    maxQueue = null;
                } else {
                    maxQueue = cursor.getInt(maxQueueIndex);
                }

                // maxQueue stays null when the column is NULL, instead of becoming 0.
                result.setMaxQueue(maxQueue);
                if (cursor.isNull(labelIndex)) {
                    value = null;
                } else {
                    value = cursor.getString(labelIndex);
                }

                result.setLabel(value);
                if (cursor.isNull(adaptersIndex)) {
                    value = null;
                } else {
                    value = cursor.getString(adaptersIndex);
                }

                result.setAdapters(this.adapterConverter.toList(value));
            } else {
                result = null;
            }

            return result;
        } finally {
            cursor.close();
            query.release();
        }

    }

    /**
     * Reads the first row of ik_sdk_mrec_config into an IKSdkMRECDto with the same five-column
     * mapping; null when the table is empty.
     */
    @Override
    public IKSdkMRECDto getSDKMREC() {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM ik_sdk_mrec_config", 0);
        this.__db.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.__db, query, false);

        try {
            int idAutoIndex = CursorUtil.getColumnIndexOrThrow(cursor, "idAuto");
            int loadModeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "loadMode");
            int maxQueueIndex = CursorUtil.getColumnIndexOrThrow(cursor, "maxQueue");
            int labelIndex = CursorUtil.getColumnIndexOrThrow(cursor, "label");
            int adaptersIndex = CursorUtil.getColumnIndexOrThrow(cursor, "adapters");
            IKSdkMRECDto result;
            if (cursor.moveToFirst()) {
                int idAuto = cursor.getInt(idAutoIndex);
                result = new IKSdkMRECDto(idAuto);
                String value;
                if (cursor.isNull(loadModeIndex)) {
                    value = null;
                } else {
                    value = cursor.getString(loadModeIndex);
                }

                result.setLoadMode(value);
                Integer maxQueue;
                if (cursor.isNull(maxQueueIndex)) {
                    maxQueue = null;
                } else {
                    maxQueue = cursor.getInt(maxQueueIndex);
                }

                result.setMaxQueue(maxQueue);
                if (cursor.isNull(labelIndex)) {
                    value = null;
                } else {
                    value = cursor.getString(labelIndex);
                }

                result.setLabel(value);
                if (cursor.isNull(adaptersIndex)) {
                    value = null;
                } else {
                    value = cursor.getString(adaptersIndex);
                }

                // adapterConverter.toList decodes the adapter list for this row.
                result.setAdapters(this.adapterConverter.toList(value));
            } else {
                result = null;
            }

            return result;
        } finally {
            cursor.close();
            query.release();
        }

    }

    /**
     * Reads the first row of ik_sdk_native_config into an IKSdkNativeDto with the same five-column
     * mapping; null when the table is empty.
     */
    @Override
    public IKSdkNativeDto getSDKNative() {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM ik_sdk_native_config", 0);
        this.__db.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.__db, query, false);

        try {
            int idAutoIndex = CursorUtil.getColumnIndexOrThrow(cursor, "idAuto");
            int loadModeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "loadMode");
            int maxQueueIndex = CursorUtil.getColumnIndexOrThrow(cursor, "maxQueue");
            int labelIndex = CursorUtil.getColumnIndexOrThrow(cursor, "label");
            int adaptersIndex = CursorUtil.getColumnIndexOrThrow(cursor, "adapters");
            IKSdkNativeDto result;
            if (cursor.moveToFirst()) {
                int idAuto = cursor.getInt(idAutoIndex);
                result = new IKSdkNativeDto(idAuto);
                String value;
                if (cursor.isNull(loadModeIndex)) {
                    value = null;
                } else {
                    value = cursor.getString(loadModeIndex);
                }

                result.setLoadMode(value);
                Integer maxQueue;
                if (cursor.isNull(maxQueueIndex)) {
                    maxQueue = null;
                } else {
                    maxQueue = cursor.getInt(maxQueueIndex);
                }

                // maxQueue keeps NULL as null rather than as 0.
                result.setMaxQueue(maxQueue);
                if (cursor.isNull(labelIndex)) {
                    value = null;
                } else {
                    value = cursor.getString(labelIndex);
                }

                result.setLabel(value);
                if (cursor.isNull(adaptersIndex)) {
                    value = null;
                } else {
                    value = cursor.getString(adaptersIndex);
                }

                result.setAdapters(this.adapterConverter.toList(value));
            } else {
                result = null;
            }

            return result;
        } finally {
            cursor.close();
            query.release();
        }

    }

    /**
     * Reads the first row of ik_sdk_native_fs_config into an IKSdkNativeFullScreenDto with the
     * same five-column mapping; null when the table is empty.
     */
    @Override
    public IKSdkNativeFullScreenDto getSDKNativeFullScreen() {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM ik_sdk_native_fs_config", 0);
        this.__db.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.__db, query, false);

        try {
            int idAutoIndex = CursorUtil.getColumnIndexOrThrow(cursor, "idAuto");
            int loadModeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "loadMode");
            int maxQueueIndex = CursorUtil.getColumnIndexOrThrow(cursor, "maxQueue");
            int labelIndex = CursorUtil.getColumnIndexOrThrow(cursor, "label");
            int adaptersIndex = CursorUtil.getColumnIndexOrThrow(cursor, "adapters");
            IKSdkNativeFullScreenDto result;
            if (cursor.moveToFirst()) {
                int idAuto = cursor.getInt(idAutoIndex);
                result = new IKSdkNativeFullScreenDto(idAuto);
                String value;
                if (cursor.isNull(loadModeIndex)) {
                    value = null;
                } else {
                    value = cursor.getString(loadModeIndex);
                }

                result.setLoadMode(value);
                Integer maxQueue;
                if (cursor.isNull(maxQueueIndex)) {
                    maxQueue = null;
                } else {
                    maxQueue = cursor.getInt(maxQueueIndex);
                }

                result.setMaxQueue(maxQueue);
                if (cursor.isNull(labelIndex)) {
                    value = null;
                } else {
                    value = cursor.getString(labelIndex);
                }

                result.setLabel(value);
                if (cursor.isNull(adaptersIndex)) {
                    value = null;
                } else {
                    value = cursor.getString(adaptersIndex);
                }

                // adapterConverter.toList decodes the adapter list for this row.
                result.setAdapters(this.adapterConverter.toList(value));
            } else {
                result = null;
            }

            return result;
        } finally {
            cursor.close();
            query.release();
        }

    }

    /**
     * Reads the first row of ik_sdk_open_config into an IKSdkOpenDto with the same five-column
     * mapping; null when the table is empty.
     */
    @Override
    public IKSdkOpenDto getSDKOpen() {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM ik_sdk_open_config", 0);
        this.__db.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.__db, query, false);

        try {
            int idAutoIndex = CursorUtil.getColumnIndexOrThrow(cursor, "idAuto");
            int loadModeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "loadMode");
            int maxQueueIndex = CursorUtil.getColumnIndexOrThrow(cursor, "maxQueue");
            int labelIndex = CursorUtil.getColumnIndexOrThrow(cursor, "label");
            int adaptersIndex = CursorUtil.getColumnIndexOrThrow(cursor, "adapters");
            IKSdkOpenDto result;
            if (cursor.moveToFirst()) {
                int idAuto = cursor.getInt(idAutoIndex);
                result = new IKSdkOpenDto(idAuto);
                String value;
                if (cursor.isNull(loadModeIndex)) {
                    value = null;
                } else {
                    value = cursor.getString(loadModeIndex);
                }

                result.setLoadMode(value);
                Integer maxQueue;
                if (cursor.isNull(maxQueueIndex)) {
                    maxQueue = null;
                } else {
                    maxQueue = cursor.getInt(maxQueueIndex);
                }

                result.setMaxQueue(maxQueue);
                if (cursor.isNull(labelIndex)) {
                    value = null;
                } else {
                    value = cursor.getString(labelIndex);
                }

                result.setLabel(value);
                if (cursor.isNull(adaptersIndex)) {
                    value = null;
                } else {
                    value = cursor.getString(adaptersIndex);
                }

                // Same list decoding as the other setter-based readers.
                result.setAdapters(this.adapterConverter.toList(value));
            } else {
                result = null;
            }

            return result;
        } finally {
            cursor.close();
            query.release();
        }

    }

    /**
     * Reads the first row of ik_sdk_reward_config into an IKSdkRewardDto with the same five-column
     * mapping; null when the table is empty.
     */
    @Override
    public IKSdkRewardDto getSDKReward() {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM ik_sdk_reward_config", 0);
        this.__db.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.__db, query, false);

        try {
            int idAutoIndex = CursorUtil.getColumnIndexOrThrow(cursor, "idAuto");
            int loadModeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "loadMode");
            int maxQueueIndex = CursorUtil.getColumnIndexOrThrow(cursor, "maxQueue");
            int labelIndex = CursorUtil.getColumnIndexOrThrow(cursor, "label");
            int adaptersIndex = CursorUtil.getColumnIndexOrThrow(cursor, "adapters");
            IKSdkRewardDto result;
            if (cursor.moveToFirst()) {
                int idAuto = cursor.getInt(idAutoIndex);
                result = new IKSdkRewardDto(idAuto);
                String value;
                if (cursor.isNull(loadModeIndex)) {
                    value = null;
                } else {
                    value = cursor.getString(loadModeIndex);
                }

                result.setLoadMode(value);
                Integer maxQueue;
                if (cursor.isNull(maxQueueIndex)) {
                    maxQueue = null;
                } else {
                    maxQueue = cursor.getInt(maxQueueIndex);
                }

                result.setMaxQueue(maxQueue);
                if (cursor.isNull(labelIndex)) {
                    value = null;
                } else {
                    value = cursor.getString(labelIndex);
                }

                result.setLabel(value);
                if (cursor.isNull(adaptersIndex)) {
                    value = null;
                } else {
                    value = cursor.getString(adaptersIndex);
                }

                // adapterConverter.toList decodes the adapter list for this row.
                result.setAdapters(this.adapterConverter.toList(value));
            } else {
                result = null;
            }

            return result;
        } finally {
            cursor.close();
            query.release();
        }

    }

    /**
     * Maps the first row of ik_prod_first_config, fourteen columns, into an IKSdkFirstAdDto
     * without any converter, or returns null when the table is empty. Strings, longs and integer
     * flags are read directly, each nullable except idAuto.
     */
    @Override
    public IKSdkFirstAdDto getSDKFirstAd() {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM ik_prod_first_config", 0);
        this.__db.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.__db, query, false);

        try {
            // All fourteen column positions are resolved up front; a missing column throws before
            // any row is read.
            int idAutoIndex = CursorUtil.getColumnIndexOrThrow(cursor, "idAuto");
            int adFormatIndex = CursorUtil.getColumnIndexOrThrow(cursor, "adFormat");
            int adNetworkIndex = CursorUtil.getColumnIndexOrThrow(cursor, "adNetwork");
            int backupAdFormatIndex = CursorUtil.getColumnIndexOrThrow(cursor, "backupAdFormat");
            int backupAdEnableIndex = CursorUtil.getColumnIndexOrThrow(cursor, "backupAdEnable");
            int timeOutIndex = CursorUtil.getColumnIndexOrThrow(cursor, "timeOut");
            int timeExtendIndex = CursorUtil.getColumnIndexOrThrow(cursor, "timeExtend");
            int timeReloadIndex = CursorUtil.getColumnIndexOrThrow(cursor, "timeReload");
            int timeOutSoonIndex = CursorUtil.getColumnIndexOrThrow(cursor, "timeOutSoon");
            int timeOutWaitLoadingIndex = CursorUtil.getColumnIndexOrThrow(cursor, "timeOutWaitLoading");
            int enableTimeOutWaitLoadingIndex = CursorUtil.getColumnIndexOrThrow(cursor, "enableTimeOutWaitLoading");
            int disableAdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "disableAd");
            int disableDataLocalIndex = CursorUtil.getColumnIndexOrThrow(cursor, "disableDataLocal");
            int enableBidIndex = CursorUtil.getColumnIndexOrThrow(cursor, "enableBid");
            IKSdkFirstAdDto result;
            if (cursor.moveToFirst()) {
                // Only idAuto is read without a null check; every other column keeps SQL NULL as
                // Java null.
                int idAuto = cursor.getInt(idAutoIndex);
                String adFormat;
                if (cursor.isNull(adFormatIndex)) {
                    adFormat = null;
                } else {
                    adFormat = cursor.getString(adFormatIndex);
                }

                String adNetwork;
                if (cursor.isNull(adNetworkIndex)) {
                    adNetwork = null;
                } else {
                    adNetwork = cursor.getString(adNetworkIndex);
                }

                String backupAdFormat;
                if (cursor.isNull(backupAdFormatIndex)) {
                    backupAdFormat = null;
                } else {
                    backupAdFormat = cursor.getString(backupAdFormatIndex);
                }

                // Flags are stored as integers and become three-state Booleans: NULL gives null, 0
                // gives false, and any other value, for example 1 or 2, gives true.
                Integer backupAdEnableValue;
                if (cursor.isNull(backupAdEnableIndex)) {
                    backupAdEnableValue = null;
                } else {
                    backupAdEnableValue = cursor.getInt(backupAdEnableIndex);
                }

                Boolean backupAdEnable;
                if (backupAdEnableValue == null) {
                    backupAdEnable = null;
                } else {
                    backupAdEnable = backupAdEnableValue != 0;
                }

                // Each time column is a nullable Long, so a NULL stays null instead of becoming
                // 0L.
                Long timeOut;
                if (cursor.isNull(timeOutIndex)) {
                    timeOut = null;
                } else {
                    timeOut = cursor.getLong(timeOutIndex);
                }

                Long timeExtend;
                if (cursor.isNull(timeExtendIndex)) {
                    timeExtend = null;
                } else {
                    timeExtend = cursor.getLong(timeExtendIndex);
                }

                Long timeReload;
                if (cursor.isNull(timeReloadIndex)) {
                    timeReload = null;
                } else {
                    timeReload = cursor.getLong(timeReloadIndex);
                }

                Long timeOutSoon;
                if (cursor.isNull(timeOutSoonIndex)) {
                    timeOutSoon = null;
                } else {
                    timeOutSoon = cursor.getLong(timeOutSoonIndex);
                }

                Long timeOutWaitLoading;
                if (cursor.isNull(timeOutWaitLoadingIndex)) {
                    timeOutWaitLoading = null;
                } else {
                    timeOutWaitLoading = cursor.getLong(timeOutWaitLoadingIndex);
                }

                // flagValue is reused for enableTimeOutWaitLoading, disableAd and
                // disableDataLocal; each flag is converted to a Boolean before the next read
                // overwrites it, so the read-then-convert order must be kept.
                Integer flagValue;
                if (cursor.isNull(enableTimeOutWaitLoadingIndex)) {
                    flagValue = null;
                } else {
                    flagValue = cursor.getInt(enableTimeOutWaitLoadingIndex);
                }

                Boolean enableTimeOutWaitLoading;
                if (flagValue == null) {
                    enableTimeOutWaitLoading = null;
                } else {
                    enableTimeOutWaitLoading = flagValue != 0;
                }

                // Declared before the read that feeds it; the shared flagValue carries the
                // disableAd integer into the conversion just below.
                Boolean disableAd;
                if (cursor.isNull(disableAdIndex)) {
                    flagValue = null;
                } else {
                    flagValue = cursor.getInt(disableAdIndex);
                }

                // A NULL column leaves flagValue null here, so disableAd becomes null rather than
                // keeping the previous flag's value.
                if (flagValue == null) {
                    disableAd = null;
                } else {
                    disableAd = flagValue != 0;
                }

                Boolean disableDataLocal;
                if (cursor.isNull(disableDataLocalIndex)) {
                    flagValue = null;
                } else {
                    flagValue = cursor.getInt(disableDataLocalIndex);
                }

                if (flagValue == null) {
                    disableDataLocal = null;
                } else {
                    disableDataLocal = flagValue != 0;
                }

                // enableBid uses its own variables, but the same NULL, zero and nonzero rule as
                // the other flags.
                Integer enableBidValue;
                Boolean enableBid;
                if (cursor.isNull(enableBidIndex)) {
                    enableBidValue = null;
                } else {
                    enableBidValue = cursor.getInt(enableBidIndex);
                }

                if (enableBidValue == null) {
                    enableBid = null;
                } else {
                    enableBid = enableBidValue != 0;
                }

                // Fourteen positional arguments; the five time values share the Long type and four
                // flags share Boolean, so any reordering must match the constructor exactly or
                // values land in the wrong fields without a compile error.
                result = new IKSdkFirstAdDto(idAuto, adFormat, adNetwork, backupAdFormat, backupAdEnable, timeOut, timeExtend, timeReload, timeOutSoon, timeOutWaitLoading, enableTimeOutWaitLoading, disableAd, disableDataLocal, enableBid);
            } else {
                result = null;
            }

            return result;
        } finally {
            cursor.close();
            query.release();
        }

    }

    /**
     * Maps the first row of ik_prod_open_config into an IKSdkProdOpenDto, or null when the table
     * is empty; the data column is decoded into a detail list by prodOpenConverter.
     */
    @Override
    public IKSdkProdOpenDto getConfigOpen() {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM ik_prod_open_config", 0);
        this.__db.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.__db, query, false);

        try {
            // The prod tables have only three columns: idAuto, label and data.
            int idAutoIndex = CursorUtil.getColumnIndexOrThrow(cursor, "idAuto");
            int labelIndex = CursorUtil.getColumnIndexOrThrow(cursor, "label");
            int dataIndex = CursorUtil.getColumnIndexOrThrow(cursor, "data");
            IKSdkProdOpenDto result;
            if (cursor.moveToFirst()) {
                int idAuto = cursor.getInt(idAutoIndex);
                String label;
                if (cursor.isNull(labelIndex)) {
                    label = null;
                } else {
                    label = cursor.getString(labelIndex);
                }

                String data;
                if (cursor.isNull(dataIndex)) {
                    data = null;
                } else {
                    data = cursor.getString(dataIndex);
                }

                // The raw List type means the element type is not checked here; this table must be
                // decoded with prodOpenConverter, not one of the other prod converters.
                List details = this.prodOpenConverter.toList(data);
                // Unlike the setter-based readers, all three values go through the constructor.
                result = new IKSdkProdOpenDto(idAuto, label, details);
            } else {
                result = null;
            }

            return result;
        } finally {
            cursor.close();
            query.release();
        }

    }

    /**
     * Maps the first row of ik_prod_inter_config into an IKSdkProdInterDto using
     * prodInterConverter for the data column; null when the table is empty.
     */
    @Override
    public IKSdkProdInterDto getConfigInter() {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM ik_prod_inter_config", 0);
        this.__db.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.__db, query, false);

        try {
            int idAutoIndex = CursorUtil.getColumnIndexOrThrow(cursor, "idAuto");
            int labelIndex = CursorUtil.getColumnIndexOrThrow(cursor, "label");
            int dataIndex = CursorUtil.getColumnIndexOrThrow(cursor, "data");
            IKSdkProdInterDto result;
            if (cursor.moveToFirst()) {
                int idAuto = cursor.getInt(idAutoIndex);
                String label;
                if (cursor.isNull(labelIndex)) {
                    label = null;
                } else {
                    label = cursor.getString(labelIndex);
                }

                String data;
                if (cursor.isNull(dataIndex)) {
                    data = null;
                } else {
                    data = cursor.getString(dataIndex);
                }

                // prodInterConverter is the matching converter for this table; a NULL data column
                // is passed to it as null.
                List details = this.prodInterConverter.toList(data);
                result = new IKSdkProdInterDto(idAuto, label, details);
            } else {
                result = null;
            }

            return result;
        } finally {
            cursor.close();
            query.release();
        }

    }

    /**
     * Maps the first row of ik_prod_reward_config into an IKSdkProdRewardDto using
     * prodRewardConverter for the data column; null when the table is empty.
     */
    @Override
    public IKSdkProdRewardDto getConfigReward() {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM ik_prod_reward_config", 0);
        this.__db.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.__db, query, false);

        try {
            int idAutoIndex = CursorUtil.getColumnIndexOrThrow(cursor, "idAuto");
            int labelIndex = CursorUtil.getColumnIndexOrThrow(cursor, "label");
            int dataIndex = CursorUtil.getColumnIndexOrThrow(cursor, "data");
            IKSdkProdRewardDto result;
            if (cursor.moveToFirst()) {
                int idAuto = cursor.getInt(idAutoIndex);
                String label;
                if (cursor.isNull(labelIndex)) {
                    label = null;
                } else {
                    label = cursor.getString(labelIndex);
                }

                String data;
                if (cursor.isNull(dataIndex)) {
                    data = null;
                } else {
                    data = cursor.getString(dataIndex);
                }

                // Decoded with prodRewardConverter; the raw List means a wrong converter choice
                // would not fail at compile time.
                List details = this.prodRewardConverter.toList(data);
                result = new IKSdkProdRewardDto(idAuto, label, details);
            } else {
                result = null;
            }

            return result;
        } finally {
            cursor.close();
            query.release();
        }

    }

    /**
     * Maps the first row of ik_prod_widget_config into an IKSdkProdWidgetDto using
     * prodWidgetConverter for the data column; null when the table is empty.
     */
    @Override
    public IKSdkProdWidgetDto getConfigWidget() {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM ik_prod_widget_config", 0);
        this.__db.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.__db, query, false);

        try {
            int idAutoIndex = CursorUtil.getColumnIndexOrThrow(cursor, "idAuto");
            int labelIndex = CursorUtil.getColumnIndexOrThrow(cursor, "label");
            int dataIndex = CursorUtil.getColumnIndexOrThrow(cursor, "data");
            IKSdkProdWidgetDto result;
            if (cursor.moveToFirst()) {
                int idAuto = cursor.getInt(idAutoIndex);
                String label;
                if (cursor.isNull(labelIndex)) {
                    label = null;
                } else {
                    label = cursor.getString(labelIndex);
                }

                String data;
                if (cursor.isNull(dataIndex)) {
                    data = null;
                } else {
                    data = cursor.getString(dataIndex);
                }

                // Decoded with prodWidgetConverter, the converter for this table.
                List details = this.prodWidgetConverter.toList(data);
                result = new IKSdkProdWidgetDto(idAuto, label, details);
            } else {
                result = null;
            }

            return result;
        } finally {
            cursor.close();
            query.release();
        }

    }

    /**
     * Maps the first row of ik_sdk_custom_ncl_config into an IKSdkCustomNCLDto with the same
     * three-column layout as the prod tables, decoding data with customNclConverter; null when the
     * table is empty.
     */
    @Override
    public IKSdkCustomNCLDto getConfigNCL() {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM ik_sdk_custom_ncl_config", 0);
        this.__db.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.__db, query, false);

        try {
            int idAutoIndex = CursorUtil.getColumnIndexOrThrow(cursor, "idAuto");
            int labelIndex = CursorUtil.getColumnIndexOrThrow(cursor, "label");
            int dataIndex = CursorUtil.getColumnIndexOrThrow(cursor, "data");
            IKSdkCustomNCLDto result;
            if (cursor.moveToFirst()) {
                int idAuto = cursor.getInt(idAutoIndex);
                String label;
                if (cursor.isNull(labelIndex)) {
                    label = null;
                } else {
                    label = cursor.getString(labelIndex);
                }

                String data;
                if (cursor.isNull(dataIndex)) {
                    data = null;
                } else {
                    data = cursor.getString(dataIndex);
                }

                // customNclConverter is used only here; a NULL data column reaches it as null.
                List details = this.customNclConverter.toList(data);
                result = new IKSdkCustomNCLDto(idAuto, label, details);
            } else {
                result = null;
            }

            return result;
        } finally {
            // As in every reader, the cursor is closed and the pooled query released on all paths,
            // including when the converter throws.
            cursor.close();
            query.release();
        }

    }

}
