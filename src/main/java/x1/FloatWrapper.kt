package x1

/** One float value, as the merged converters (androidx.activity.z_2) hand a single measure on. */
class FloatWrapper(val value: Float)
