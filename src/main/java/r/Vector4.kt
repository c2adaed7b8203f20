package r

/** Four floats, as the merged converters (androidx.activity.z_2) unpack a rectangle into. */
class Vector4(val v1: Float, val v2: Float, val v3: Float, val v4: Float)
