package r0

/** A rectangle's four edges (left a, top b, right c, bottom d), as androidx.activity.z_2 reads and builds it. */
class d_2(@JvmField val a: Float, @JvmField val b: Float, @JvmField val c: Float, @JvmField val d: Float)
