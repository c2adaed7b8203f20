/*
 * Gives a Pair named accessors, so any Pair<String, String> also works as a GroupKey.
 */
package app.model

/** A challenge history group: its week's start (title) and end (subtitle) dates as text. */
typealias GroupKey = Pair<String, String>

val GroupKey.title: String get() = first

val GroupKey.subtitle: String get() = second
