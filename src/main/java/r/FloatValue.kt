package r

/** One float, as the merged converters (androidx.activity.z_2) hand a single value on. */
class FloatValue(val value: Float)
