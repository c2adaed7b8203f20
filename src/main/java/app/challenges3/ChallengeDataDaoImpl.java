/*
 * Serves one RoomDatabase for challenges_data_table. Writes go through an insertion adapter, an
 * update adapter or one of six shared statements, and each runs inside its own transaction. Reads
 * build a RoomSQLiteQuery with positional arguments. They either run it at once through
 * ChallengesDataQuery or hand it to Room as LiveData or a Flow that runs again when the table
 * changes. The private helpers query, bind, list, first, execute and scalar keep the binding and
 * release rules in one place. Every blocking call first asserts that the thread is not inside a
 * suspending transaction.
 */
package app.challenges3;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.challenges.ChallengeDataUpdateStatement;
import app.challenges.ChallengesDataQuery;
import app.database.binders.HealthUpdateAdapter;

import com.example.pedometer.models.ChallengesDataModel;
import com.example.pedometer.room.challenges.ChallengeDataDao;

import java.util.List;

import kotlinx.coroutines.flow.Flow;

/**
 * Room implementation of ChallengeDataDao over challenges_data_table. Row mapping is done by
 * ChallengesDataQuery, which releases its query when it is collected.
 */
public final class ChallengeDataDaoImpl implements ChallengeDataDao {
    /**
     * Passed to the invalidation tracker and to createFlow. Any committed write to this table
     * makes the LiveData and Flow queries run again.
     */
    private static final String[] TABLES = {"challenges_data_table"};

    public final RoomDatabase database;
    public final EntityInsertionAdapter<ChallengesDataModel> insertionAdapter;
    public final HealthUpdateAdapter updateAdapter;
    public final ChallengeDataUpdateStatement waterStatusStatement;
    public final ChallengeDataUpdateStatement statusStatement;
    public final ChallengeDataUpdateStatement progressStatement;
    public final ChallengeDataUpdateStatement deleteByUniqueIdStatement;
    public final ChallengeDataUpdateStatement deleteByUniqueTimeStampStatement;
    public final ChallengeDataUpdateStatement deleteByUniqueIdAndStatusStatement;

