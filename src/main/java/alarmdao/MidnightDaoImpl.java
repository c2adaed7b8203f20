/*
 * Implements the midnight-alarm DAO on Room. The constructor prepares a reusable insert adapter
 * and delete statement bound to the database, and both reads share one cursor-mapping helper.
 * Every public method hands its work and the caller's continuation to CoroutinesRoom.execute and
 * returns whatever that call returns. Writes run inside an explicit transaction; reads use a
 * pooled query that the helper releases once mapping ends.
 */
package alarmdao;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.example.pedometer.models.alarms.MidnightAlarm;
import com.example.pedometer.room.alarms.MidnightDao;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Room implementation of MidnightDao over midnight_alarms; every call suspends through
 * CoroutinesRoom.
 */
public final class MidnightDaoImpl implements MidnightDao {
    public final RoomDatabase database;
    /** The database's kind number, as its open callback has it. */
    public final int kind;
    public final EntityInsertionAdapter<MidnightAlarm> insertionAdapter;
    public final SharedSQLiteStatement deleteStatement;

    public MidnightDaoImpl(RoomDatabase database, int kind) {
        this.database = database;
        this.kind = kind;
        this.insertionAdapter = new EntityInsertionAdapter<MidnightAlarm>(database) {
            @Override
            protected String createQuery() {
                // INSERT OR REPLACE replaces any row that conflicts on a unique or primary key
                // instead of rejecting the insert, so inserting an existing alarm overwrites it.
                return "INSERT OR REPLACE INTO `midnight_alarms` (`alarmId`,`date`,`hour`,`minute`,`enabled`,`id`) VALUES (?,?,?,?,?,?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, MidnightAlarm entity) {
                // Placeholders are 1-based and follow the column order of the query above.
                // Changing either order without the other misassigns columns.
                statement.bindLong(1, entity.getAlarmId());
                statement.bindString(2, entity.getDate());
                statement.bindLong(3, entity.getHour());
                statement.bindLong(4, entity.getMinute());
                // A null enabled is bound as SQL NULL; otherwise true becomes 1 and false becomes
                // 0, and read turns any nonzero value back into true.
                if (entity.getEnabled() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindLong(5, entity.getEnabled() ? 1 : 0);
                }
                if (entity.getId() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindLong(6, entity.getId());
                }
            }
        };
        this.deleteStatement = new SharedSQLiteStatement(database) {
            @Override
            protected String createQuery() {
                return "DELETE FROM midnight_alarms WHERE alarmId = ?";
            }
        };
    }

    /**
     * Maps every row to a MidnightAlarm in cursor order. The finally block closes the cursor and
     * releases the pooled query even when mapping throws, so a query object must not be read again
     * after this call.
     */
    private List<MidnightAlarm> read(RoomSQLiteQuery query) {
        Cursor cursor = DBUtil.query(database, query, false, null);
        try {
            // Columns are looked up by name, so a missing column throws before any row is read.
            int alarmIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "alarmId");
            int dateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "date");
            int hourIndex = CursorUtil.getColumnIndexOrThrow(cursor, "hour");
            int minuteIndex = CursorUtil.getColumnIndexOrThrow(cursor, "minute");
            int enabledIndex = CursorUtil.getColumnIndexOrThrow(cursor, "enabled");
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            // The list is presized to the row count, and an empty result gives an empty list,
            // never null.
            ArrayList<MidnightAlarm> list = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                list.add(new MidnightAlarm(cursor.getInt(alarmIdIndex), cursor.getString(dateIndex), cursor.getInt(hourIndex),
                        cursor.getInt(minuteIndex), cursor.isNull(enabledIndex) ? null : cursor.getInt(enabledIndex) != 0,
                        cursor.isNull(idIndex) ? null : cursor.getInt(idIndex)));
            }
            return list;
        } finally {
            cursor.close();
            query.release();
        }
    }

    @Override
    public Object insertMidnightAlarm(MidnightAlarm alarm, Continuation continuation) {
        // The true flag marks this as a write. The transaction commits only when
        // setTransactionSuccessful runs before endTransaction, so an insert that throws is rolled
        // back.
        return CoroutinesRoom.execute(database, true, () -> {
            database.beginTransaction();
            try {
                insertionAdapter.insert(alarm);
                database.setTransactionSuccessful();
                return Unit.INSTANCE;
            } finally {
                database.endTransaction();
            }
        }, continuation);
    }

    @Override
    public Object getAllMidnightAlarms(Continuation continuation) {
        // The query is acquired here but released inside read, so it belongs to this one call.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM midnight_alarms", 0);
        return CoroutinesRoom.execute(database, false, DBUtil.createCancellationSignal(), () -> read(query), continuation);
    }

    @Override
    public Object getMidnightAlarmById(int alarmId, Continuation continuation) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM midnight_alarms WHERE alarmId = ?", 1);
        query.bindLong(1, alarmId);
        return CoroutinesRoom.execute(database, false, DBUtil.createCancellationSignal(), () -> {
            List<MidnightAlarm> list = read(query);
            // No matching row gives null. If several rows share the alarmId, only the first one
            // the cursor returns is kept.
            return list.isEmpty() ? null : list.get(0);
        }, continuation);
    }

    @Override
    public Object deleteMidnightAlarmById(int alarmId, Continuation continuation) {
        return CoroutinesRoom.execute(database, true, () -> {
            // The shared statement is acquired before the transaction and released in finally,
            // after endTransaction, so it goes back for reuse whether or not the delete succeeds.
            SupportSQLiteStatement statement = deleteStatement.acquire();
            statement.bindLong(1, alarmId);
            database.beginTransaction();
            try {
                // An alarmId with no rows deletes nothing and still completes with Unit.
                statement.executeUpdateDelete();
                database.setTransactionSuccessful();
                return Unit.INSTANCE;
            } finally {
                database.endTransaction();
                deleteStatement.release(statement);
            }
        }, continuation);
    }
}
