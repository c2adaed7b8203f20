/*
 * Every argument is nullable, so each implementation decides what a null data, file or options
 * means.
 */
package load

import com.bumptech.glide.load.Options
import java.io.File

/** Writes a piece of data to a file; true when it was written whole. */
interface DataEncoder {
    fun writeStreamToFile(data: Any?, file: File?, encodeOptions: Options?): Boolean
}
