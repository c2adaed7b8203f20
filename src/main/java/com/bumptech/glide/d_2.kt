package com.bumptech.glide

/** Merged helper: packs two floats' raw bits into one Long (width in the high 32 bits, height in the low 32). */
object d_2 {
    @JvmStatic
    fun L(width: Float, height: Float): Long =
        (width.toBits().toLong() shl 32) or (height.toBits().toLong() and 4294967295L)
}
