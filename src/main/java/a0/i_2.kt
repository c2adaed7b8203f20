package a0

import l6.e_2

/** Merged helper: string building. */
public object i_2 {
    /** The two keys with their parts, in order, as one string. */
    @JvmStatic
    public fun j(first: String?, firstPart: e_2?, second: String?, secondPart: e_2?): String =
        first + firstPart + second + secondPart
}
