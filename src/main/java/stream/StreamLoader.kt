package stream

import ads.mediation.bridge.ByteArrayConverter
import ads.mediation.bridge.DataLoader

/** Loads byte arrays as the streams that [converter] wraps them in. */
class StreamLoader(val converter: ByteArrayConverter) : DataLoader
