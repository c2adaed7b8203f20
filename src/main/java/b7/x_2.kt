/*
 * Both constants are @JvmField, so Java reads them as plain static fields; b holds three suffixes.
 */
package b7

import androidx.work.Logger

/** WorkManager's database move (MergedLibraryHelpers.migrateWorkDatabase): its log tag [a] and the SQLite companion files' suffixes [b]. */
object x_2 {
    @JvmField
    val a: String = Logger.tagWithPrefix("WrkDbPathHelper")

    @JvmField
    val b: Array<String> = arrayOf("-journal", "-shm", "-wal")
}
