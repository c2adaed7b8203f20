package uk

/** A byte string held in segments [g], with [h] the cumulative end of each segment (MergedLibraryHelpers.segmentIndex searches it). */
class g0_2(@JvmField val g: Array<ByteArray>, @JvmField val h: IntArray)
