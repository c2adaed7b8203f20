/*
 * Provides blocking Room reads and writes for four health history tables (blood_pressure_table,
 * blood_sugar_table, bmi_table and weight_table) and maps every result row into the matching
 * history model. Each read acquires a pooled RoomSQLiteQuery, binds any argument, runs it through
 * DBUtil.query, turns rows into models with SQL NULL kept as Java null, and then closes the cursor
 * and releases the query in a finally block. Each write passes the model, or a bound timestamp, to
 * one of three shared helpers inside a begin, setTransactionSuccessful, endTransaction sequence,
 * so a thrown exception rolls the change back. The constructor chooses those three helpers from an
 * integer variant, and all four model types share them. Several methods switch on the same
 * variant, but within each method every branch runs the same SQL and mapping.
 */
package dao;

import android.database.Cursor;
import androidx.room.util.DBUtil;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import binders.FindOpenDetailContinuation;
import binders.HealthInsertAdapter;
import app.database.binders.HealthUpdateAdapter;

import com.example.pedometer.models.BloodPressureHistoryModel;
import com.example.pedometer.models.BloodSugarHistoryModel;
import com.example.pedometer.models.BmiHistoryModel;
import com.example.pedometer.models.WeightHistoryModel;
import com.example.pedometer.room.health.BloodPressureDao;
import com.example.pedometer.room.health.BloodSugarDao;
import com.example.pedometer.room.health.BmiDao;
import com.example.pedometer.room.health.WeightDao;

import androidx.sqlite.db.SupportSQLiteStatement;

import androidx.room.util.CursorUtil;

import java.util.ArrayList;
import java.util.List;

public final class HealthDaoImpl implements BloodPressureDao, BloodSugarDao, BmiDao, WeightDao {
    // Selects which set of adapters and delete statement the constructor binds
    public final int variant;
    /**
     * The Room database that every query and write runs against. Every method first asserts that
     * it is not inside a suspending transaction, and each write opens and closes its own
     * transaction on this database.
     */
    public final RoomDatabase database;
    /**
     * The insertion helper built by the constructor. All four insert overloads hand their model to
     * this one object, so the variant, not the model's class, decides which helper receives the
     * model.
     */
    public final HealthInsertAdapter insertionAdapter;
    /**
     * The update helper shared by all four update overloads through handle(). handle returns a
     * count of changed rows, and every caller in this class ignores that count.
     */
    public final HealthUpdateAdapter updateAdapter;
    /**
     * Used as a Room SharedSQLiteStatement. Each delete method acquires it, binds the unique
     * timestamp to parameter 1, executes it inside a transaction and releases it, so one compiled
     * statement serves repeated deletes. The three delete methods all use this single field, so
     * the statement that runs depends only on the variant.
     */
    public final FindOpenDetailContinuation deleteStatement;

