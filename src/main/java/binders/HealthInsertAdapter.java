/*
 * Room's EntityInsertionAdapter calls createQuery once for the SQL and bind once for each entity
 * it inserts. variant picks both the table and the model class that bind casts the entity to, so
 * the two always agree on columns. INSERT OR REPLACE replaces a row that conflicts with an
 * existing key instead of failing. Optional numbers and text go through the two helpers, which
 * bind SQL NULL; date and units are bound directly.
 */
package binders;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.example.pedometer.models.BloodPressureHistoryModel;
import com.example.pedometer.models.BloodSugarHistoryModel;
import com.example.pedometer.models.BmiHistoryModel;
import com.example.pedometer.models.WeightHistoryModel;

/**
 * Insert adapter of the health DAOs, chosen by variant: 11 blood pressure, 12 and 13 blood sugar,
 * 14 BMI, 16 and 17 weight. Bind positions follow the column list of createQuery.
 */
public final class HealthInsertAdapter extends EntityInsertionAdapter<Object> {
    public final Object dao;
    /**
     * Fixed at construction; createQuery and bind both switch on it, so one adapter always writes
     * one table.
     */
    public final int variant;

    public HealthInsertAdapter(Object dao, RoomDatabase database, int variant) {
        super(database);
        this.dao = dao;
        this.variant = variant;
    }

    @Override
    protected String createQuery() {
        // Blood pressure has nine placeholders and the other tables seven, and the column order
        // here sets the 1-based positions that bind fills.
        switch (variant) {
            case 11:
                return "INSERT OR REPLACE INTO `blood_pressure_table` (`date`,`sysBloodPressure`,`diaBloodPressure`,`pulse`,`bloodPressureUnits`,`bloodPressureSavedTime`,`timeStamp`,`uniqueTimeStamp`,`id`) VALUES (?,?,?,?,?,?,?,?,?)";
            case 12:
            case 13:
                return "INSERT OR REPLACE INTO `blood_sugar_table` (`date`,`bloodSugar`,`bloodSugarUnits`,`bloodSugarSavedTime`,`timeStamp`,`uniqueTimeStamp`,`id`) VALUES (?,?,?,?,?,?,?)";
            case 14:
                return "INSERT OR REPLACE INTO `bmi_table` (`date`,`bmi`,`bmiUnits`,`bmiSavedTime`,`timeStamp`,`uniqueTimeStamp`,`id`) VALUES (?,?,?,?,?,?,?)";
            default:
                return "INSERT OR REPLACE INTO `weight_table` (`date`,`weight`,`weightUnits`,`weightSavedTime`,`timeStamp`,`uniqueTimeStamp`,`id`) VALUES (?,?,?,?,?,?,?)";
        }
    }

    @Override
    protected void bind(SupportSQLiteStatement statement, Object entity) {
        // Each case binds every placeholder of its query, in column-list order.
        switch (variant) {
            case 11: {
                // The entity must match the variant; a model of another class makes this cast
                // throw ClassCastException.
                BloodPressureHistoryModel model = (BloodPressureHistoryModel) entity;
                statement.bindString(1, model.getDate());
                // The three readings go through bindLong, so a null reading is stored as SQL NULL
                // and any Number is widened with longValue.
                bindLong(statement, 2, model.getSysBloodPressure());
                bindLong(statement, 3, model.getDiaBloodPressure());
                bindLong(statement, 4, model.getPulse());
                // Units are bound directly with no null check, unlike the saved time that follows.
                statement.bindString(5, model.getBloodPressureUnits());
                bindString(statement, 6, model.getBloodPressureSavedTime());
                bindLong(statement, 7, model.getTimeStamp());
                bindLong(statement, 8, model.getUniqueTimeStamp());
                // id goes last, at position 9, matching its place at the end of the column list.
                bindLong(statement, 9, model.getId());
                return;
            }
            case 12:
            case 13: {
                BloodSugarHistoryModel model = (BloodSugarHistoryModel) entity;
                statement.bindString(1, model.getDate());
                // Blood sugar is the only Double column and is null-checked inline; a non-null
                // value is unboxed into bindDouble.
                if (model.getBloodSugar() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindDouble(2, model.getBloodSugar());
                }
                // As with blood pressure, units are bound directly while the saved time is
                // null-checked.
                statement.bindString(3, model.getBloodSugarUnits());
                bindString(statement, 4, model.getBloodSugarSavedTime());
                bindLong(statement, 5, model.getTimeStamp());
                bindLong(statement, 6, model.getUniqueTimeStamp());
                bindLong(statement, 7, model.getId());
                return;
            }
            case 14: {
                BmiHistoryModel model = (BmiHistoryModel) entity;
                statement.bindString(1, model.getDate());
                // BMI is stored as text, so it goes through the null-safe string helper.
                bindString(statement, 2, model.getBmi());
                statement.bindString(3, model.getBmiUnits());
                bindString(statement, 4, model.getBmiSavedTime());
                bindLong(statement, 5, model.getTimeStamp());
                bindLong(statement, 6, model.getUniqueTimeStamp());
                bindLong(statement, 7, model.getId());
                return;
            }
            default: {
                // Reached for 16, 17 and any unlisted variant, all of which expect a
                // WeightHistoryModel.
                WeightHistoryModel model = (WeightHistoryModel) entity;
                statement.bindString(1, model.getDate());
                // Weight is stored as text, just as BMI is.
                bindString(statement, 2, model.getWeight());
                statement.bindString(3, model.getWeightUnits());
                bindString(statement, 4, model.getWeightSavedTime());
                bindLong(statement, 5, model.getTimeStamp());
                bindLong(statement, 6, model.getUniqueTimeStamp());
                bindLong(statement, 7, model.getId());
            }
        }
    }

    /**
     * Accepts any Number, so Integer and Long getters share one path. For example, an Integer 120
     * binds as the long 120, and null binds SQL NULL.
     */
    private static void bindLong(SupportSQLiteStatement statement, int index, Number value) {
        if (value == null) {
            statement.bindNull(index);
        } else {
            statement.bindLong(index, value.longValue());
        }
    }

    /**
     * The null-safe counterpart for the optional text columns; a non-null string is passed through
     * unchanged.
     */
    private static void bindString(SupportSQLiteStatement statement, int index, String value) {
        if (value == null) {
            statement.bindNull(index);
        } else {
            statement.bindString(index, value);
        }
    }
}
