package l6

/** A part of a combined key (com.google.ik_sdk.repository.StringHelper); its text is its toString(). */
interface e_2