    /**
     * Returns every blood_pressure_table row as a BloodPressureHistoryModel. The SQL has no ORDER
     * BY, so the list order is whatever SQLite yields. An empty table gives an empty list, never
     * null.
     */
    @Override
    public List getAllBp() {
        // The 0 is the number of bind arguments. The query object comes from Room's shared pool
        // and is handed back by query.release() in the finally block.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM blood_pressure_table", 0);
        RoomDatabase database = this.database;
        // Fails fast when the caller is inside a suspending coroutine transaction, where a
        // blocking DAO call like this one is not allowed. It runs before any cursor is opened, so
        // nothing needs cleaning up if it throws.
        database.assertNotSuspendingTransaction();
        // Runs the SELECT. From here on every path, including exceptions thrown while mapping,
        // passes through the finally block that closes this cursor.
        Cursor cursor = DBUtil.query(database, query, false);
        try {
            // Columns are looked up by name once, before the loop, rather than once per row.
            // getColumnIndexOrThrow throws IllegalArgumentException when a named column such as
            // date is absent, so a renamed column shows up as an exception here rather than as a
            // wrong value.
            int dateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "date");
            int sysBloodPressureIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sysBloodPressure");
            int diaBloodPressureIndex = CursorUtil.getColumnIndexOrThrow(cursor, "diaBloodPressure");
            int pulseIndex = CursorUtil.getColumnIndexOrThrow(cursor, "pulse");
            int bloodPressureUnitsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "bloodPressureUnits");
            int bloodPressureSavedTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "bloodPressureSavedTime");
            int timeStampIndex = CursorUtil.getColumnIndexOrThrow(cursor, "timeStamp");
            int uniqueTimeStampIndex = CursorUtil.getColumnIndexOrThrow(cursor, "uniqueTimeStamp");
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            // Presized to the cursor's row count so adding each row never regrows the list. For a
            // count of 0 the loop below never runs and the empty list is returned.
            ArrayList arrayList = new ArrayList(cursor.getCount());
            // A fresh cursor sits before the first row, so the first moveToNext lands on row 0,
            // and the call returns false after the last row, ending the loop.
            while (cursor.moveToNext()) {
                // Each column is tested with isNull before it is read, so a SQL NULL becomes a
                // Java null instead of a default value.
                String entryDate = cursor.isNull(dateIndex) ? null : cursor.getString(dateIndex);
                // Without the isNull test, getInt could not tell a stored NULL from a stored 0.
                // For example, a row with sysBloodPressure NULL gives sysBloodPressure null in the
                // model, while a stored 0 gives Integer 0.
                Integer sysBloodPressure = cursor.isNull(sysBloodPressureIndex) ? null : Integer.valueOf(cursor.getInt(sysBloodPressureIndex));
                Integer diaBloodPressure = cursor.isNull(diaBloodPressureIndex) ? null : Integer.valueOf(cursor.getInt(diaBloodPressureIndex));
                Integer pulse = cursor.isNull(pulseIndex) ? null : Integer.valueOf(cursor.getInt(pulseIndex));
                String bloodPressureUnits = cursor.isNull(bloodPressureUnitsIndex) ? null : cursor.getString(bloodPressureUnitsIndex);
                String bloodPressureSavedTime = cursor.isNull(bloodPressureSavedTimeIndex) ? null : cursor.getString(bloodPressureSavedTimeIndex);
                // timeStamp and uniqueTimeStamp are both read as long. timeStamp is the column the
                // filtered reads match exactly, and uniqueTimeStamp is the one the latest-value
                // reads sort by and the deletes bind.
                Long entryTimeStamp = cursor.isNull(timeStampIndex) ? null : Long.valueOf(cursor.getLong(timeStampIndex));
                Long uniqueTimeStamp = cursor.isNull(uniqueTimeStampIndex) ? null : Long.valueOf(cursor.getLong(uniqueTimeStampIndex));
                // id is boxed like the other columns, so a NULL id reaches the model as null
                // rather than 0.
                Integer id = cursor.isNull(idIndex) ? null : Integer.valueOf(cursor.getInt(idIndex));
                // The argument order is date, systolic, diastolic, pulse, units, saved time,
                // timeStamp, uniqueTimeStamp, id. Several neighbours share a type (three Integers,
                // two Strings, two Longs), so a swapped pair would still compile and would
                // silently store values in the wrong fields.
                arrayList.add(new BloodPressureHistoryModel(entryDate, sysBloodPressure, diaBloodPressure, pulse, bloodPressureUnits, bloodPressureSavedTime, entryTimeStamp, uniqueTimeStamp, id));
            }
            // Returning inside try still runs the finally block, so the cursor is closed and the
            // query released before the caller receives the list.
            return arrayList;
        } finally {
            // Runs whether mapping succeeded or threw, so neither the open cursor nor the pooled
            // query is left held.
            cursor.close();
            query.release();
        }
    }

    /**
     * Same mapping as the unfiltered read, but keeps only rows whose timeStamp equals the argument
     * exactly. With stored timeStamp values 100, 100 and 200, passing 100 returns two models and
     * passing 150 returns an empty list.
     */
    @Override
    public List getAllBp(long timeStamp) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM blood_pressure_table where timeStamp = ?", 1);
        // Bind indexes start at 1, so index 1 fills the single ? in the WHERE clause. The 1 passed
        // to acquire above reserves that one slot.
        query.bindLong(1, timeStamp);
        RoomDatabase database = this.database;
        database.assertNotSuspendingTransaction();
        // The filter is applied by SQLite, so only matching rows are ever copied into models.
        Cursor cursor = DBUtil.query(database, query, false);
        try {
            int dateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "date");
            int sysBloodPressureIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sysBloodPressure");
            int diaBloodPressureIndex = CursorUtil.getColumnIndexOrThrow(cursor, "diaBloodPressure");
            int pulseIndex = CursorUtil.getColumnIndexOrThrow(cursor, "pulse");
            int bloodPressureUnitsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "bloodPressureUnits");
            int bloodPressureSavedTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "bloodPressureSavedTime");
            int timeStampIndex = CursorUtil.getColumnIndexOrThrow(cursor, "timeStamp");
            int uniqueTimeStampIndex = CursorUtil.getColumnIndexOrThrow(cursor, "uniqueTimeStamp");
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            // The count reflects only the rows that matched, so the list is sized to the filtered
            // result.
            ArrayList arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                String entryDate = cursor.isNull(dateIndex) ? null : cursor.getString(dateIndex);
                Integer sysBloodPressure = cursor.isNull(sysBloodPressureIndex) ? null : Integer.valueOf(cursor.getInt(sysBloodPressureIndex));
                Integer diaBloodPressure = cursor.isNull(diaBloodPressureIndex) ? null : Integer.valueOf(cursor.getInt(diaBloodPressureIndex));
                Integer pulse = cursor.isNull(pulseIndex) ? null : Integer.valueOf(cursor.getInt(pulseIndex));
                String bloodPressureUnits = cursor.isNull(bloodPressureUnitsIndex) ? null : cursor.getString(bloodPressureUnitsIndex);
                String bloodPressureSavedTime = cursor.isNull(bloodPressureSavedTimeIndex) ? null : cursor.getString(bloodPressureSavedTimeIndex);
                // Because the SQL matches timeStamp with =, every model in the returned list has
                // entryTimeStamp equal to the argument. Rows with a NULL timeStamp never match.
                Long entryTimeStamp = cursor.isNull(timeStampIndex) ? null : Long.valueOf(cursor.getLong(timeStampIndex));
                Long uniqueTimeStamp = cursor.isNull(uniqueTimeStampIndex) ? null : Long.valueOf(cursor.getLong(uniqueTimeStampIndex));
                Integer id = cursor.isNull(idIndex) ? null : Integer.valueOf(cursor.getInt(idIndex));
                arrayList.add(new BloodPressureHistoryModel(entryDate, sysBloodPressure, diaBloodPressure, pulse, bloodPressureUnits, bloodPressureSavedTime, entryTimeStamp, uniqueTimeStamp, id));
            }
            // An empty list, not null, when no row has the requested timeStamp.
            return arrayList;
        } finally {
            cursor.close();
            query.release();
        }
    }

    /**
     * Returns the weight_table rows whose timeStamp equals the argument. The case 4 branch and the
     * default branch run the same query and mapping, so the variant does not change the result.
     */
    @Override
    public List getAllWeight(long timeStamp) {
        // The variant is read once into a local, and the switch below only chooses between the two
        // branches.
        int i = this.variant;
        RoomDatabase database = this.database;
        switch (i) {
            case 4: {
                // One bind slot, filled on the next line with the timeStamp argument.
                RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM weight_table WHERE timeStamp = ?", 1);
                query.bindLong(1, timeStamp);
                database.assertNotSuspendingTransaction();
                Cursor cursor = DBUtil.query(database, query, false);
                try {
                    int dateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "date");
                    int weightIndex = CursorUtil.getColumnIndexOrThrow(cursor, "weight");
                    int weightUnitsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "weightUnits");
                    int weightSavedTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "weightSavedTime");
                    int timeStampIndex = CursorUtil.getColumnIndexOrThrow(cursor, "timeStamp");
                    int uniqueTimeStampIndex = CursorUtil.getColumnIndexOrThrow(cursor, "uniqueTimeStamp");
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    // Presized to the matched row count. Zero matches gives an empty list.
                    ArrayList arrayList = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        String entryDate = cursor.isNull(dateIndex) ? null : cursor.getString(dateIndex);
                        // weight is read as text, so the model keeps the string as stored. A
                        // number stored in this column is returned by getString in its text form,
                        // so callers parse it themselves.
                        String weight = cursor.isNull(weightIndex) ? null : cursor.getString(weightIndex);
                        String weightUnits = cursor.isNull(weightUnitsIndex) ? null : cursor.getString(weightUnitsIndex);
                        String weightSavedTime = cursor.isNull(weightSavedTimeIndex) ? null : cursor.getString(weightSavedTimeIndex);
                        Long entryTimeStamp = cursor.isNull(timeStampIndex) ? null : Long.valueOf(cursor.getLong(timeStampIndex));
                        Long uniqueTimeStamp = cursor.isNull(uniqueTimeStampIndex) ? null : Long.valueOf(cursor.getLong(uniqueTimeStampIndex));
                        Integer id = cursor.isNull(idIndex) ? null : Integer.valueOf(cursor.getInt(idIndex));
                        // WeightHistoryModel takes date, weight, units, saved time, timeStamp,
                        // uniqueTimeStamp and id in that order. Four of these are Strings, so a
                        // swap among them would still compile and mislabel the data.
                        arrayList.add(new WeightHistoryModel(entryDate, weight, weightUnits, weightSavedTime, entryTimeStamp, uniqueTimeStamp, id));
                    }
                    // Returned from inside try, and the finally block below still closes the
                    // cursor and releases the query.
                    return arrayList;
                } finally {
                    cursor.close();
                    query.release();
                }
            }
            // Taken for every variant other than 4, including 0, negative values and the other
            // constructor variants.
            default: {
                // The same SQL and bind as the case 4 branch, so a change to one branch has to be
                // repeated here to keep both in step.
                RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM weight_table WHERE timeStamp = ?", 1);
                query.bindLong(1, timeStamp);
                database.assertNotSuspendingTransaction();
                Cursor cursor = DBUtil.query(database, query, false);
                try {
                    int dateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "date");
                    int weightIndex = CursorUtil.getColumnIndexOrThrow(cursor, "weight");
                    int weightUnitsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "weightUnits");
                    int weightSavedTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "weightSavedTime");
                    int timeStampIndex = CursorUtil.getColumnIndexOrThrow(cursor, "timeStamp");
                    int uniqueTimeStampIndex = CursorUtil.getColumnIndexOrThrow(cursor, "uniqueTimeStamp");
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    ArrayList arrayList = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        String entryDate = cursor.isNull(dateIndex) ? null : cursor.getString(dateIndex);
                        String weight = cursor.isNull(weightIndex) ? null : cursor.getString(weightIndex);
                        String weightUnits = cursor.isNull(weightUnitsIndex) ? null : cursor.getString(weightUnitsIndex);
                        String weightSavedTime = cursor.isNull(weightSavedTimeIndex) ? null : cursor.getString(weightSavedTimeIndex);
                        Long entryTimeStamp = cursor.isNull(timeStampIndex) ? null : Long.valueOf(cursor.getLong(timeStampIndex));
                        Long uniqueTimeStamp = cursor.isNull(uniqueTimeStampIndex) ? null : Long.valueOf(cursor.getLong(uniqueTimeStampIndex));
                        Integer id = cursor.isNull(idIndex) ? null : Integer.valueOf(cursor.getInt(idIndex));
                        arrayList.add(new WeightHistoryModel(entryDate, weight, weightUnits, weightSavedTime, entryTimeStamp, uniqueTimeStamp, id));
                    }
                    return arrayList;
                } finally {
                    cursor.close();
                    query.release();
                }
            }
        }
    }

    /**
     * Hands the blood pressure model to the shared update adapter inside a transaction. If handle
     * throws, setTransactionSuccessful is skipped, endTransaction rolls the change back, and the
     * exception still reaches the caller.
     */
    @Override
    public void update(BloodPressureHistoryModel bloodPressureHistoryModel) {
        // Checked before beginTransaction, so a call from a suspending transaction fails before
        // any transaction is opened.
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // The count returned by handle is discarded, so a call that changes no row completes
            // without any signal to the caller.
            this.updateAdapter.handle(bloodPressureHistoryModel);
            this.database.setTransactionSuccessful();
        } finally {
            // Commits only if setTransactionSuccessful ran first. Otherwise this rolls back.
            this.database.endTransaction();
        }
    }

    /**
     * Runs the shared delete statement with uniqueTimeStamp bound to its single parameter. Both
     * switch branches do the same thing. Which statement runs was fixed at construction, because
     * the BP, BMI and sugar deletes use the same deleteStatement field.
     */
    @Override
    public void deleteWeightByUniqueTimeStamp(long uniqueTimeStamp) {
        int i = this.variant;
        // Copied into locals once, and the branches below use only these locals.
        SharedSQLiteStatement deleteStatement = this.deleteStatement;
        RoomDatabase database = this.database;
        switch (i) {
            case 4: {
                database.assertNotSuspendingTransaction();
                // Acquired before the transaction starts and handed back in the finally block, so
                // the shared statement returns to the DAO whether the delete commits or fails.
                SupportSQLiteStatement statement = deleteStatement.acquire();
                // For uniqueTimeStamp 1700, the statement runs with 1700 as its only argument.
                // Index 1 is the first and only parameter.
                statement.bindLong(1, uniqueTimeStamp);
                database.beginTransaction();
                try {
                    // executeUpdateDelete returns the number of affected rows. That count is
                    // ignored here, so a timestamp that touches nothing raises no error and
                    // returns normally.
                    statement.executeUpdateDelete();
                    database.setTransactionSuccessful();
                    // The return inside try still runs the finally block, which ends the
                    // transaction and releases the statement in that order.
                    return;
                } finally {
                    // Commits when setTransactionSuccessful ran. If executeUpdateDelete threw,
                    // this undoes the partial work instead.
                    database.endTransaction();
                    // Released after the transaction ends, so the statement stays held for the
                    // whole write, and it is handed back on both success and failure.
                    deleteStatement.release(statement);
                }
            }
            // Every variant other than 4 arrives here and runs the same acquire, bind, execute,
            // release sequence.
            default: {
                database.assertNotSuspendingTransaction();
                SupportSQLiteStatement statement = deleteStatement.acquire();
                statement.bindLong(1, uniqueTimeStamp);
                database.beginTransaction();
                try {
                    statement.executeUpdateDelete();
                    database.setTransactionSuccessful();
                    return;
                } finally {
                    database.endTransaction();
                    deleteStatement.release(statement);
                }
            }
        }
    }

    /**
     * Returns the blood_sugar_table row with the greatest uniqueTimeStamp, or null when the table
     * is empty. For stored values 100, 250 and 180, the 250 row is returned. SQLite sorts NULL
     * below every number, so a row with a NULL uniqueTimeStamp is chosen only when no row has a
     * value. Equal maxima return an unspecified one of them.
     */
    @Override
    public BloodSugarHistoryModel getLastBloodSugarValue() {
        int i = this.variant;
        RoomDatabase database = this.database;
        // Starts as null and is replaced only when moveToFirst finds a row, which is how an empty
        // table becomes a null return.
        BloodSugarHistoryModel bloodSugarHistoryModel = null;
        switch (i) {
            case 1: {
                // LIMIT 1 caps the cursor at one row, so a single moveToFirst is enough and no
                // list is built.
                RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM blood_sugar_table ORDER BY uniqueTimeStamp DESC LIMIT 1", 0);
                database.assertNotSuspendingTransaction();
                Cursor cursor = DBUtil.query(database, query, false);
                try {
                    int dateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "date");
                    int bloodSugarIndex = CursorUtil.getColumnIndexOrThrow(cursor, "bloodSugar");
                    int bloodSugarUnitsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "bloodSugarUnits");
                    int bloodSugarSavedTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "bloodSugarSavedTime");
                    int timeStampIndex = CursorUtil.getColumnIndexOrThrow(cursor, "timeStamp");
                    int uniqueTimeStampIndex = CursorUtil.getColumnIndexOrThrow(cursor, "uniqueTimeStamp");
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    // moveToFirst returns false on an empty cursor, so the method skips mapping
                    // and returns null.
                    if (cursor.moveToFirst()) {
                        String entryDate = cursor.isNull(dateIndex) ? null : cursor.getString(dateIndex);
                        // bloodSugar is read as a double, so a stored 5.6 keeps its fraction. A
                        // NULL value becomes null rather than 0.0.
                        Double bloodSugar = cursor.isNull(bloodSugarIndex) ? null : Double.valueOf(cursor.getDouble(bloodSugarIndex));
                        String bloodSugarUnits = cursor.isNull(bloodSugarUnitsIndex) ? null : cursor.getString(bloodSugarUnitsIndex);
                        String bloodSugarSavedTime = cursor.isNull(bloodSugarSavedTimeIndex) ? null : cursor.getString(bloodSugarSavedTimeIndex);
                        Long entryTimeStamp = cursor.isNull(timeStampIndex) ? null : Long.valueOf(cursor.getLong(timeStampIndex));
                        Long uniqueTimeStamp = cursor.isNull(uniqueTimeStampIndex) ? null : Long.valueOf(cursor.getLong(uniqueTimeStampIndex));
                        Integer id = cursor.isNull(idIndex) ? null : Integer.valueOf(cursor.getInt(idIndex));
                        // The model takes date, sugar value, units, saved time, timeStamp,
                        // uniqueTimeStamp and id in that order, the same shape as the weight model
                        // but with a Double in second place.
                        bloodSugarHistoryModel = new BloodSugarHistoryModel(entryDate, bloodSugar, bloodSugarUnits, bloodSugarSavedTime, entryTimeStamp, uniqueTimeStamp, id);
                    }
                    // Either the newest row as a model, or null when nothing was found.
                    return bloodSugarHistoryModel;
                } finally {
                    cursor.close();
                    query.release();
                }
            }
            // Taken for every variant except 1. Same SQL and mapping as the case 1 branch.
            default: {
                RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM blood_sugar_table ORDER BY uniqueTimeStamp DESC LIMIT 1", 0);
                database.assertNotSuspendingTransaction();
                Cursor cursor = DBUtil.query(database, query, false);
                try {
                    int dateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "date");
                    int bloodSugarIndex = CursorUtil.getColumnIndexOrThrow(cursor, "bloodSugar");
                    int bloodSugarUnitsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "bloodSugarUnits");
                    int bloodSugarSavedTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "bloodSugarSavedTime");
                    int timeStampIndex = CursorUtil.getColumnIndexOrThrow(cursor, "timeStamp");
                    int uniqueTimeStampIndex = CursorUtil.getColumnIndexOrThrow(cursor, "uniqueTimeStamp");
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    if (cursor.moveToFirst()) {
                        String entryDate = cursor.isNull(dateIndex) ? null : cursor.getString(dateIndex);
                        Double bloodSugar = cursor.isNull(bloodSugarIndex) ? null : Double.valueOf(cursor.getDouble(bloodSugarIndex));
                        String bloodSugarUnits = cursor.isNull(bloodSugarUnitsIndex) ? null : cursor.getString(bloodSugarUnitsIndex);
                        String bloodSugarSavedTime = cursor.isNull(bloodSugarSavedTimeIndex) ? null : cursor.getString(bloodSugarSavedTimeIndex);
                        Long entryTimeStamp = cursor.isNull(timeStampIndex) ? null : Long.valueOf(cursor.getLong(timeStampIndex));
                        Long uniqueTimeStamp = cursor.isNull(uniqueTimeStampIndex) ? null : Long.valueOf(cursor.getLong(uniqueTimeStampIndex));
                        Integer id = cursor.isNull(idIndex) ? null : Integer.valueOf(cursor.getInt(idIndex));
                        bloodSugarHistoryModel = new BloodSugarHistoryModel(entryDate, bloodSugar, bloodSugarUnits, bloodSugarSavedTime, entryTimeStamp, uniqueTimeStamp, id);
                    }
                    return bloodSugarHistoryModel;
                } finally {
                    cursor.close();
                    query.release();
                }
            }
        }
    }

    /**
     * Inserts the BMI model through the shared insertion adapter in its own transaction. A failing
     * insert is rolled back and the exception propagates. The helper used is whichever one the
     * constructor built for this instance's variant.
     */
    @Override
    public void insert(BmiHistoryModel bmiHistoryModel) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // This method returns void, so the caller learns nothing about the new row, such as
            // its id, from this call.
            this.insertionAdapter.insert(bmiHistoryModel);
            this.database.setTransactionSuccessful();
        } finally {
            // Without setTransactionSuccessful having run, this rolls back the insert instead of
            // committing it.
            this.database.endTransaction();
        }
    }

    /**
     * Same transaction wrapper as the blood pressure update, handing a BMI model to the same
     * updateAdapter object, with no variant check.
     */
    @Override
    public void update(BmiHistoryModel bmiHistoryModel) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // The int result of handle (rows changed) is dropped, so an update that changes
            // nothing is silent.
            this.updateAdapter.handle(bmiHistoryModel);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    /**
     * Both branches check for a suspending transaction, begin a transaction, pass the weight model
     * to updateAdapter and commit. The test against variant 4 only chooses between identical
     * paths.
     */
    @Override
    public void update(WeightHistoryModel weightHistoryModel) {
        int i = this.variant;
        // The local is typed as Room's EntityDeletionOrUpdateAdapter, and only its handle method
        // is used on it here.
        EntityDeletionOrUpdateAdapter updateAdapter = this.updateAdapter;
        RoomDatabase database = this.database;
        switch (i) {
            // The case falls to a return inside try rather than a break. The finally block still
            // ends the transaction before the method exits.
            case 4:
                database.assertNotSuspendingTransaction();
                database.beginTransaction();
                try {
                    updateAdapter.handle(weightHistoryModel);
                    database.setTransactionSuccessful();
                    return;
                } finally {
                    database.endTransaction();
                }
            // Every variant except 4. The same steps as case 4, and the same rollback on a thrown
            // exception.
            default:
                database.assertNotSuspendingTransaction();
                database.beginTransaction();
                try {
                    updateAdapter.handle(weightHistoryModel);
                    database.setTransactionSuccessful();
                    return;
                } finally {
                    database.endTransaction();
                }
        }
    }

    /**
     * Stores the variant and database, then builds the three helpers. Each helper receives this
     * DAO, the database and an integer that differs per variant. Every branch assigns all four
     * final fields before it ends, as Java requires. Tracing i = 3: i != 1 and i != 2 hold, i != 3
     * fails, so the helpers get 14, 6 and 5. Values 1 to 5 each have their own set, and any other
     * value, such as 0 or 6, falls into the branch passing 11, 3 and 2.
     */
    public HealthDaoImpl(RoomDatabase database, int i) {
        // Set before any helper is built, so variant already holds its value when this is passed
        // to the helper constructors.
        this.variant = i;
        // Each variant binds its own insert adapter, update adapter and delete statement
        if (i != 1) {
            if (i != 2) {
                if (i != 3) {
                    if (i != 4) {
                        // At this depth i is known to be none of 1, 2, 3 or 4, and only 5 is
                        // tested explicitly.
                        if (i == 5) {
                            this.database = database;
                            this.insertionAdapter = new HealthInsertAdapter(this, database, 17);
                            this.updateAdapter = new HealthUpdateAdapter(this, database, 8);
                            this.deleteStatement = new FindOpenDetailContinuation(this, database, 7);
                            return;
                        }
                        // Catch-all for every value outside 1 to 5, including negatives. It builds
                        // a full set of helpers rather than failing.
                        this.database = database;
                        this.insertionAdapter = new HealthInsertAdapter(this, database, 11);
                        this.updateAdapter = new HealthUpdateAdapter(this, database, 3);
                        this.deleteStatement = new FindOpenDetailContinuation(this, database, 2);
                        return;
                    }
                    // Reached only when i is 4, the value the weight methods compare against.
                    this.database = database;
                    this.insertionAdapter = new HealthInsertAdapter(this, database, 16);
                    this.updateAdapter = new HealthUpdateAdapter(this, database, 7);
                    this.deleteStatement = new FindOpenDetailContinuation(this, database, 6);
                    return;
                }
                // Reached only when i is 3.
                this.database = database;
                this.insertionAdapter = new HealthInsertAdapter(this, database, 14);
                this.updateAdapter = new HealthUpdateAdapter(this, database, 6);
                this.deleteStatement = new FindOpenDetailContinuation(this, database, 5);
                return;
            }
            // Reached only when i is 2.
            this.database = database;
            this.insertionAdapter = new HealthInsertAdapter(this, database, 13);
            this.updateAdapter = new HealthUpdateAdapter(this, database, 5);
            this.deleteStatement = new FindOpenDetailContinuation(this, database, 4);
            return;
        }
        // Reached only when i is 1, the value the blood sugar methods compare against. This branch
        // ends by falling off the constructor instead of returning explicitly.
        this.database = database;
        this.insertionAdapter = new HealthInsertAdapter(this, database, 12);
        this.updateAdapter = new HealthUpdateAdapter(this, database, 4);
        this.deleteStatement = new FindOpenDetailContinuation(this, database, 3);
    }

    /**
     * Hands the blood pressure model to the shared insertion adapter inside its own transaction,
     * with no variant check. A failure rolls back the insert and propagates to the caller.
     */
    @Override
    public void insert(BloodPressureHistoryModel bloodPressureHistoryModel) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // Runs inside the transaction, so the insert is either committed by the
            // setTransactionSuccessful and endTransaction pair or undone by endTransaction alone.
            this.insertionAdapter.insert(bloodPressureHistoryModel);
            this.database.setTransactionSuccessful();
        } finally {
            // Always runs, ending the transaction whether or not the insert succeeded.
            this.database.endTransaction();
        }
    }

    /**
     * Returns the weight_table row with the largest uniqueTimeStamp, or null for an empty table.
     * Both switch branches run the same query and mapping.
     */
    @Override
    public WeightHistoryModel getLastWeightValue() {
        int i = this.variant;
        RoomDatabase database = this.database;
        // Remains null unless the cursor yields a row, which gives the null return for an empty
        // table.
        WeightHistoryModel weightHistoryModel = null;
        switch (i) {
            case 4: {
                // With uniqueTimeStamp values 40 and 90 stored, DESC LIMIT 1 keeps only the 90
                // row, so at most one model is ever built.
                RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM weight_table ORDER BY uniqueTimeStamp DESC LIMIT 1", 0);
                database.assertNotSuspendingTransaction();
                Cursor cursor = DBUtil.query(database, query, false);
                try {
                    int dateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "date");
                    int weightIndex = CursorUtil.getColumnIndexOrThrow(cursor, "weight");
                    int weightUnitsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "weightUnits");
                    int weightSavedTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "weightSavedTime");
                    int timeStampIndex = CursorUtil.getColumnIndexOrThrow(cursor, "timeStamp");
                    int uniqueTimeStampIndex = CursorUtil.getColumnIndexOrThrow(cursor, "uniqueTimeStamp");
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    // With no rows this is false, the model stays null, and no loop is needed
                    // because LIMIT 1 allows at most one row.
                    if (cursor.moveToFirst()) {
                        String entryDate = cursor.isNull(dateIndex) ? null : cursor.getString(dateIndex);
                        // weight comes back as the stored text, or null when the column is NULL.
                        String weight = cursor.isNull(weightIndex) ? null : cursor.getString(weightIndex);
                        String weightUnits = cursor.isNull(weightUnitsIndex) ? null : cursor.getString(weightUnitsIndex);
                        String weightSavedTime = cursor.isNull(weightSavedTimeIndex) ? null : cursor.getString(weightSavedTimeIndex);
                        Long entryTimeStamp = cursor.isNull(timeStampIndex) ? null : Long.valueOf(cursor.getLong(timeStampIndex));
                        Long uniqueTimeStamp = cursor.isNull(uniqueTimeStampIndex) ? null : Long.valueOf(cursor.getLong(uniqueTimeStampIndex));
                        Integer id = cursor.isNull(idIndex) ? null : Integer.valueOf(cursor.getInt(idIndex));
                        weightHistoryModel = new WeightHistoryModel(entryDate, weight, weightUnits, weightSavedTime, entryTimeStamp, uniqueTimeStamp, id);
                    }
                    // Returned from inside try, and the finally block still closes the cursor and
                    // releases the query.
                    return weightHistoryModel;
                } finally {
                    cursor.close();
                    query.release();
                }
            }
            // Every variant except 4. The same newest-row query as case 4.
            default: {
                RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM weight_table ORDER BY uniqueTimeStamp DESC LIMIT 1", 0);
                database.assertNotSuspendingTransaction();
                Cursor cursor = DBUtil.query(database, query, false);
                try {
                    int dateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "date");
                    int weightIndex = CursorUtil.getColumnIndexOrThrow(cursor, "weight");
                    int weightUnitsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "weightUnits");
                    int weightSavedTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "weightSavedTime");
                    int timeStampIndex = CursorUtil.getColumnIndexOrThrow(cursor, "timeStamp");
                    int uniqueTimeStampIndex = CursorUtil.getColumnIndexOrThrow(cursor, "uniqueTimeStamp");
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    if (cursor.moveToFirst()) {
                        String entryDate = cursor.isNull(dateIndex) ? null : cursor.getString(dateIndex);
                        String weight = cursor.isNull(weightIndex) ? null : cursor.getString(weightIndex);
                        String weightUnits = cursor.isNull(weightUnitsIndex) ? null : cursor.getString(weightUnitsIndex);
                        String weightSavedTime = cursor.isNull(weightSavedTimeIndex) ? null : cursor.getString(weightSavedTimeIndex);
                        Long entryTimeStamp = cursor.isNull(timeStampIndex) ? null : Long.valueOf(cursor.getLong(timeStampIndex));
                        Long uniqueTimeStamp = cursor.isNull(uniqueTimeStampIndex) ? null : Long.valueOf(cursor.getLong(uniqueTimeStampIndex));
                        Integer id = cursor.isNull(idIndex) ? null : Integer.valueOf(cursor.getInt(idIndex));
                        weightHistoryModel = new WeightHistoryModel(entryDate, weight, weightUnits, weightSavedTime, entryTimeStamp, uniqueTimeStamp, id);
                    }
                    return weightHistoryModel;
                } finally {
                    cursor.close();
                    query.release();
                }
            }
        }
    }

    /**
     * Returns blood_sugar_table rows whose timeStamp equals the argument. The comparison is exact
     * on a long, so with rows at 10, 10 and 11, passing 10 returns two models and passing 12
     * returns an empty list.
     */
    @Override
    public List getAllBloodSugar(long timeStamp) {
        int i = this.variant;
        RoomDatabase database = this.database;
        switch (i) {
            case 1: {
                // The SQL keyword case and spacing differ from the other tables' queries, but
                // SQLite treats them the same way.
                RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM blood_sugar_table where timeStamp = ?", 1);
                // Fills the only placeholder. No null check is needed because the argument is a
                // primitive long.
                query.bindLong(1, timeStamp);
                database.assertNotSuspendingTransaction();
                Cursor cursor = DBUtil.query(database, query, false);
                try {
                    int dateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "date");
                    int bloodSugarIndex = CursorUtil.getColumnIndexOrThrow(cursor, "bloodSugar");
                    int bloodSugarUnitsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "bloodSugarUnits");
                    int bloodSugarSavedTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "bloodSugarSavedTime");
                    int timeStampIndex = CursorUtil.getColumnIndexOrThrow(cursor, "timeStamp");
                    int uniqueTimeStampIndex = CursorUtil.getColumnIndexOrThrow(cursor, "uniqueTimeStamp");
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    // Presized to the number of matching rows.
                    ArrayList arrayList = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        String entryDate = cursor.isNull(dateIndex) ? null : cursor.getString(dateIndex);
                        // Sugar values are doubles, unlike the integer blood pressure readings,
                        // and NULL maps to null rather than 0.0.
                        Double bloodSugar = cursor.isNull(bloodSugarIndex) ? null : Double.valueOf(cursor.getDouble(bloodSugarIndex));
                        String bloodSugarUnits = cursor.isNull(bloodSugarUnitsIndex) ? null : cursor.getString(bloodSugarUnitsIndex);
                        String bloodSugarSavedTime = cursor.isNull(bloodSugarSavedTimeIndex) ? null : cursor.getString(bloodSugarSavedTimeIndex);
                        Long entryTimeStamp = cursor.isNull(timeStampIndex) ? null : Long.valueOf(cursor.getLong(timeStampIndex));
                        Long uniqueTimeStamp = cursor.isNull(uniqueTimeStampIndex) ? null : Long.valueOf(cursor.getLong(uniqueTimeStampIndex));
                        Integer id = cursor.isNull(idIndex) ? null : Integer.valueOf(cursor.getInt(idIndex));
                        arrayList.add(new BloodSugarHistoryModel(entryDate, bloodSugar, bloodSugarUnits, bloodSugarSavedTime, entryTimeStamp, uniqueTimeStamp, id));
                    }
                    // An empty list, not null, when no row has that timeStamp.
                    return arrayList;
                } finally {
                    cursor.close();
                    query.release();
                }
            }
            // Variants other than 1 take this path. Its SQL, bind and mapping match case 1
            // exactly.
            default: {
                RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM blood_sugar_table where timeStamp = ?", 1);
                query.bindLong(1, timeStamp);
                database.assertNotSuspendingTransaction();
                Cursor cursor = DBUtil.query(database, query, false);
                try {
                    int dateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "date");
                    int bloodSugarIndex = CursorUtil.getColumnIndexOrThrow(cursor, "bloodSugar");
                    int bloodSugarUnitsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "bloodSugarUnits");
                    int bloodSugarSavedTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "bloodSugarSavedTime");
                    int timeStampIndex = CursorUtil.getColumnIndexOrThrow(cursor, "timeStamp");
                    int uniqueTimeStampIndex = CursorUtil.getColumnIndexOrThrow(cursor, "uniqueTimeStamp");
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    ArrayList arrayList = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        String entryDate = cursor.isNull(dateIndex) ? null : cursor.getString(dateIndex);
                        Double bloodSugar = cursor.isNull(bloodSugarIndex) ? null : Double.valueOf(cursor.getDouble(bloodSugarIndex));
                        String bloodSugarUnits = cursor.isNull(bloodSugarUnitsIndex) ? null : cursor.getString(bloodSugarUnitsIndex);
                        String bloodSugarSavedTime = cursor.isNull(bloodSugarSavedTimeIndex) ? null : cursor.getString(bloodSugarSavedTimeIndex);
                        Long entryTimeStamp = cursor.isNull(timeStampIndex) ? null : Long.valueOf(cursor.getLong(timeStampIndex));
                        Long uniqueTimeStamp = cursor.isNull(uniqueTimeStampIndex) ? null : Long.valueOf(cursor.getLong(uniqueTimeStampIndex));
                        Integer id = cursor.isNull(idIndex) ? null : Integer.valueOf(cursor.getInt(idIndex));
                        arrayList.add(new BloodSugarHistoryModel(entryDate, bloodSugar, bloodSugarUnits, bloodSugarSavedTime, entryTimeStamp, uniqueTimeStamp, id));
                    }
                    return arrayList;
                } finally {
                    cursor.close();
                    query.release();
                }
            }
        }
    }

    /**
     * Returns every blood_sugar_table row. There is no ORDER BY, so callers that need the entries
     * in time order have to sort the list themselves, for example by uniqueTimeStamp.
     */
    @Override
    public List getAllBloodSugar() {
        int i = this.variant;
        RoomDatabase database = this.database;
        switch (i) {
            case 1: {
                // No placeholders, so acquire is told 0 arguments and nothing is bound.
                RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM blood_sugar_table", 0);
                database.assertNotSuspendingTransaction();
                Cursor cursor = DBUtil.query(database, query, false);
                try {
                    int dateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "date");
                    int bloodSugarIndex = CursorUtil.getColumnIndexOrThrow(cursor, "bloodSugar");
                    int bloodSugarUnitsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "bloodSugarUnits");
                    int bloodSugarSavedTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "bloodSugarSavedTime");
                    int timeStampIndex = CursorUtil.getColumnIndexOrThrow(cursor, "timeStamp");
                    int uniqueTimeStampIndex = CursorUtil.getColumnIndexOrThrow(cursor, "uniqueTimeStamp");
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    // Zero rows gives an empty list, not null.
                    ArrayList arrayList = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        String entryDate = cursor.isNull(dateIndex) ? null : cursor.getString(dateIndex);
                        Double bloodSugar = cursor.isNull(bloodSugarIndex) ? null : Double.valueOf(cursor.getDouble(bloodSugarIndex));
                        String bloodSugarUnits = cursor.isNull(bloodSugarUnitsIndex) ? null : cursor.getString(bloodSugarUnitsIndex);
                        String bloodSugarSavedTime = cursor.isNull(bloodSugarSavedTimeIndex) ? null : cursor.getString(bloodSugarSavedTimeIndex);
                        Long entryTimeStamp = cursor.isNull(timeStampIndex) ? null : Long.valueOf(cursor.getLong(timeStampIndex));
                        Long uniqueTimeStamp = cursor.isNull(uniqueTimeStampIndex) ? null : Long.valueOf(cursor.getLong(uniqueTimeStampIndex));
                        Integer id = cursor.isNull(idIndex) ? null : Integer.valueOf(cursor.getInt(idIndex));
                        arrayList.add(new BloodSugarHistoryModel(entryDate, bloodSugar, bloodSugarUnits, bloodSugarSavedTime, entryTimeStamp, uniqueTimeStamp, id));
                    }
                    // The list holds one model per row, in cursor order.
                    return arrayList;
                } finally {
                    cursor.close();
                    query.release();
                }
            }
            // Variants other than 1. Identical to case 1.
            default: {
                RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM blood_sugar_table", 0);
                database.assertNotSuspendingTransaction();
                Cursor cursor = DBUtil.query(database, query, false);
                try {
                    int dateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "date");
                    int bloodSugarIndex = CursorUtil.getColumnIndexOrThrow(cursor, "bloodSugar");
                    int bloodSugarUnitsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "bloodSugarUnits");
                    int bloodSugarSavedTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "bloodSugarSavedTime");
                    int timeStampIndex = CursorUtil.getColumnIndexOrThrow(cursor, "timeStamp");
                    int uniqueTimeStampIndex = CursorUtil.getColumnIndexOrThrow(cursor, "uniqueTimeStamp");
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    ArrayList arrayList = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        String entryDate = cursor.isNull(dateIndex) ? null : cursor.getString(dateIndex);
                        Double bloodSugar = cursor.isNull(bloodSugarIndex) ? null : Double.valueOf(cursor.getDouble(bloodSugarIndex));
                        String bloodSugarUnits = cursor.isNull(bloodSugarUnitsIndex) ? null : cursor.getString(bloodSugarUnitsIndex);
                        String bloodSugarSavedTime = cursor.isNull(bloodSugarSavedTimeIndex) ? null : cursor.getString(bloodSugarSavedTimeIndex);
                        Long entryTimeStamp = cursor.isNull(timeStampIndex) ? null : Long.valueOf(cursor.getLong(timeStampIndex));
                        Long uniqueTimeStamp = cursor.isNull(uniqueTimeStampIndex) ? null : Long.valueOf(cursor.getLong(uniqueTimeStampIndex));
                        Integer id = cursor.isNull(idIndex) ? null : Integer.valueOf(cursor.getInt(idIndex));
                        arrayList.add(new BloodSugarHistoryModel(entryDate, bloodSugar, bloodSugarUnits, bloodSugarSavedTime, entryTimeStamp, uniqueTimeStamp, id));
                    }
                    return arrayList;
                } finally {
                    cursor.close();
                    query.release();
                }
            }
        }
    }

    /**
     * Returns the blood_pressure_table row with the largest uniqueTimeStamp, or null for an empty
     * table. Unlike getLastBp(date), it ignores the date and sorts by uniqueTimeStamp rather than
     * id.
     */
    @Override
    public BloodPressureHistoryModel getLastBpValue() {
        // NULL uniqueTimeStamp values sort last under DESC, so such a row is returned only when
        // every row's value is NULL.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM blood_pressure_table ORDER BY uniqueTimeStamp DESC LIMIT 1", 0);
        RoomDatabase database = this.database;
        database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(database, query, false);
        try {
            int dateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "date");
            int sysBloodPressureIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sysBloodPressure");
            int diaBloodPressureIndex = CursorUtil.getColumnIndexOrThrow(cursor, "diaBloodPressure");
            int pulseIndex = CursorUtil.getColumnIndexOrThrow(cursor, "pulse");
            int bloodPressureUnitsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "bloodPressureUnits");
            int bloodPressureSavedTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "bloodPressureSavedTime");
            int timeStampIndex = CursorUtil.getColumnIndexOrThrow(cursor, "timeStamp");
            int uniqueTimeStampIndex = CursorUtil.getColumnIndexOrThrow(cursor, "uniqueTimeStamp");
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            // Stays null when the table has no rows.
            BloodPressureHistoryModel bloodPressureHistoryModel = null;
            if (cursor.moveToFirst()) {
                String entryDate = cursor.isNull(dateIndex) ? null : cursor.getString(dateIndex);
                // Systolic and diastolic are separate integer columns, and either can be null
                // independently. A row with systolic 120 and diastolic NULL gives 120 and null.
                Integer sysBloodPressure = cursor.isNull(sysBloodPressureIndex) ? null : Integer.valueOf(cursor.getInt(sysBloodPressureIndex));
                Integer diaBloodPressure = cursor.isNull(diaBloodPressureIndex) ? null : Integer.valueOf(cursor.getInt(diaBloodPressureIndex));
                // pulse is optional in the same way, and NULL maps to null rather than 0.
                Integer pulse = cursor.isNull(pulseIndex) ? null : Integer.valueOf(cursor.getInt(pulseIndex));
                String bloodPressureUnits = cursor.isNull(bloodPressureUnitsIndex) ? null : cursor.getString(bloodPressureUnitsIndex);
                String bloodPressureSavedTime = cursor.isNull(bloodPressureSavedTimeIndex) ? null : cursor.getString(bloodPressureSavedTimeIndex);
                Long entryTimeStamp = cursor.isNull(timeStampIndex) ? null : Long.valueOf(cursor.getLong(timeStampIndex));
                Long uniqueTimeStamp = cursor.isNull(uniqueTimeStampIndex) ? null : Long.valueOf(cursor.getLong(uniqueTimeStampIndex));
                Integer id = cursor.isNull(idIndex) ? null : Integer.valueOf(cursor.getInt(idIndex));
                bloodPressureHistoryModel = new BloodPressureHistoryModel(entryDate, sysBloodPressure, diaBloodPressure, pulse, bloodPressureUnits, bloodPressureSavedTime, entryTimeStamp, uniqueTimeStamp, id);
            }
            // The newest reading as a model, or null.
            return bloodPressureHistoryModel;
        } finally {
            cursor.close();
            query.release();
        }
    }

    /**
     * Returns the row with the highest id among those whose date equals the argument. For rows (id
     * 3, date d) and (id 7, date d), passing d returns the id 7 row. A null date is bound as SQL
     * NULL, and date = NULL is never true in SQL, so the result is null even if some rows have a
     * NULL date.
     */
    @Override
    public BloodPressureHistoryModel getLastBp(String date) {
        // id DESC, not uniqueTimeStamp, decides which of several same-date rows wins.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM blood_pressure_table WHERE date =? ORDER BY id DESC LIMIT 1", 1);
        // Null is routed to bindNull, so the placeholder is still filled, with SQL NULL, instead
        // of being passed to the string binder.
        if (date == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, date);
        }
        RoomDatabase database = this.database;
        database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(database, query, false);
        try {
            int dateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "date");
            int sysBloodPressureIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sysBloodPressure");
            int diaBloodPressureIndex = CursorUtil.getColumnIndexOrThrow(cursor, "diaBloodPressure");
            int pulseIndex = CursorUtil.getColumnIndexOrThrow(cursor, "pulse");
            int bloodPressureUnitsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "bloodPressureUnits");
            int bloodPressureSavedTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "bloodPressureSavedTime");
            int timeStampIndex = CursorUtil.getColumnIndexOrThrow(cursor, "timeStamp");
            int uniqueTimeStampIndex = CursorUtil.getColumnIndexOrThrow(cursor, "uniqueTimeStamp");
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            // Remains null when no row has the requested date.
            BloodPressureHistoryModel bloodPressureHistoryModel = null;
            if (cursor.moveToFirst()) {
                String entryDate = cursor.isNull(dateIndex) ? null : cursor.getString(dateIndex);
                Integer sysBloodPressure = cursor.isNull(sysBloodPressureIndex) ? null : Integer.valueOf(cursor.getInt(sysBloodPressureIndex));
                Integer diaBloodPressure = cursor.isNull(diaBloodPressureIndex) ? null : Integer.valueOf(cursor.getInt(diaBloodPressureIndex));
                Integer pulse = cursor.isNull(pulseIndex) ? null : Integer.valueOf(cursor.getInt(pulseIndex));
                String bloodPressureUnits = cursor.isNull(bloodPressureUnitsIndex) ? null : cursor.getString(bloodPressureUnitsIndex);
                String bloodPressureSavedTime = cursor.isNull(bloodPressureSavedTimeIndex) ? null : cursor.getString(bloodPressureSavedTimeIndex);
                Long entryTimeStamp = cursor.isNull(timeStampIndex) ? null : Long.valueOf(cursor.getLong(timeStampIndex));
                Long uniqueTimeStamp = cursor.isNull(uniqueTimeStampIndex) ? null : Long.valueOf(cursor.getLong(uniqueTimeStampIndex));
                Integer id = cursor.isNull(idIndex) ? null : Integer.valueOf(cursor.getInt(idIndex));
                bloodPressureHistoryModel = new BloodPressureHistoryModel(entryDate, sysBloodPressure, diaBloodPressure, pulse, bloodPressureUnits, bloodPressureSavedTime, entryTimeStamp, uniqueTimeStamp, id);
            }
            // The highest-id row for the date, or null.
            return bloodPressureHistoryModel;
        } finally {
            cursor.close();
            query.release();
        }
    }

    /**
     * Passes a blood sugar model to updateAdapter inside a transaction. The test against variant 1
     * picks between two identical bodies, and either one rolls back on an exception.
     */
    @Override
    public void update(BloodSugarHistoryModel bloodSugarHistoryModel) {
        int i = this.variant;
        // The local is typed as Room's base update adapter, and only handle() is called on it.
        EntityDeletionOrUpdateAdapter updateAdapter = this.updateAdapter;
        RoomDatabase database = this.database;
        switch (i) {
            case 1:
                database.assertNotSuspendingTransaction();
                database.beginTransaction();
                try {
                    // The count of changed rows from handle is ignored.
                    updateAdapter.handle(bloodSugarHistoryModel);
                    database.setTransactionSuccessful();
                    return;
                } finally {
                    database.endTransaction();
                }
            // Every variant except 1 runs the same update steps.
            default:
                database.assertNotSuspendingTransaction();
                database.beginTransaction();
                try {
                    updateAdapter.handle(bloodSugarHistoryModel);
                    database.setTransactionSuccessful();
                    return;
                } finally {
                    database.endTransaction();
                }
        }
    }

    /**
     * The same acquire, bind, execute, release sequence as the weight and sugar deletes, on the
     * same deleteStatement field, but with no variant check.
     */
    @Override
    public void deleteBPByUniqueTimeStamp(long uniqueTimeStamp) {
        this.database.assertNotSuspendingTransaction();
        // Acquired before the transaction begins and released in finally, so every path hands the
        // statement back.
        SupportSQLiteStatement statement = this.deleteStatement.acquire();
        // Index 1 receives uniqueTimeStamp. The statement has one bound parameter.
        statement.bindLong(1, uniqueTimeStamp);
        this.database.beginTransaction();
        try {
            // The affected-row count is discarded, so deleting a timestamp that matches nothing
            // returns normally.
            statement.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            // Released after endTransaction, and also when executeUpdateDelete throws, so the
            // shared statement is never left held.
            this.deleteStatement.release(statement);
        }
    }

    /**
     * Inserts a blood sugar model through the shared insertion adapter in a transaction. Both
     * branches of the variant 1 test do exactly this.
     */
    @Override
    public void insert(BloodSugarHistoryModel bloodSugarHistoryModel) {
        int i = this.variant;
        // Kept in a local typed as Room's EntityInsertionAdapter, and only insert(entity) is used
        // on it.
        EntityInsertionAdapter insertionAdapter = this.insertionAdapter;
        RoomDatabase database = this.database;
        switch (i) {
            case 1:
                database.assertNotSuspendingTransaction();
                database.beginTransaction();
                try {
                    // On an exception, setTransactionSuccessful is skipped and the finally block
                    // rolls the insert back.
                    insertionAdapter.insert(bloodSugarHistoryModel);
                    database.setTransactionSuccessful();
                    return;
                } finally {
                    database.endTransaction();
                }
            // Variants other than 1. The same insert steps as case 1.
            default:
                database.assertNotSuspendingTransaction();
                database.beginTransaction();
                try {
                    insertionAdapter.insert(bloodSugarHistoryModel);
                    database.setTransactionSuccessful();
                    return;
                } finally {
                    database.endTransaction();
                }
        }
    }

    /**
     * Returns bmi_table rows whose timeStamp equals the argument. With rows at 7 and 8, passing 8
     * returns one model. The trailing space in the SQL after ? has no effect on the match.
     */
    @Override
    public List getAllBmi(long timeStamp) {
        // One placeholder, so acquire is asked for one argument slot.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM bmi_table where timeStamp = ? ", 1);
        query.bindLong(1, timeStamp);
        RoomDatabase database = this.database;
        database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(database, query, false);
        try {
            int dateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "date");
            int bmiIndex = CursorUtil.getColumnIndexOrThrow(cursor, "bmi");
            int bmiUnitsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "bmiUnits");
            int bmiSavedTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "bmiSavedTime");
            int timeStampIndex = CursorUtil.getColumnIndexOrThrow(cursor, "timeStamp");
            int uniqueTimeStampIndex = CursorUtil.getColumnIndexOrThrow(cursor, "uniqueTimeStamp");
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            // Presized to the filtered row count, so zero matches gives an empty list.
            ArrayList arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                String entryDate = cursor.isNull(dateIndex) ? null : cursor.getString(dateIndex);
                // bmi is kept as text in the model, read with getString exactly as stored, and a
                // NULL column gives null.
                String bmi = cursor.isNull(bmiIndex) ? null : cursor.getString(bmiIndex);
                String bmiUnits = cursor.isNull(bmiUnitsIndex) ? null : cursor.getString(bmiUnitsIndex);
                String bmiSavedTime = cursor.isNull(bmiSavedTimeIndex) ? null : cursor.getString(bmiSavedTimeIndex);
                Long entryTimeStamp = cursor.isNull(timeStampIndex) ? null : Long.valueOf(cursor.getLong(timeStampIndex));
                Long uniqueTimeStamp = cursor.isNull(uniqueTimeStampIndex) ? null : Long.valueOf(cursor.getLong(uniqueTimeStampIndex));
                Integer id = cursor.isNull(idIndex) ? null : Integer.valueOf(cursor.getInt(idIndex));
                arrayList.add(new BmiHistoryModel(entryDate, bmi, bmiUnits, bmiSavedTime, entryTimeStamp, uniqueTimeStamp, id));
            }
            // Empty when nothing matches, never null.
            return arrayList;
        } finally {
            cursor.close();
            query.release();
        }
    }

    /**
     * Returns the bmi_table row with the highest id among rows whose date equals the argument, or
     * null. With ids 2 and 5 on the same date, the id 5 row is returned.
     */
    @Override
    public BmiHistoryModel getLastBmi(String date) {
        // Unlike getLastBmiValue, this filters by date and breaks ties by id rather than by
        // uniqueTimeStamp.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM bmi_table WHERE date = ? ORDER BY id DESC LIMIT 1", 1);
        // A null date binds SQL NULL, which equals nothing in SQL, so a null argument always
        // yields a null result.
        if (date == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, date);
        }
        RoomDatabase database = this.database;
        database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(database, query, false);
        try {
            int dateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "date");
            int bmiIndex = CursorUtil.getColumnIndexOrThrow(cursor, "bmi");
            int bmiUnitsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "bmiUnits");
            int bmiSavedTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "bmiSavedTime");
            int timeStampIndex = CursorUtil.getColumnIndexOrThrow(cursor, "timeStamp");
            int uniqueTimeStampIndex = CursorUtil.getColumnIndexOrThrow(cursor, "uniqueTimeStamp");
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            // Stays null when no row carries that date.
            BmiHistoryModel bmiHistoryModel = null;
            if (cursor.moveToFirst()) {
                String entryDate = cursor.isNull(dateIndex) ? null : cursor.getString(dateIndex);
                String bmi = cursor.isNull(bmiIndex) ? null : cursor.getString(bmiIndex);
                String bmiUnits = cursor.isNull(bmiUnitsIndex) ? null : cursor.getString(bmiUnitsIndex);
                String bmiSavedTime = cursor.isNull(bmiSavedTimeIndex) ? null : cursor.getString(bmiSavedTimeIndex);
                Long entryTimeStamp = cursor.isNull(timeStampIndex) ? null : Long.valueOf(cursor.getLong(timeStampIndex));
                Long uniqueTimeStamp = cursor.isNull(uniqueTimeStampIndex) ? null : Long.valueOf(cursor.getLong(uniqueTimeStampIndex));
                Integer id = cursor.isNull(idIndex) ? null : Integer.valueOf(cursor.getInt(idIndex));
                bmiHistoryModel = new BmiHistoryModel(entryDate, bmi, bmiUnits, bmiSavedTime, entryTimeStamp, uniqueTimeStamp, id);
            }
            // The chosen row as a model, or null.
            return bmiHistoryModel;
        } finally {
            cursor.close();
            query.release();
        }
    }

    /**
     * Runs the shared delete statement with the unique timestamp bound. The variant 1 test does
     * not alter the statement that runs, because both branches use the deleteStatement the
     * constructor built.
     */
    @Override
    public void deleteSugarByUniqueTimeStamp(long uniqueTimeStamp) {
        int i = this.variant;
        // Copied to a local, and both branches release this same object in their finally blocks.
        SharedSQLiteStatement deleteStatement = this.deleteStatement;
        RoomDatabase database = this.database;
        switch (i) {
            // Variant 1. Checks the transaction state, then acquires, binds, executes and
            // releases.
            case 1: {
                database.assertNotSuspendingTransaction();
                SupportSQLiteStatement statement = deleteStatement.acquire();
                statement.bindLong(1, uniqueTimeStamp);
                database.beginTransaction();
                try {
                    // A zero-row result is not treated as an error.
                    statement.executeUpdateDelete();
                    database.setTransactionSuccessful();
                    return;
                } finally {
                    database.endTransaction();
                    deleteStatement.release(statement);
                }
            }
            // All other variants follow identical steps.
            default: {
                database.assertNotSuspendingTransaction();
                SupportSQLiteStatement statement = deleteStatement.acquire();
                statement.bindLong(1, uniqueTimeStamp);
                database.beginTransaction();
                try {
                    statement.executeUpdateDelete();
                    database.setTransactionSuccessful();
                    return;
                } finally {
                    database.endTransaction();
                    deleteStatement.release(statement);
                }
            }
        }
    }

    /**
     * Returns the bmi_table row with the greatest uniqueTimeStamp, or null when the table is
     * empty. For values 30, 45 and 12, the 45 row is returned.
     */
    @Override
    public BmiHistoryModel getLastBmiValue() {
        // DESC puts NULL uniqueTimeStamp values last, and LIMIT 1 keeps a single row.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM bmi_table ORDER BY uniqueTimeStamp DESC LIMIT 1", 0);
        RoomDatabase database = this.database;
        database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(database, query, false);
        try {
            int dateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "date");
            int bmiIndex = CursorUtil.getColumnIndexOrThrow(cursor, "bmi");
            int bmiUnitsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "bmiUnits");
            int bmiSavedTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "bmiSavedTime");
            int timeStampIndex = CursorUtil.getColumnIndexOrThrow(cursor, "timeStamp");
            int uniqueTimeStampIndex = CursorUtil.getColumnIndexOrThrow(cursor, "uniqueTimeStamp");
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            // Null until a row is found, which gives the null return for an empty table.
            BmiHistoryModel bmiHistoryModel = null;
            if (cursor.moveToFirst()) {
                String entryDate = cursor.isNull(dateIndex) ? null : cursor.getString(dateIndex);
                String bmi = cursor.isNull(bmiIndex) ? null : cursor.getString(bmiIndex);
                String bmiUnits = cursor.isNull(bmiUnitsIndex) ? null : cursor.getString(bmiUnitsIndex);
                String bmiSavedTime = cursor.isNull(bmiSavedTimeIndex) ? null : cursor.getString(bmiSavedTimeIndex);
                Long entryTimeStamp = cursor.isNull(timeStampIndex) ? null : Long.valueOf(cursor.getLong(timeStampIndex));
                Long uniqueTimeStamp = cursor.isNull(uniqueTimeStampIndex) ? null : Long.valueOf(cursor.getLong(uniqueTimeStampIndex));
                Integer id = cursor.isNull(idIndex) ? null : Integer.valueOf(cursor.getInt(idIndex));
                bmiHistoryModel = new BmiHistoryModel(entryDate, bmi, bmiUnits, bmiSavedTime, entryTimeStamp, uniqueTimeStamp, id);
            }
            // The newest BMI entry, or null.
            return bmiHistoryModel;
        } finally {
            cursor.close();
            query.release();
        }
    }

    /**
     * The same delete sequence as the other delete methods, on the one shared deleteStatement,
     * with no variant check.
     */
    @Override
    public void deleteBMIByUniqueTimeStamp(long uniqueTimeStamp) {
        this.database.assertNotSuspendingTransaction();
        // Acquired before the transaction and released after it ends.
        SupportSQLiteStatement statement = this.deleteStatement.acquire();
        statement.bindLong(1, uniqueTimeStamp);
        this.database.beginTransaction();
        try {
            // The count of removed rows is ignored, so an unknown timestamp is not reported.
            statement.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            // If the execute step threw, this rolls back, and the release below still runs.
            this.database.endTransaction();
            this.deleteStatement.release(statement);
        }
    }

    /**
     * Returns every bmi_table row with no ORDER BY, so list order is whatever SQLite returns.
     */
    @Override
    public List getAllBmi() {
        // No placeholders, so 0 argument slots.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM bmi_table", 0);
        RoomDatabase database = this.database;
        database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(database, query, false);
        try {
            int dateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "date");
            int bmiIndex = CursorUtil.getColumnIndexOrThrow(cursor, "bmi");
            int bmiUnitsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "bmiUnits");
            int bmiSavedTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "bmiSavedTime");
            int timeStampIndex = CursorUtil.getColumnIndexOrThrow(cursor, "timeStamp");
            int uniqueTimeStampIndex = CursorUtil.getColumnIndexOrThrow(cursor, "uniqueTimeStamp");
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            // Presized to the table's row count. An empty table gives an empty list.
            ArrayList arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                String entryDate = cursor.isNull(dateIndex) ? null : cursor.getString(dateIndex);
                String bmi = cursor.isNull(bmiIndex) ? null : cursor.getString(bmiIndex);
                String bmiUnits = cursor.isNull(bmiUnitsIndex) ? null : cursor.getString(bmiUnitsIndex);
                String bmiSavedTime = cursor.isNull(bmiSavedTimeIndex) ? null : cursor.getString(bmiSavedTimeIndex);
                Long entryTimeStamp = cursor.isNull(timeStampIndex) ? null : Long.valueOf(cursor.getLong(timeStampIndex));
                Long uniqueTimeStamp = cursor.isNull(uniqueTimeStampIndex) ? null : Long.valueOf(cursor.getLong(uniqueTimeStampIndex));
                Integer id = cursor.isNull(idIndex) ? null : Integer.valueOf(cursor.getInt(idIndex));
                arrayList.add(new BmiHistoryModel(entryDate, bmi, bmiUnits, bmiSavedTime, entryTimeStamp, uniqueTimeStamp, id));
            }
            // One model per row.
            return arrayList;
        } finally {
            cursor.close();
            query.release();
        }
    }

    /**
     * Inserts a weight model through the shared insertion adapter in a transaction. The variant 4
     * test picks between two identical bodies.
     */
    @Override
    public void insert(WeightHistoryModel weightHistoryModel) {
        int i = this.variant;
        // The local is typed as Room's base insertion adapter.
        EntityInsertionAdapter insertionAdapter = this.insertionAdapter;
        RoomDatabase database = this.database;
        switch (i) {
            case 4:
                database.assertNotSuspendingTransaction();
                database.beginTransaction();
                try {
                    // A thrown insert skips setTransactionSuccessful, so the finally block rolls
                    // back.
                    insertionAdapter.insert(weightHistoryModel);
                    database.setTransactionSuccessful();
                    return;
                } finally {
                    database.endTransaction();
                }
            // Variants other than 4 run the same insert steps.
            default:
                database.assertNotSuspendingTransaction();
                database.beginTransaction();
                try {
                    insertionAdapter.insert(weightHistoryModel);
                    database.setTransactionSuccessful();
                    return;
                } finally {
                    database.endTransaction();
                }
        }
    }

    /**
     * Returns the blood_sugar_table row with the highest id for the given date, or null. Rows (id
     * 4, d) and (id 9, d) give the id 9 row. Both switch branches match.
     */
    @Override
    public BloodSugarHistoryModel getLastBloodSugar(String date) {
        int i = this.variant;
        RoomDatabase database = this.database;
        // Remains null unless a matching row exists.
        BloodSugarHistoryModel bloodSugarHistoryModel = null;
        switch (i) {
            case 1: {
                // Filters by date and orders by id, unlike getLastBloodSugarValue, which orders by
                // uniqueTimeStamp across all dates.
                RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM blood_sugar_table WHERE date =? ORDER BY id DESC LIMIT 1", 1);
                // A null date is bound as SQL NULL, which the = comparison never matches, so a
                // null date returns null.
                if (date == null) {
                    query.bindNull(1);
                } else {
                    query.bindString(1, date);
                }
                database.assertNotSuspendingTransaction();
                Cursor cursor = DBUtil.query(database, query, false);
                try {
                    int dateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "date");
                    int bloodSugarIndex = CursorUtil.getColumnIndexOrThrow(cursor, "bloodSugar");
                    int bloodSugarUnitsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "bloodSugarUnits");
                    int bloodSugarSavedTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "bloodSugarSavedTime");
                    int timeStampIndex = CursorUtil.getColumnIndexOrThrow(cursor, "timeStamp");
                    int uniqueTimeStampIndex = CursorUtil.getColumnIndexOrThrow(cursor, "uniqueTimeStamp");
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    // With no row for that date, moveToFirst is false and the method returns null.
                    if (cursor.moveToFirst()) {
                        String entryDate = cursor.isNull(dateIndex) ? null : cursor.getString(dateIndex);
                        Double bloodSugar = cursor.isNull(bloodSugarIndex) ? null : Double.valueOf(cursor.getDouble(bloodSugarIndex));
                        String bloodSugarUnits = cursor.isNull(bloodSugarUnitsIndex) ? null : cursor.getString(bloodSugarUnitsIndex);
                        String bloodSugarSavedTime = cursor.isNull(bloodSugarSavedTimeIndex) ? null : cursor.getString(bloodSugarSavedTimeIndex);
                        Long entryTimeStamp = cursor.isNull(timeStampIndex) ? null : Long.valueOf(cursor.getLong(timeStampIndex));
                        Long uniqueTimeStamp = cursor.isNull(uniqueTimeStampIndex) ? null : Long.valueOf(cursor.getLong(uniqueTimeStampIndex));
                        Integer id = cursor.isNull(idIndex) ? null : Integer.valueOf(cursor.getInt(idIndex));
                        bloodSugarHistoryModel = new BloodSugarHistoryModel(entryDate, bloodSugar, bloodSugarUnits, bloodSugarSavedTime, entryTimeStamp, uniqueTimeStamp, id);
                    }
                    // The highest-id row for the date, or null.
                    return bloodSugarHistoryModel;
                } finally {
                    cursor.close();
                    query.release();
                }
            }
            // Variants other than 1. The same date lookup.
            default: {
                // The same SQL as case 1.
                RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM blood_sugar_table WHERE date =? ORDER BY id DESC LIMIT 1", 1);
                if (date == null) {
                    query.bindNull(1);
                } else {
                    query.bindString(1, date);
                }
                database.assertNotSuspendingTransaction();
                Cursor cursor = DBUtil.query(database, query, false);
                try {
                    int dateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "date");
                    int bloodSugarIndex = CursorUtil.getColumnIndexOrThrow(cursor, "bloodSugar");
                    int bloodSugarUnitsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "bloodSugarUnits");
                    int bloodSugarSavedTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "bloodSugarSavedTime");
                    int timeStampIndex = CursorUtil.getColumnIndexOrThrow(cursor, "timeStamp");
                    int uniqueTimeStampIndex = CursorUtil.getColumnIndexOrThrow(cursor, "uniqueTimeStamp");
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    if (cursor.moveToFirst()) {
                        String entryDate = cursor.isNull(dateIndex) ? null : cursor.getString(dateIndex);
                        Double bloodSugar = cursor.isNull(bloodSugarIndex) ? null : Double.valueOf(cursor.getDouble(bloodSugarIndex));
                        String bloodSugarUnits = cursor.isNull(bloodSugarUnitsIndex) ? null : cursor.getString(bloodSugarUnitsIndex);
                        String bloodSugarSavedTime = cursor.isNull(bloodSugarSavedTimeIndex) ? null : cursor.getString(bloodSugarSavedTimeIndex);
                        Long entryTimeStamp = cursor.isNull(timeStampIndex) ? null : Long.valueOf(cursor.getLong(timeStampIndex));
                        Long uniqueTimeStamp = cursor.isNull(uniqueTimeStampIndex) ? null : Long.valueOf(cursor.getLong(uniqueTimeStampIndex));
                        Integer id = cursor.isNull(idIndex) ? null : Integer.valueOf(cursor.getInt(idIndex));
                        bloodSugarHistoryModel = new BloodSugarHistoryModel(entryDate, bloodSugar, bloodSugarUnits, bloodSugarSavedTime, entryTimeStamp, uniqueTimeStamp, id);
                    }
                    return bloodSugarHistoryModel;
                } finally {
                    cursor.close();
                    query.release();
                }
            }
        }
    }

    /**
     * Runs the same SQL as getLastWeight apart from the spacing around =, so both return the
     * highest-id weight_table row for the date, or null. With ids 10 and 12 on date d, passing d
     * gives the id 12 row.
     */
    @Override
    public WeightHistoryModel getWeightByDateModel(String date) {
        int i = this.variant;
        RoomDatabase database = this.database;
        // Null until a matching row is mapped.
        WeightHistoryModel weightHistoryModel = null;
        switch (i) {
            case 4: {
                // ORDER BY id DESC LIMIT 1 keeps one row when several share the date.
                RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM weight_table WHERE date = ? ORDER BY id DESC LIMIT 1", 1);
                // Null is bound as SQL NULL, and since NULL = NULL is not true in SQL, the method
                // then returns null.
                if (date == null) {
                    query.bindNull(1);
                } else {
                    query.bindString(1, date);
                }
                database.assertNotSuspendingTransaction();
                Cursor cursor = DBUtil.query(database, query, false);
                try {
                    int dateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "date");
                    int weightIndex = CursorUtil.getColumnIndexOrThrow(cursor, "weight");
                    int weightUnitsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "weightUnits");
                    int weightSavedTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "weightSavedTime");
                    int timeStampIndex = CursorUtil.getColumnIndexOrThrow(cursor, "timeStamp");
                    int uniqueTimeStampIndex = CursorUtil.getColumnIndexOrThrow(cursor, "uniqueTimeStamp");
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    // false when no row has the date, leaving the result null.
                    if (cursor.moveToFirst()) {
                        String entryDate = cursor.isNull(dateIndex) ? null : cursor.getString(dateIndex);
                        String weight = cursor.isNull(weightIndex) ? null : cursor.getString(weightIndex);
                        String weightUnits = cursor.isNull(weightUnitsIndex) ? null : cursor.getString(weightUnitsIndex);
                        String weightSavedTime = cursor.isNull(weightSavedTimeIndex) ? null : cursor.getString(weightSavedTimeIndex);
                        Long entryTimeStamp = cursor.isNull(timeStampIndex) ? null : Long.valueOf(cursor.getLong(timeStampIndex));
                        Long uniqueTimeStamp = cursor.isNull(uniqueTimeStampIndex) ? null : Long.valueOf(cursor.getLong(uniqueTimeStampIndex));
                        Integer id = cursor.isNull(idIndex) ? null : Integer.valueOf(cursor.getInt(idIndex));
                        weightHistoryModel = new WeightHistoryModel(entryDate, weight, weightUnits, weightSavedTime, entryTimeStamp, uniqueTimeStamp, id);
                    }
                    // The matching row as a model, or null.
                    return weightHistoryModel;
                } finally {
                    cursor.close();
                    query.release();
                }
            }
            // Variants other than 4. The same lookup.
            default: {
                RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM weight_table WHERE date = ? ORDER BY id DESC LIMIT 1", 1);
                if (date == null) {
                    query.bindNull(1);
                } else {
                    query.bindString(1, date);
                }
                database.assertNotSuspendingTransaction();
                Cursor cursor = DBUtil.query(database, query, false);
                try {
                    int dateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "date");
                    int weightIndex = CursorUtil.getColumnIndexOrThrow(cursor, "weight");
                    int weightUnitsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "weightUnits");
                    int weightSavedTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "weightSavedTime");
                    int timeStampIndex = CursorUtil.getColumnIndexOrThrow(cursor, "timeStamp");
                    int uniqueTimeStampIndex = CursorUtil.getColumnIndexOrThrow(cursor, "uniqueTimeStamp");
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    if (cursor.moveToFirst()) {
                        String entryDate = cursor.isNull(dateIndex) ? null : cursor.getString(dateIndex);
                        String weight = cursor.isNull(weightIndex) ? null : cursor.getString(weightIndex);
                        String weightUnits = cursor.isNull(weightUnitsIndex) ? null : cursor.getString(weightUnitsIndex);
                        String weightSavedTime = cursor.isNull(weightSavedTimeIndex) ? null : cursor.getString(weightSavedTimeIndex);
                        Long entryTimeStamp = cursor.isNull(timeStampIndex) ? null : Long.valueOf(cursor.getLong(timeStampIndex));
                        Long uniqueTimeStamp = cursor.isNull(uniqueTimeStampIndex) ? null : Long.valueOf(cursor.getLong(uniqueTimeStampIndex));
                        Integer id = cursor.isNull(idIndex) ? null : Integer.valueOf(cursor.getInt(idIndex));
                        weightHistoryModel = new WeightHistoryModel(entryDate, weight, weightUnits, weightSavedTime, entryTimeStamp, uniqueTimeStamp, id);
                    }
                    return weightHistoryModel;
                } finally {
                    cursor.close();
                    query.release();
                }
            }
        }
    }

    /**
     * Returns the weight_table row with the highest id for the given date, or null when none
     * matches or the date is null. Both switch branches run the same query.
     */
    @Override
    public WeightHistoryModel getLastWeight(String date) {
        int i = this.variant;
        RoomDatabase database = this.database;
        WeightHistoryModel weightHistoryModel = null;
        switch (i) {
            case 4: {
                // The date filter plus id ordering picks the row with the largest id on that date.
                RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM weight_table WHERE date =? ORDER BY id DESC LIMIT 1", 1);
                // Null goes to bindNull, and date = NULL never matches.
                if (date == null) {
                    query.bindNull(1);
                } else {
                    query.bindString(1, date);
                }
                database.assertNotSuspendingTransaction();
                Cursor cursor = DBUtil.query(database, query, false);
                try {
                    int dateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "date");
                    int weightIndex = CursorUtil.getColumnIndexOrThrow(cursor, "weight");
                    int weightUnitsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "weightUnits");
                    int weightSavedTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "weightSavedTime");
                    int timeStampIndex = CursorUtil.getColumnIndexOrThrow(cursor, "timeStamp");
                    int uniqueTimeStampIndex = CursorUtil.getColumnIndexOrThrow(cursor, "uniqueTimeStamp");
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    // Only one row can come back because of LIMIT 1, so moveToFirst alone decides
                    // between a model and null.
                    if (cursor.moveToFirst()) {
                        String entryDate = cursor.isNull(dateIndex) ? null : cursor.getString(dateIndex);
                        String weight = cursor.isNull(weightIndex) ? null : cursor.getString(weightIndex);
                        String weightUnits = cursor.isNull(weightUnitsIndex) ? null : cursor.getString(weightUnitsIndex);
                        String weightSavedTime = cursor.isNull(weightSavedTimeIndex) ? null : cursor.getString(weightSavedTimeIndex);
                        Long entryTimeStamp = cursor.isNull(timeStampIndex) ? null : Long.valueOf(cursor.getLong(timeStampIndex));
                        Long uniqueTimeStamp = cursor.isNull(uniqueTimeStampIndex) ? null : Long.valueOf(cursor.getLong(uniqueTimeStampIndex));
                        Integer id = cursor.isNull(idIndex) ? null : Integer.valueOf(cursor.getInt(idIndex));
                        weightHistoryModel = new WeightHistoryModel(entryDate, weight, weightUnits, weightSavedTime, entryTimeStamp, uniqueTimeStamp, id);
                    }
                    // The chosen row, or null.
                    return weightHistoryModel;
                } finally {
                    cursor.close();
                    query.release();
                }
            }
            // Variants other than 4. Identical SQL and mapping.
            default: {
                RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM weight_table WHERE date =? ORDER BY id DESC LIMIT 1", 1);
                if (date == null) {
                    query.bindNull(1);
                } else {
                    query.bindString(1, date);
                }
                database.assertNotSuspendingTransaction();
                Cursor cursor = DBUtil.query(database, query, false);
                try {
                    int dateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "date");
                    int weightIndex = CursorUtil.getColumnIndexOrThrow(cursor, "weight");
                    int weightUnitsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "weightUnits");
                    int weightSavedTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "weightSavedTime");
                    int timeStampIndex = CursorUtil.getColumnIndexOrThrow(cursor, "timeStamp");
                    int uniqueTimeStampIndex = CursorUtil.getColumnIndexOrThrow(cursor, "uniqueTimeStamp");
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    if (cursor.moveToFirst()) {
                        String entryDate = cursor.isNull(dateIndex) ? null : cursor.getString(dateIndex);
                        String weight = cursor.isNull(weightIndex) ? null : cursor.getString(weightIndex);
                        String weightUnits = cursor.isNull(weightUnitsIndex) ? null : cursor.getString(weightUnitsIndex);
                        String weightSavedTime = cursor.isNull(weightSavedTimeIndex) ? null : cursor.getString(weightSavedTimeIndex);
                        Long entryTimeStamp = cursor.isNull(timeStampIndex) ? null : Long.valueOf(cursor.getLong(timeStampIndex));
                        Long uniqueTimeStamp = cursor.isNull(uniqueTimeStampIndex) ? null : Long.valueOf(cursor.getLong(uniqueTimeStampIndex));
                        Integer id = cursor.isNull(idIndex) ? null : Integer.valueOf(cursor.getInt(idIndex));
                        weightHistoryModel = new WeightHistoryModel(entryDate, weight, weightUnits, weightSavedTime, entryTimeStamp, uniqueTimeStamp, id);
                    }
                    return weightHistoryModel;
                } finally {
                    cursor.close();
                    query.release();
                }
            }
        }
    }

    /**
     * Returns every weight_table row, unsorted, as WeightHistoryModel instances. Both branches of
     * the variant 4 test run the same query.
     */
    @Override
    public List getAllWeight() {
        int i = this.variant;
        RoomDatabase database = this.database;
        switch (i) {
            // Variant 4 path. The default path below is identical.
            case 4: {
                // No placeholders, so 0 argument slots and no binding.
                RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM weight_table", 0);
                database.assertNotSuspendingTransaction();
                Cursor cursor = DBUtil.query(database, query, false);
                try {
                    int dateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "date");
                    int weightIndex = CursorUtil.getColumnIndexOrThrow(cursor, "weight");
                    int weightUnitsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "weightUnits");
                    int weightSavedTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "weightSavedTime");
                    int timeStampIndex = CursorUtil.getColumnIndexOrThrow(cursor, "timeStamp");
                    int uniqueTimeStampIndex = CursorUtil.getColumnIndexOrThrow(cursor, "uniqueTimeStamp");
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    // Presized to the row count. An empty table gives an empty list, never null.
                    ArrayList arrayList = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        String entryDate = cursor.isNull(dateIndex) ? null : cursor.getString(dateIndex);
                        String weight = cursor.isNull(weightIndex) ? null : cursor.getString(weightIndex);
                        String weightUnits = cursor.isNull(weightUnitsIndex) ? null : cursor.getString(weightUnitsIndex);
                        String weightSavedTime = cursor.isNull(weightSavedTimeIndex) ? null : cursor.getString(weightSavedTimeIndex);
                        Long entryTimeStamp = cursor.isNull(timeStampIndex) ? null : Long.valueOf(cursor.getLong(timeStampIndex));
                        Long uniqueTimeStamp = cursor.isNull(uniqueTimeStampIndex) ? null : Long.valueOf(cursor.getLong(uniqueTimeStampIndex));
                        Integer id = cursor.isNull(idIndex) ? null : Integer.valueOf(cursor.getInt(idIndex));
                        arrayList.add(new WeightHistoryModel(entryDate, weight, weightUnits, weightSavedTime, entryTimeStamp, uniqueTimeStamp, id));
                    }
                    // One model per row, in the order SQLite returned them.
                    return arrayList;
                } finally {
                    cursor.close();
                    query.release();
                }
            }
            // Every variant except 4 takes this path.
            default: {
                RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM weight_table", 0);
                database.assertNotSuspendingTransaction();
                Cursor cursor = DBUtil.query(database, query, false);
                try {
                    int dateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "date");
                    int weightIndex = CursorUtil.getColumnIndexOrThrow(cursor, "weight");
                    int weightUnitsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "weightUnits");
                    int weightSavedTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "weightSavedTime");
                    int timeStampIndex = CursorUtil.getColumnIndexOrThrow(cursor, "timeStamp");
                    int uniqueTimeStampIndex = CursorUtil.getColumnIndexOrThrow(cursor, "uniqueTimeStamp");
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    // Presized to the row count here as well.
                    ArrayList arrayList = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        String entryDate = cursor.isNull(dateIndex) ? null : cursor.getString(dateIndex);
                        String weight = cursor.isNull(weightIndex) ? null : cursor.getString(weightIndex);
                        String weightUnits = cursor.isNull(weightUnitsIndex) ? null : cursor.getString(weightUnitsIndex);
                        String weightSavedTime = cursor.isNull(weightSavedTimeIndex) ? null : cursor.getString(weightSavedTimeIndex);
                        Long entryTimeStamp = cursor.isNull(timeStampIndex) ? null : Long.valueOf(cursor.getLong(timeStampIndex));
                        Long uniqueTimeStamp = cursor.isNull(uniqueTimeStampIndex) ? null : Long.valueOf(cursor.getLong(uniqueTimeStampIndex));
                        Integer id = cursor.isNull(idIndex) ? null : Integer.valueOf(cursor.getInt(idIndex));
                        arrayList.add(new WeightHistoryModel(entryDate, weight, weightUnits, weightSavedTime, entryTimeStamp, uniqueTimeStamp, id));
                    }
                    return arrayList;
                } finally {
                    // Always runs, so the cursor closes and the query returns to the pool on
                    // success or failure.
                    cursor.close();
                    query.release();
                }
            }
        }
    }
}