    public ChallengeDataDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<ChallengesDataModel>(database) {
            @Override
            protected String createQuery() {
                // With OR REPLACE, a row that clashes with an existing row on a unique or primary
                // key replaces that row instead of failing, so insert also overwrites.
                return "INSERT OR REPLACE INTO `challenges_data_table` (`name`,`challengeSteps`,`challengeDays`,`challengeType`,`challengeStatus`,`challengeProgressSteps`,`challengeProgressStartDate`,`challengeProgressEndDate`,`uniqueId`,`isChallengeCompleted`,`timeStamp`,`uniqueTimeStamp`,`challengeDataId`,`waterGoal`,`waterUnits`,`waterAmount`,`waterProgress`,`userAcknowledged`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, ChallengesDataModel entity) {
                // The 18 values follow the INSERT's column order exactly, and reordering either
                // side stores data in the wrong columns. isChallengeCompleted maps null to NULL,
                // true to 1 and false to 0.
                Object[] values = {entity.getName(), entity.getChallengeSteps(), entity.getChallengeDays(), entity.getChallengeType(),
                        entity.getChallengeStatus(), entity.getChallengeProgressSteps(), entity.getChallengeProgressStartDate(),
                        entity.getChallengeProgressEndDate(), entity.getUniqueId(),
                        entity.isChallengeCompleted() == null ? null : (entity.isChallengeCompleted() ? 1 : 0),
                        entity.getTimeStamp(), entity.getUniqueTimeStamp(), entity.getChallengeDataId(), entity.getWaterGoal(),
                        entity.getWaterUnits(), entity.getWaterAmount(), entity.getWaterProgress(), entity.getUserAcknowledged() ? 1 : 0};
                // SQLite parameters start at 1, so value i goes to slot i + 1. Every Number,
                // including the 1 and 0 made from booleans, is bound as a long. Any other non-null
                // value must be a String, or the cast throws ClassCastException.
                for (int i = 0; i < values.length; i++) {
                    if (values[i] == null) {
                        statement.bindNull(i + 1);
                    } else if (values[i] instanceof Number) {
                        statement.bindLong(i + 1, ((Number) values[i]).longValue());
                    } else {
                        statement.bindString(i + 1, (String) values[i]);
                    }
                }
            }
        };
        // update() hands entities to this adapter inside its own transaction.
        this.updateAdapter = new HealthUpdateAdapter(this, database, 1);
        // The number picks which statement ChallengeDataUpdateStatement holds. The arguments that
        // execute binds for each field must follow that statement's placeholder order.
        this.waterStatusStatement = new ChallengeDataUpdateStatement(database, 0);
        this.statusStatement = new ChallengeDataUpdateStatement(database, 1);
        this.progressStatement = new ChallengeDataUpdateStatement(database, 2);
        this.deleteByUniqueIdStatement = new ChallengeDataUpdateStatement(database, 3);
        this.deleteByUniqueTimeStampStatement = new ChallengeDataUpdateStatement(database, 4);
        this.deleteByUniqueIdAndStatusStatement = new ChallengeDataUpdateStatement(database, 5);
    }

    /**
     * acquire takes a pooled query sized to args.length, which must equal the number of ? marks in
     * sql. The caller owns the returned query and must release it. scalar releases it itself, and
     * the other paths hand it to ChallengesDataQuery.
     */
    private static RoomSQLiteQuery query(String sql, Object... args) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(sql, args.length);
        bind(query, args);
        return query;
    }

    /**
     * Booleans become 1 or 0, other Numbers become longs, and everything else is cast to String.
     * For example, ("abc", true, 5L) binds ?1 = "abc", ?2 = 1 and ?3 = 5.
     */
    private static void bind(androidx.sqlite.db.SupportSQLiteProgram program, Object... args) {
        for (int i = 0; i < args.length; i++) {
            Object value = args[i];
            if (value instanceof Boolean) {
                program.bindLong(i + 1, ((Boolean) value) ? 1 : 0);
            } else if (value instanceof Number) {
                program.bindLong(i + 1, ((Number) value).longValue());
            } else {
                program.bindString(i + 1, (String) value);
            }
        }
    }

    @SuppressWarnings("unchecked")
    private List<ChallengesDataModel> list(String sql, Object... args) {
        // Room throws IllegalStateException here if this thread is inside a suspending
        // transaction, so blocking reads fail before they touch the database.
        database.assertNotSuspendingTransaction();
        // call() runs the query right away on this thread and returns the mapped rows. Mode 0 is
        // the same mode the LiveData query uses.
        return (List<ChallengesDataModel>) new ChallengesDataQuery(this, query(sql, args), 0).call();
    }

    private ChallengesDataModel first(String sql, Object... args) {
        List<ChallengesDataModel> list = list(sql, args);
        // An empty result gives null instead of throwing. The single-row queries also say LIMIT 1,
        // so only one row is read.
        return list.isEmpty() ? null : list.get(0);
    }

    /**
     * Binds fresh arguments on each use of the shared statement and runs it in a transaction.
     * Success is marked only after executeUpdateDelete returns, so a thrown error rolls the change
     * back. Release in finally hands the statement back even then. The count of changed rows is
     * dropped.
     */
    private void execute(SharedSQLiteStatement shared, Object... args) {
        database.assertNotSuspendingTransaction();
        SupportSQLiteStatement statement = shared.acquire();
        bind(statement, args);
        database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            shared.release(statement);
        }
    }

    private long scalar(String sql, Object... args) {
        database.assertNotSuspendingTransaction();
        RoomSQLiteQuery query = query(sql, args);
        Cursor cursor = DBUtil.query(database, query, false, null);
        try {
            // Reads column 0 of the first row only. With no matching row the result is 0, so
            // callers cannot tell a missing row from a stored 0.
            return cursor.moveToFirst() ? cursor.getLong(0) : 0;
        } finally {
            // Both the cursor and the pooled query are released even when reading throws.
            cursor.close();
            query.release();
        }
    }

    @Override
    public void insert(ChallengesDataModel data) {
        database.assertNotSuspendingTransaction();
        // The adapter's insert runs inside an explicit transaction, so it commits only if it
        // returns normally.
        database.beginTransaction();
        try {
            insertionAdapter.insert(data);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public void update(ChallengesDataModel data) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            updateAdapter.handle(data);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public LiveData getChallengesLiveData(String id, String status) {
        // The id and status are bound once here, so the LiveData watches that pair for its whole
        // life. It runs the query again whenever the table changes while it is observed.
        return database.getInvalidationTracker().createLiveData(TABLES, false,
                new ChallengesDataQuery(this, query("SELECT * FROM challenges_data_table WHERE uniqueId = ? AND challengeStatus = ?", id, status), 0));
    }

    @Override
    public long getChallengeProgressStartDate(String id) {
        // Returns 0 when no row has this uniqueId.
        return scalar("SELECT challengeProgressStartDate FROM challenges_data_table WHERE uniqueId = ?", id);
    }

    @Override
    public void updateProgress(int progress, String id, String status) {
        // Bound in the order progress, id, status; the shared statement's placeholders must take
        // them in that order.
        execute(progressStatement, progress, id, status);
    }

    @Override
    public void updateChallengeStatus(String oldId, long currentTimeMillis, long startDate, int progress, boolean status, String newId, int challengeDays, long difficulty) {
        // Eight values are bound in this order, and bind turns the boolean status into 1 or 0.
        execute(statusStatement, oldId, currentTimeMillis, startDate, progress, status, newId, challengeDays, difficulty);
    }

    @Override
    public void updateWaterChallengeStatus(String id, long currentMillis, long startDate, int progress, int days, boolean status, String appVersion, int challengeDays, long difficulty) {
        // Nine values are bound in this order; the boolean status becomes 1 or 0 and appVersion is
        // bound as text.
        execute(waterStatusStatement, id, currentMillis, startDate, progress, days, status, appVersion, challengeDays, difficulty);
    }

    @Override
    public int getPreviousSteps(String challengeID, String status) {
        // Returns 0 when no row matches, and the long is narrowed to int.
        return (int) scalar("SELECT challengeProgressSteps FROM challenges_data_table WHERE uniqueId = ? AND challengeStatus = ?", challengeID, status);
    }

    @Override
    public void deleteChallengeByUniqueIdAndStatus(String id, String status, int isActive) {
        execute(deleteByUniqueIdAndStatusStatement, id, status, isActive);
    }

    @Override
    public void deleteChallengesByUniqueId(String id) {
        execute(deleteByUniqueIdStatement, id);
    }

    @Override
    public void deleteChallengesByUniqueTimeStamp(long currentMillis) {
        execute(deleteByUniqueTimeStampStatement, currentMillis);
    }

    @Override
    public ChallengesDataModel getChallengeDataByUniqueId(String id) {
        return first("SELECT * FROM challenges_data_table WHERE uniqueId = ? LIMIT 1", id);
    }

    @Override
    public List<ChallengesDataModel> getAllChallengeDataByUniqueId(String id) {
        return list("SELECT * FROM challenges_data_table WHERE uniqueId = ?", id);
    }

    @Override
    public List<ChallengesDataModel> getChallengeDataByStatus(String status) {
        return list("SELECT * FROM challenges_data_table WHERE challengeStatus = ?", status);
    }

    @Override
    public List<ChallengesDataModel> getAllChallengeByTimeStamp(long currentSystemMills) {
        // Compares timeStamp for exact equality, so only rows stored with that very millisecond
        // value match.
        return list("SELECT * FROM challenges_data_table WHERE timeStamp = ?", currentSystemMills);
    }

    @Override
    public ChallengesDataModel getChallengeDataByUniqueIdAndStatus(String id, String status) {
        return first("SELECT * FROM challenges_data_table WHERE uniqueId = ? AND challengeStatus = ? LIMIT 1", id, status);
    }

    @Override
    public List<ChallengesDataModel> getChallengeDataByUniqueIdAndStatusList(String id, String status) {
        return list("SELECT * FROM challenges_data_table WHERE uniqueId = ? AND challengeStatus = ?", id, status);
    }

    @Override
    public List<ChallengesDataModel> getAllChallengeDataByUniqueIdAndStatus(String id, String status) {
        return list("SELECT * FROM challenges_data_table WHERE uniqueId = ? AND challengeStatus = ?", id, status);
    }

    /**
     * Despite the parameter's name, the value is matched against challengeStatus.
     */
    @Override
    public List<ChallengesDataModel> getChallengeUniqueId(String id) {
        // Its caller (the step service) asks for the challenges in one status, "Started".
        return list("SELECT * FROM challenges_data_table WHERE challengeStatus = ?", id);
    }

    @Override
    public List<ChallengesDataModel> getAllChallengesList(boolean page) {
        // The flag is bound as 1 or 0, so rows whose isChallengeCompleted is NULL match neither
        // true nor false.
        return list("SELECT * FROM challenges_data_table WHERE isChallengeCompleted = ?", page);
    }

    @Override
    public List<ChallengesDataModel> getAllChallengesByTimeStampWithStatus(long timestamp, String status) {
        return list("SELECT * FROM challenges_data_table WHERE timeStamp = ? AND challengeStatus = ?", timestamp, status);
    }

    @Override
    public List<ChallengesDataModel> getAllChallengesByTimeStamp(long id, String status) {
        // The id argument is compared with uniqueTimeStamp, not with uniqueId.
        return list("SELECT * FROM challenges_data_table WHERE uniqueTimeStamp = ? AND challengeStatus = ?", id, status);
    }

    @Override
    public List<ChallengesDataModel> getAllChallenges() {
        // There are no arguments, so the query is acquired with zero parameters.
        return list("SELECT * FROM challenges_data_table");
    }

    @Override
    public List<ChallengesDataModel> getAllChallengesByStatus(String status) {
        return list("SELECT * FROM challenges_data_table WHERE challengeStatus = ?", status);
    }

    @Override
    public Flow getChallengeDataByStatusFlow(String status) {
        // Room runs this query again after each change to the table while the flow is collected,
        // and emits the new result. Mode 1 of ChallengesDataQuery serves this flow.
        return CoroutinesRoom.createFlow(database, false, TABLES,
                new ChallengesDataQuery(this, query("SELECT * FROM challenges_data_table WHERE challengeStatus = ?", status), 1));
    }

    @Override
    public Flow getChallengeDataByStatusFlowNotEqual(String selectedStatus) {
        // A row whose challengeStatus is NULL is left out too, because != against NULL is never
        // true in SQL.
        return CoroutinesRoom.createFlow(database, false, TABLES,
                new ChallengesDataQuery(this, query("SELECT * FROM challenges_data_table WHERE challengeStatus != ?", selectedStatus), 2));
    }
}
