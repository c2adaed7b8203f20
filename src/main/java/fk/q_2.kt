/*
 * One call per text chunk; where the text goes depends on the implementation.
 */
package fk

/** Where MergedLibraryHelpers.encodeJsonToStream writes its JSON text. */
interface q_2 {
    fun write(text: String)
}
