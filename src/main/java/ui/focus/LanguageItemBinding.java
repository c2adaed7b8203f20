/*
 * Implements the water DAO with Room's prebuilt parts: an insertion adapter for upserts, two
 * shared statements for the bulk update and delete, and cursor-read queries. Writes run in a
 * transaction on the calling thread. getWaterByDate instead returns LiveData, which Room
 * recomputes whenever water_table changes. The adapter and statements are built once in the
 * constructor and reused on every call, each acquired and released around its use.
 */
package ui.focus;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.example.pedometer.models.AddWaterModel;
import com.example.pedometer.room.water.WaterDao;

import java.util.ArrayList;
import java.util.List;

/**
 * Room implementation of WaterDao over water_table.
 */
public final class LanguageItemBinding implements WaterDao {
    public final RoomDatabase database;
    public final EntityInsertionAdapter<AddWaterModel> insertionAdapter;
    public final SharedSQLiteStatement updateValuesStatement;
    public final SharedSQLiteStatement deleteAllStatement;

    public LanguageItemBinding(RoomDatabase database) {
        this.database = database;
        // The adapter compiles its INSERT once and rebinds it for each entity.
        this.insertionAdapter = new EntityInsertionAdapter<AddWaterModel>(database) {
            @Override
            protected String createQuery() {
                // OR REPLACE makes an insert that clashes with an existing row overwrite it, so
                // insert also serves as update.
                return "INSERT OR REPLACE INTO `water_table` (`waterImage`,`waterValue`,`date`,`capacityUnits`,`id`) VALUES (?,?,?,?,?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, AddWaterModel entity) {
                statement.bindLong(1, entity.getWaterImage());
                statement.bindString(2, entity.getWaterValue());
                statement.bindString(3, entity.getDate());
                statement.bindString(4, entity.getCapacityUnits());
                // A null id is bound as SQL NULL, since bindLong cannot take a null Integer.
                if (entity.getId() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindLong(5, entity.getId());
                }
            }
        };
        this.updateValuesStatement = new SharedSQLiteStatement(database) {
            @Override
            protected String createQuery() {
                // No WHERE clause: every row's waterValue is set to the same string.
                return "UPDATE water_table SET waterValue = ?";
            }
        };
        this.deleteAllStatement = new SharedSQLiteStatement(database) {
            @Override
            protected String createQuery() {
                return "DELETE FROM water_table";
            }
        };
    }

    @Override
    public void insert(AddWaterModel addWaterModel) {
        // Fails at once if called inside a suspending transaction, which must not be mixed with
        // these blocking calls.
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            insertionAdapter.insert(addWaterModel);
            // Without this call, endTransaction rolls the insert back, which is what happens when
            // insert throws and this line is skipped.
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public List<String> getWaterValues() {
        // Takes a pooled query object with no bind arguments; release in finally returns it to the
        // pool.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT waterValue FROM water_table", 0);
        database.assertNotSuspendingTransaction();
        // Asks for no cursor copy and no cancellation signal; the cursor is read directly and
        // closed in finally.
        Cursor cursor = DBUtil.query(database, query, false, null);
        try {
            ArrayList<String> list = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                // A null column stays null in the list, and an empty table gives an empty list,
                // never null.
                list.add(cursor.isNull(0) ? null : cursor.getString(0));
            }
            return list;
        } finally {
            cursor.close();
            query.release();
        }
    }

    @Override
    public LiveData<List<AddWaterModel>> getWaterByDate(String date) {
        // Bound once to the given date, then rerun by the LiveData each time it recomputes.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM water_table WHERE date = ?", 1);
        query.bindString(1, date);
        // Room runs the callable on its query executor while the LiveData is observed, and again
        // after each write to water_table. The false value means the callable does not run inside
        // a transaction.
        return database.getInvalidationTracker().createLiveData(new String[] {"water_table"}, false, () -> {
            Cursor cursor = DBUtil.query(database, query, false, null);
            try {
                // Columns are found by name, since SELECT * does not fix their order; a missing
                // column throws IllegalArgumentException.
                int waterImageIndex = CursorUtil.getColumnIndexOrThrow(cursor, "waterImage");
                int waterValueIndex = CursorUtil.getColumnIndexOrThrow(cursor, "waterValue");
                int dateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "date");
                int capacityUnitsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "capacityUnits");
                int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                ArrayList<AddWaterModel> list = new ArrayList<>(cursor.getCount());
                while (cursor.moveToNext()) {
                    // id is checked for null first, because getInt cannot return null for the
                    // nullable id.
                    list.add(new AddWaterModel(cursor.getInt(waterImageIndex), cursor.getString(waterValueIndex),
                            cursor.getString(dateIndex), cursor.getString(capacityUnitsIndex),
                            cursor.isNull(idIndex) ? null : cursor.getInt(idIndex)));
                }
                return list;
            } finally {
                cursor.close();
            }
        });
    }

    @Override
    public void updateValues(String values) {
        database.assertNotSuspendingTransaction();
        // The shared statement is reused across calls: acquire hands it out, the bind must come
        // next, and execute releases it afterwards.
        SupportSQLiteStatement statement = updateValuesStatement.acquire();
        statement.bindString(1, values);
        execute(updateValuesStatement, statement);
    }

    @Override
    public void deleteAll() {
        database.assertNotSuspendingTransaction();
        // Follows updateValues' path with nothing to bind, so every row is removed.
        execute(deleteAllStatement, deleteAllStatement.acquire());
    }

    /**
     * Runs a bound write in its own transaction and always returns the statement to its
     * SharedSQLiteStatement, even when the write throws, so the next caller can acquire it.
     */
    private void execute(SharedSQLiteStatement shared, SupportSQLiteStatement statement) {
        database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            shared.release(statement);
        }
    }
}
