/*
 * Gathers library-level helpers: a metadata decode entry that checks its buffer before handing it
 * to an abstract overload, a move of the WorkManager database into the no-backup directory, a
 * binary search over a byte string's segment directory, coroutine start and shared-flow
 * construction with argument checks, merging of failures from undelivered-element handlers,
 * building and use of Json configurations, and okio wrappers for streams and sockets. The
 * companion functions work independently of each other and keep no state beyond the two fields
 * created when the companion initializes. Only decodeMetadata uses an instance: subclasses supply
 * the abstract overload, and the public one calls it once the buffer checks pass.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE")

package kotlin.jvm.internal

import androidx.media3.common.Metadata
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.net.Socket
import java.nio.ByteBuffer
import kotlinx.coroutines.internal.UndeliveredElementException
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.json.ClassDiscriminatorMode
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonEncoder
import kotlinx.coroutines.channels.BufferOverflow
import okio.BufferedSink
import okio.BufferedSource
import okio.Sink
import okio.Source
import okio.buffer
import okio.sink
import okio.source
import kotlin.coroutines.Continuation
import android.content.Context

/**
 * The library half of the merged class DateUtils: media3 metadata decoding, WorkManager, okio,
 * kotlinx.coroutines and kotlinx.serialization internals, under their shrunk names. Nothing in the
 * tree calls these. UndeliveredElementException is kotlinx.coroutines' own (internal there, hence
 * the file's suppressions); the other internals stand in the shrunk packages or are pointed at the
 * libraries' public members.
 */
public abstract class MergedLibraryHelpers {
    /**
     * A null holder.f throws at the !! before any check runs; a failed checkArgument throws
     * IllegalArgumentException, so the abstract overload only ever sees a buffer at position 0
     * whose backing array starts at offset 0.
     */
    public fun decodeMetadata(holder: a5.a_2): Metadata? {
        val data: ByteBuffer = holder.f!!
        // The buffer must be at position 0 and backed by an array with zero offset; that condition
        // is checked before anything else. If holder.d() is true, the method returns null
        // without decoding.
        androidx.media3.common.util.Assertions.checkArgument(
            data.position() == 0 && data.hasArray() &&
                data.arrayOffset() == 0,
        )
        if (holder.d()) return null
        return this.decodeMetadata(holder, data)
    }

    /**
     * Implemented by subclasses; the buffer it receives is the holder's own, and its result, null
     * included, is returned to the caller unchanged.
     */
    public abstract fun decodeMetadata(
        holder: a5.a_2,
        buffer: ByteBuffer,
    ): Metadata?

