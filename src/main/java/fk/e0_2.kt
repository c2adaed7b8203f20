/*
 * Has a single write mode, OBJ, so j.b() returns 1.
 */
package fk

/** The JSON write mode that MergedLibraryHelpers.encodeJsonToStream starts in; [j] counts the modes. */
enum class e0_2 {
    OBJ;

    object j {
        fun b(): Int = entries.size
    }
}
