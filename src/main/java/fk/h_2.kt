package fk

/** Writes JSON text to [a] (MergedLibraryHelpers.encodeJsonToStream's compact form). */
open class h_2(@JvmField val a: q_2)
