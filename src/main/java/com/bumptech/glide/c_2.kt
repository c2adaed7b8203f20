package com.bumptech.glide

/** Merged helper: packs two Ints into one Long (x in the high 32 bits, y in the low 32). */
object c_2 {
    @JvmStatic
    fun c(x: Int, y: Int): Long = (x.toLong() shl 32) or (y.toLong() and 4294967295L)
}