    public companion object {
        // Created once when the companion is initialized, so every caller gets the same instance.
        @JvmField
        public val sharedLock =
            al.d_2()

        // Marker for an absent value
        @JvmField
        public val noValue =
            k3.v_2("NO_VALUE", 2)

        public fun migrateWorkDatabase(context: Context) {
            val databasePath = context.getDatabasePath("androidx.work.workdb")
            // With no database at the default location nothing happens, which is also the state
            // once a move has fully succeeded.
            if (databasePath.exists()) {
                androidx.work.Logger.get().debug(b7.x_2.a, "Migrating WorkDatabase to the no-backup directory")
                val sourcePath = context.getDatabasePath("androidx.work.workdb")
                // The target keeps the same file name, so only the directory changes, and each
                // companion file gets the same suffix on both sides.
                val targetPath = File(context.noBackupFilesDir, "androidx.work.workdb")
                // Each database file and its companion files, plus the main database file itself
                val paths =
                    b7.x_2.b.associate { suffix ->
                        File(sourcePath.path + suffix) to File(targetPath.path + suffix)
                    } + Pair(sourcePath, targetPath)
                // The main file is appended after its companion files, so it moves last. If a
                // rename fails, it is only logged. While the main file stays in place, the exists
                // check above lets a later call try again.
                for ((source, destination) in paths) {
                    if (source.exists()) {
                        if (destination.exists()) {
                            androidx.work.Logger.get().warning(b7.x_2.a, "Over-writing contents of $destination")
                        }
                        val message =
                            if (source.renameTo(destination)) {
                                "Migrated ${source}to $destination"
                            } else {
                                "Renaming $source to $destination failed"
                            }
                        androidx.work.Logger.get().debug(b7.x_2.a, message)
                    }
                }
            }
        }

        // The result is the index of the first of the first g.size entries of h that is greater
        // than pos, i.e. the segment holding byte pos. With h starting [3, 7, 10], pos 2 gives key
        // 3, an exact hit at 0; pos 3 gives key 4, no hit, and low ends at 1, so 1 is returned.
        public fun segmentIndex(
            byteString: uk.g0_2,
            pos: Int,
        ): Int {
            // Searching for pos + 1 turns "first end greater than pos" into an exact match when
            // pos is the last byte of a segment.
            val key = pos + 1
            val directory = byteString.h
            var low = 0
            // Only the first g.size entries of h are searched, so any entries after them do not
            // affect the result.
            var high = byteString.g.size - 1
            // Binary search over the cumulative segment ends
            while (low <= high) {
                // The unsigned shift keeps the midpoint non-negative even if low + high overflows
                // Int.
                val mid = (low + high) ushr 1
                val midValue = directory[mid]
                when {
                    midValue < key -> low = mid + 1
                    midValue > key -> high = mid - 1
                    else -> return mid
                }
            }
            // Since -low - 1 inverted is low, a miss always returns the insertion point rather
            // than a negative value.
            val notFound = -low - 1
            return notFound.inv()
        }

        // Any throw from block is wrapped in rj.v_2 instead of escaping directly; it is rethrown
        // only after uCont.Y has seen it.
        public fun runUndispatched(
            uCont: wj.u_2,
            owner: wj.u_2,
            block: (Any?, Any?) -> Any?,
        ): Any? {
            var r: Any?
            try {
                // block gets owner as its first argument and uCont as its second.
                r = block.invoke(owner, uCont)
            } catch (e: Throwable) {
                r = rj.v_2(false, e)
            }
            val state = aj.a_2.COROUTINE_SUSPENDED
            // When block suspends, the result is returned before uCont.Y is called, so Y sees only
            // results that were completed or thrown.
            if (r === state) return state
            val o = uCont.Y(r)
            // Both the suspension marker from block and a Y result identical to q_2.h come back as
            // COROUTINE_SUSPENDED; any other rj.v_2 result has its field a thrown.
            if (o === com.moloco.sdk.internal.publisher.nativead.q_2.h) return state
            if (o is rj.v_2) {
                throw (o.a)
            } else {
                return com.moloco.sdk.internal.publisher.nativead.q_2.M(o)
            }
        }

        public fun createCoroutine(
            block: (Any?) -> Any?,
            receiver: Any?,
            completion: Continuation<Any?>,
        ): c.c_2 {
            // The arguments are passed through in order, with a fixed 18 between block and
            // receiver.
            return c.c_2(block, 18, receiver, completion)
        }

        public fun createSharedFlow(
            replay: Int = 0,
            extraBufferCapacity: Int = 0,
            onBufferOverflow: BufferOverflow =
                BufferOverflow.SUSPEND,
        ): uj.l1_2 {
            // Negative sizes are rejected by require with IllegalArgumentException, before the
            // strategy check runs.
            require(replay >= 0) { "replay cannot be negative, but was $replay" }
            require(extraBufferCapacity >= 0) {
                "extraBufferCapacity cannot be negative, but was $extraBufferCapacity"
            }
            // A strategy other than SUSPEND is accepted only when there is some buffer, replay or
            // extra, for it to act on.
            require(
                replay > 0 ||
                    extraBufferCapacity > 0 ||
                    onBufferOverflow ===
                    BufferOverflow.SUSPEND,
            ) {
                "replay or extraBufferCapacity must be positive with non-default onBufferOverflow strategy $onBufferOverflow"
            }
            val bufferCapacity = replay + extraBufferCapacity

            // The sum of two non-negative Ints can overflow. With replay 2147483647 and
            // extraBufferCapacity 1 it turns negative and is clamped to 2147483647.
            val bufferCapacity2 =
                if (bufferCapacity
                    < 0
                ) {
                    2147483647
                } else {
                    bufferCapacity
                }
            // The capacity passed on is the total of replay and extra, clamped, while replay is
            // also passed on its own.
            return uj.l1_2(
                replay,
                bufferCapacity2,
                onBufferOverflow,
            )
        }

        // A caller handling many elements passes the previous result back in each time, so several
        // handler failures add up into one exception that is returned at the end.
        public fun handleUndeliveredElement(
            onUndeliveredElement: (Any?) -> Unit,
            element: Any?,
            undeliveredElementException: UndeliveredElementException?,
        ): UndeliveredElementException? {
            try {
                onUndeliveredElement(
                    element,
                )
            } catch (ex: Throwable) {
                // The first failure, or one whose cause is the same throwable as the existing
                // cause, yields a new exception wrapping ex. Any other failure is passed to e_2.q
                // together with the existing exception, which is then returned. A throw from the
                // handler never propagates from here.
                if (undeliveredElementException ==
                    null ||
                    undeliveredElementException.cause === ex
                ) {
                    return UndeliveredElementException(
                        "Exception in undelivered element handler for $element",
                        ex,
                    )
                } else {
                    com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.nativead.e_2.q(
                        undeliveredElementException,
                        ex,
                    )
                }
            }
            // When the handler completes normally, the incoming exception, which may be null, is
            // returned unchanged.
            return undeliveredElementException
        }

        // Starts from Json.Default's settings, applies builderAction, and only then checks the
        // combinations, so the checks see the caller's final settings.
        public fun buildJsonConfig(builderAction: (ek.g_2) -> Unit): ek.p_2 {
            val from = Json.Default
            val builder = ek.g_2(from)
            builderAction(builder)
            // Array polymorphism is allowed only when the discriminator is still "type" and the
            // mode is still POLYMORPHIC.
            if (builder.i) {
                require(builder.j == "type") {
                    "Class discriminator should not be specified when array polymorphism is specified"
                }
                require(builder.k == ClassDiscriminatorMode.POLYMORPHIC) {
                    "useArrayPolymorphism option can only be used if classDiscriminatorMode in a default POLYMORPHIC state."
                }
            }
            val prettyPrint = builder.f
            val indent = builder.g
            // A non-default indent needs prettyPrint. With prettyPrint on, "\t" is accepted and "
            // x" is rejected.
            if (!prettyPrint) {
                // Four spaces is the indent the builder starts with, so any other value counts as
                // explicitly set.
                require(indent == "    ") {
                    "Indent should not be specified when default printing mode is used"
                }
            } else if (indent != "    ") {
                val allWhitespace =
                    indent.all { it == ' ' || it == '\t' || it == '\r' || it == '\n' }
                require(allWhitespace) {
                    "Only whitespace, tab, newline and carriage return are allowed as pretty print symbols. Had $indent"
                }
            }
            // The builder fields are passed by position and several share a type, so changing
            // their order would assign settings to the wrong options without any compile error.
            val configuration =
                ek.i_2(
                    builder.a, builder.c, builder.d, builder.e, builder.f, builder.b, builder.g, builder.h,
                    builder.i, builder.j, builder.l, builder.m, builder.n, builder.o, builder.k,
                )
            // builder.p is passed to ek.p_2 alongside the configuration, outside it.
            return ek.p_2(configuration, builder.p)
        }

        public fun createSource(stream: InputStream): Source {
            // okio's InputStream adapter; closing the returned Source closes the stream.
            return stream.source()
        }

        // Reads through the returned BufferedSource go through an in-memory buffer, so the source
        // should not also be read directly after this.
        public fun buffer(source: Source): BufferedSource {
            return source.buffer()
        }

        public fun buffer(sink: Sink): BufferedSink {
            // Writes collect in memory until flush, emit or close, so the sink must be flushed or
            // closed for the data to reach the underlying sink.
            return sink.buffer()
        }

        public fun encodeJsonToStream(
            json: Json,
            stream: fk.q_2,
            serializer: KSerializer<Any?>,
            value: Any?,
        ) {
            // Encoding starts in OBJ mode with an empty reuse cache sized from fk.e0_2.j.b(), and
            // pretty printing selects fk.k_2 over the plain fk.h_2, both writing into stream.
            val mode = fk.e0_2.OBJ
            val modeReuseCache = arrayOfNulls<JsonEncoder>(fk.e0_2.j.b())
            val composer: fk.h_2 =
                if (json.configuration.prettyPrint) fk.k_2(
                    stream,
                    json,
                ) else fk.h_2(stream)
            fk.a0_2(composer, json, mode, modeReuseCache).x(serializer, value)
        }

        @Suppress("UNCHECKED_CAST")
        public fun createListSerializer(t: KSerializer<*>): KSerializer<*> {
            // The unchecked cast only changes the static type; each list element is encoded and
            // decoded by t.
            return ListSerializer(t as KSerializer<Any?>)
        }

        @Throws(IOException::class)
        public fun wrapAsSink(socket: Socket): Sink {
            // getOutputStream throws IOException when the socket is closed or not connected,
            // before any wrapping.
            val timeout = lk.m_2(socket)
            val sink =
                socket.getOutputStream().sink()
            return timeout.sink(
                sink,
            )
        }

        @Throws(IOException::class)
        public fun wrapAsSource(socket: Socket): Source {
            // Built from the same socket as in wrapAsSink, so a source and a sink for one socket
            // each get their own lk.m_2.
            val timeout = lk.m_2(socket)
            val source =
                socket.getInputStream().source()
            return timeout.source(
                source,
            )
        }

        public fun asNullable(
            serializer: KSerializer<*>,
        ): KSerializer<*> {
            // Only a serializer whose descriptor is not already nullable is wrapped, so repeated
            // calls do not nest wrappers.
            val res =
                (if (!serializer.descriptor.isNullable) (serializer as KSerializer<Any>).nullable else serializer) as KSerializer<*>
            return res
        }
    }
}
