/*
 * Maps a value to its key; as a fun interface it can be written as a lambda.
 */
package l6

/** A key selector: the key of one of a map's values (com.google.ik_sdk.repository.MapSetHelper). */
fun interface a_2 {
    fun a(value: Any?): Any?
}
