/*
 * Builds and removes the schema of one Room database, whose table set is picked by kind.
 * createStatements maps the kind to an ordered array of CREATE statements. createAllTables runs
 * the whole array, and dropAllTables cuts the table names out of its CREATE TABLE entries; both
 * fetch the array afresh each time. onOpen points the RoomDatabase at the opened connection and
 * starts its invalidation tracker, and onValidateSchema accepts an existing schema without reading
 * it.
 */
package dbcallback;

import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * Open callback of the eight app databases, chosen by kind: 1 midnight alarms, 2 challenges,
 * 3 blood sugar, 4 health, 5 weight, 6 reminders, 7 steps, 8 water. It creates and drops the
 * tables of the entities each database holds.
 */
public final class SchemaCallback extends RoomOpenHelper.Delegate {
    /**
     * Every statement says IF NOT EXISTS, so running a set on a file that already has the table
     * leaves its rows alone. dropAllTables depends on each CREATE TABLE text starting with exactly
     * "CREATE TABLE IF NOT EXISTS " and having its first " (" right after the name.
     */
    private static final String STEPS = "CREATE TABLE IF NOT EXISTS `steps_table` (`stepsTaken` INTEGER NOT NULL, `distanceCovered` REAL NOT NULL, `caloriesBurnt` REAL NOT NULL, `timeTravelled` TEXT NOT NULL, `timeStamp` INTEGER, `hourOfDay` INTEGER, `date` TEXT, `uniqueTimeStamp` INTEGER, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)";
    private static final String HISTORY = "CREATE TABLE IF NOT EXISTS `history_table` (`startDate` TEXT NOT NULL, `endDate` TEXT, `timestamp` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT)";
    private static final String WATER = "CREATE TABLE IF NOT EXISTS `water_table` (`waterImage` INTEGER NOT NULL, `waterValue` TEXT NOT NULL, `date` TEXT NOT NULL, `capacityUnits` TEXT NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT)";
    private static final String REMINDER = "CREATE TABLE IF NOT EXISTS `reminder_table` (`monday` INTEGER NOT NULL, `tuesday` INTEGER NOT NULL, `wednesday` INTEGER NOT NULL, `thursday` INTEGER NOT NULL, `friday` INTEGER NOT NULL, `saturday` INTEGER NOT NULL, `sunday` INTEGER NOT NULL, `reminderTime` TEXT NOT NULL, `reminderId` INTEGER NOT NULL, `isEnabled` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT)";
    private static final String MIDNIGHT = "CREATE TABLE IF NOT EXISTS `midnight_alarms` (`alarmId` INTEGER NOT NULL, `date` TEXT NOT NULL, `hour` INTEGER NOT NULL, `minute` INTEGER NOT NULL, `enabled` INTEGER, `id` INTEGER PRIMARY KEY AUTOINCREMENT)";
    /**
     * challengeDataId is the autoincrement key that the junction table's challengeDataId column
     * matches by name; no FOREIGN KEY clause is declared, so SQLite does not check that link.
     */
    private static final String CHALLENGES_DATA = "CREATE TABLE IF NOT EXISTS `challenges_data_table` (`name` TEXT, `challengeSteps` TEXT, `challengeDays` TEXT, `challengeType` TEXT, `challengeStatus` TEXT, `challengeProgressSteps` TEXT, `challengeProgressStartDate` INTEGER, `challengeProgressEndDate` INTEGER, `uniqueId` TEXT, `isChallengeCompleted` INTEGER, `timeStamp` INTEGER NOT NULL, `uniqueTimeStamp` INTEGER, `challengeDataId` INTEGER PRIMARY KEY AUTOINCREMENT, `waterGoal` INTEGER, `waterUnits` TEXT, `waterAmount` INTEGER, `waterProgress` INTEGER, `userAcknowledged` INTEGER NOT NULL)";
    private static final String CHALLENGE = "CREATE TABLE IF NOT EXISTS `challenge_table` (`startDate` INTEGER NOT NULL, `endDate` INTEGER NOT NULL, `timeStamp` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT)";
    private static final String CHALLENGE_DAYS = "CREATE TABLE IF NOT EXISTS `challenge_days_table` (`day` INTEGER NOT NULL, `daySteps` INTEGER, `uniqueId` TEXT, `currentDate` TEXT, `totalChallengeDays` INTEGER, `isCompletedByUser` INTEGER, `challengeDaysId` INTEGER PRIMARY KEY AUTOINCREMENT)";
    /**
     * The composite key lets each pair of challenge and day appear only once, while one challenge
     * can link to many days and one day to many challenges.
     */
    private static final String JUNCTION = "CREATE TABLE IF NOT EXISTS `challenge_days_junction_table` (`challengeDataId` INTEGER NOT NULL, `challengeDaysId` INTEGER NOT NULL, PRIMARY KEY(`challengeDataId`, `challengeDaysId`))";
    /**
     * An index statement needs its table to exist, so in the kind 2 array both come after
     * JUNCTION. dropAllTables passes over them, since SQLite drops a table's indexes along with
     * the table.
     */
    private static final String JUNCTION_DATA_INDEX = "CREATE INDEX IF NOT EXISTS `index_challenge_days_junction_table_challengeDataId` ON `challenge_days_junction_table` (`challengeDataId`)";
    private static final String JUNCTION_DAYS_INDEX = "CREATE INDEX IF NOT EXISTS `index_challenge_days_junction_table_challengeDaysId` ON `challenge_days_junction_table` (`challengeDaysId`)";
    private static final String COMPLETED = "CREATE TABLE IF NOT EXISTS `completed_challenge_table` (`name` TEXT NOT NULL, `challengeSteps` TEXT NOT NULL, `challengeDays` TEXT NOT NULL, `challengeType` TEXT NOT NULL, `challengeStatus` TEXT NOT NULL, `challengeProgressSteps` TEXT, `challengeProgressStartDate` INTEGER, `challengeProgressEndDate` INTEGER, `uniqueId` TEXT, `timeStamp` INTEGER NOT NULL, `uniqueTimeStamp` INTEGER, `challengeCompletedId` INTEGER PRIMARY KEY AUTOINCREMENT, `waterGoal` INTEGER, `waterUnits` TEXT, `waterAmount` INTEGER, `waterProgress` INTEGER)";
    private static final String HEALTH = "CREATE TABLE IF NOT EXISTS `health_table` (`startDate` TEXT NOT NULL, `endDate` TEXT NOT NULL, `timeStamp` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT)";
    private static final String BMI = "CREATE TABLE IF NOT EXISTS `bmi_table` (`date` TEXT NOT NULL, `bmi` TEXT, `bmiUnits` TEXT NOT NULL, `bmiSavedTime` TEXT, `timeStamp` INTEGER, `uniqueTimeStamp` INTEGER, `id` INTEGER PRIMARY KEY AUTOINCREMENT)";
    private static final String BLOOD_PRESSURE = "CREATE TABLE IF NOT EXISTS `blood_pressure_table` (`date` TEXT NOT NULL, `sysBloodPressure` INTEGER, `diaBloodPressure` INTEGER, `pulse` INTEGER, `bloodPressureUnits` TEXT NOT NULL, `bloodPressureSavedTime` TEXT, `timeStamp` INTEGER, `uniqueTimeStamp` INTEGER, `id` INTEGER PRIMARY KEY AUTOINCREMENT)";
    /**
     * Kinds 3 and 4 both list BLOOD_SUGAR, and kinds 4 and 5 both list WEIGHT; each kind is a
     * separate database, so the same text yields independent tables.
     */
    private static final String BLOOD_SUGAR = "CREATE TABLE IF NOT EXISTS `blood_sugar_table` (`date` TEXT NOT NULL, `bloodSugar` REAL, `bloodSugarUnits` TEXT NOT NULL, `bloodSugarSavedTime` TEXT, `timeStamp` INTEGER, `uniqueTimeStamp` INTEGER, `id` INTEGER PRIMARY KEY AUTOINCREMENT)";
    private static final String WEIGHT = "CREATE TABLE IF NOT EXISTS `weight_table` (`date` TEXT NOT NULL, `weight` TEXT, `weightUnits` TEXT NOT NULL, `weightSavedTime` TEXT, `timeStamp` INTEGER, `uniqueTimeStamp` INTEGER, `id` INTEGER PRIMARY KEY AUTOINCREMENT)";

