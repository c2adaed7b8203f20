/*
 * One class serves several roles, picked by the current tag and the delegate it stores. It can
 * open a FileChannel on a File or ParcelFileDescriptor, register definitions in a
 * DefinitionRegistry, or convert a response body through a wrapped converter into an Optional.
 * Each method casts delegate to the type it needs. Calling a method that does not match the stored
 * delegate fails with a ClassCastException.
 */
package app.fileio

import ads.ValueChecks
import android.os.ParcelFileDescriptor
import retrofit2.Converter
import definition.Definition
import okhttp3.ResponseBody
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.nio.channels.FileChannel
import java.util.Optional
import java.util.concurrent.TimeUnit
import org.chromium.net.c_2
import pool.TimedPool
import registry.DefinitionRegistry
import okhttp3.internal.concurrent.TaskRunner

class FileChannelConverter : Converter<ResponseBody, Optional<Any>>, c_2 {
    // Selects which behaviour this instance provides and how the delegate is read.
    var current: Int
    val delegate: Any

    constructor(delegate: Any, current: Int) {
        this.current = current
        this.delegate = delegate
    }

    /**
     * Builds a TimedPool on TaskRunner.INSTANCE with the given time unit and tags the instance 2.
     */
    constructor(timeUnit: TimeUnit) : this(
        TimedPool(TaskRunner.INSTANCE, timeUnit)
    )

    constructor(timeout: TimedPool) {
        this.delegate = timeout
        this.current = 2
    }

    /**
     * Tag 2 gets a TimedPool counted in minutes. Any other tag gets a fresh DefinitionRegistry.
     */
    constructor(current: Int) : this(
        if (current != 2) DefinitionRegistry() else TimedPool(TaskRunner.INSTANCE, TimeUnit.MINUTES),
        current
    )

    // Opens a channel on the wrapped file (type 3) or file descriptor (other types).
    @Throws(IOException::class)
    override fun a(): FileChannel {
        when (current) {
            3 -> {
                return FileInputStream(delegate as File).channel
            }

            else -> {
                val clientIo = delegate as ParcelFileDescriptor
                // A stat size of -1 means the descriptor is not a regular file. It is closed
                // before the throw, so the caller is not left holding an open descriptor.
                if (clientIo.statSize == -1L) {
                    clientIo.close()
                    throw IllegalArgumentException("Not a file: $clientIo")
                }
                // AutoCloseInputStream closes the descriptor when the stream, and with it the
                // channel, is closed.
                return ParcelFileDescriptor.AutoCloseInputStream(clientIo).channel
            }
        }
    }

    fun registerDefinition(definition: Definition) {
        ValueChecks.accept((delegate as DefinitionRegistry).register(definition))
    }

    override fun convert(value: ResponseBody): Optional<Any> {
        @Suppress("UNCHECKED_CAST")
        val converter = (delegate as Converter<ResponseBody, Any>)
        // A null result from the wrapped converter becomes an empty Optional instead of null.
        return Optional.ofNullable(converter.convert(value))
    }
}
