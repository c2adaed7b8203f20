package r

/** Two floats, x and y, as the merged converters (androidx.activity.z_2) unpack a packed pair into. */
class Point(val x: Float, val y: Float)