    public final RoomDatabase database;
    /**
     * Only 1 to 7 select their own sets; every other value, 8 included, gets the water set.
     */
    public final int kind;

    /**
     * version goes to RoomOpenHelper.Delegate; database and kind are kept for onOpen and
     * createStatements.
     */
    public SchemaCallback(RoomDatabase database, int version, int kind) {
        super(version);
        this.database = database;
        this.kind = kind;
    }

    /**
     * Returns a new array on each call, so no caller can change the set another caller gets.
     */
    private String[] createStatements() {
        switch (kind) {
            case 1:
                return new String[] {MIDNIGHT};
            case 2:
                return new String[] {CHALLENGES_DATA, CHALLENGE, CHALLENGE_DAYS, JUNCTION, JUNCTION_DATA_INDEX, JUNCTION_DAYS_INDEX, COMPLETED};
            case 3:
                return new String[] {BLOOD_SUGAR};
            case 4:
                return new String[] {HEALTH, BMI, BLOOD_PRESSURE, BLOOD_SUGAR, WEIGHT};
            case 5:
                return new String[] {WEIGHT};
            case 6:
                return new String[] {REMINDER};
            case 7:
                return new String[] {STEPS, HISTORY};
            default:
                return new String[] {WATER};
        }
    }

    @Override
    public void createAllTables(SupportSQLiteDatabase db) {
        // Runs the statements in array order, which is what keeps each index after its table.
        for (String sql : createStatements()) {
            db.execSQL(sql);
        }
    }

    @Override
    public void dropAllTables(SupportSQLiteDatabase db) {
        for (String sql : createStatements()) {
            if (sql.startsWith("CREATE TABLE")) {
                // Example: for STEPS the prefix is 27 characters and indexOf(" (") stops before
                // the column list, so the cut is `steps_table` with its backticks. The statement
                // run is then DROP TABLE IF EXISTS `steps_table`.
                db.execSQL("DROP TABLE IF EXISTS " + sql.substring("CREATE TABLE IF NOT EXISTS ".length(), sql.indexOf(" (")));
            }
        }
    }

    @Override
    public void onCreate(SupportSQLiteDatabase db) {
    }

    @Override
    public void onOpen(SupportSQLiteDatabase db) {
        // The generated form sets the protected mDatabase, which isOpen and the invalidation
        // tracker read; from this package that takes reflection.
        try {
            java.lang.reflect.Field field = RoomDatabase.class.getDeclaredField("mDatabase");
            field.setAccessible(true);
            field.set(database, db);
        } catch (ReflectiveOperationException e) {
            // A missing or blocked field becomes an IllegalStateException, so opening fails
            // instead of going on with mDatabase unset.
            throw new IllegalStateException(e);
        }
        // Hands the opened db to the invalidation tracker only after mDatabase is set, since the
        // tracker reads the database through that field.
        database.getInvalidationTracker().internalInit$room_runtime_release(db);
    }

    @Override
    public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        // Always valid with no message, so Room never reports a difference between db and these
        // statements on open.
        return new RoomOpenHelper.ValidationResult(true, null);
    }
}
