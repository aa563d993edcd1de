package com.zaldavik.drama

import java.io.Closeable
import java.io.IOException
import java.net.Socket

// The parts of the HTTP/2 connection copy (Http2Connection) that no other file declares, after okhttp's
// (frame layout of RFC 7540). Nothing in the app opens an HTTP/2 connection: they are built only from it.

/** What a connection is made from: its socket with the sink and source over it, its name, task runner and listener. */
class Http2Builder(
    @JvmField val socket: Socket,
    @JvmField val connectionName: String,
    @JvmField val source: StreamSource,
    @JvmField val sink: ByteSink,
    @JvmField val taskRunner: TaskRunner3,
    @JvmField val listener: EventHandler2,
)

/** The peer's or our own settings: values by identifier, numbered as okhttp does (7 the initial window size, 5 the largest frame). */
class Settings {
    private val values = IntArray(10)
    private var set = 0

    operator fun set(id: Int, value: Int): Settings {
        if (id < 0 || id >= values.size) return this
        set = set or (1 shl id)
        values[id] = value
        return this
    }

    fun isSet(id: Int): Boolean = set and (1 shl id) != 0

    /** The initial window size, 65535 unless set. */
    fun windowSize(): Int = if (isSet(7)) values[7] else 65535
}

/** One stream of a connection; closing it ends it with [statusCode] (and [cause], when a failure closed it). */
internal class Http2Stream(@JvmField val id: Int, @JvmField val connection: Http2Connection) {
    @JvmField var errorCode: Int = -1
    @JvmField var errorException: IOException? = null

    @Throws(IOException::class)
    fun close(statusCode: Int, cause: IOException?) {
        synchronized(this) {
            if (errorCode != -1) return
            errorCode = statusCode
            errorException = cause
        }
        connection.writeSynReset(id, statusCode)
    }
}

/** Writes HTTP/2 frames to [sink]. */
class FrameWriter(@JvmField val sink: ByteSink) : Closeable {
    private var closed = false

    /** The largest frame payload the peer takes (the protocol's default). */
    @JvmField var maxFrameSize: Int = 16384

    @Synchronized
    @Throws(IOException::class)
    fun frameHeader(streamId: Int, length: Int, type: Int, flags: Int) {
        if (closed) throw IOException("closed")
        sink.writeByte(length ushr 16 and 0xff)
        sink.writeByte(length ushr 8 and 0xff)
        sink.writeByte(length and 0xff)
        sink.writeByte(type and 0xff)
        sink.writeByte(flags and 0xff)
        sink.writeInt(streamId and 0x7fffffff)
    }

    /** A DATA frame (type 0) of [byteCount] bytes of [source]; END_STREAM (flag 1) when [outFinished]. */
    @Synchronized
    @Throws(IOException::class)
    fun data(outFinished: Boolean, streamId: Int, source: SinkBuffer?, byteCount: Int) {
        frameHeader(streamId, byteCount, 0, if (outFinished) 1 else 0)
        if (byteCount > 0) sink.write(source!!, byteCount.toLong())
    }

    /** A RST_STREAM frame (type 3) ending [streamId] with [errorCode]. */
    @Synchronized
    @Throws(IOException::class)
    fun writeSynReset(streamId: Int, errorCode: Int) {
        frameHeader(streamId, 4, 3, 0)
        sink.writeInt(errorCode)
        sink.flush()
    }

    /** A GOAWAY frame (type 7): the last stream processed, the error code and the debug data. */
    @Synchronized
    @Throws(IOException::class)
    fun goAway(lastGoodStreamId: Int, errorCode: Int, debugData: ByteArray) {
        frameHeader(0, 8 + debugData.size, 7, 0)
        sink.writeInt(lastGoodStreamId)
        sink.writeInt(errorCode)
        if (debugData.isNotEmpty()) sink.write(debugData)
        sink.flush()
    }

    /** A WINDOW_UPDATE frame (type 8) adding [increment] bytes to [streamId]'s window (0: the connection's). */
    @Synchronized
    @Throws(IOException::class)
    fun windowUpdate(streamId: Int, increment: Long) {
        frameHeader(streamId, 4, 8, 0)
        sink.writeInt(increment.toInt())
        sink.flush()
    }

    @Synchronized
    @Throws(IOException::class)
    fun flush() {
        if (closed) throw IOException("closed")
        sink.flush()
    }

    @Synchronized
    override fun close() {
        closed = true
        sink.close()
    }
}

/** The connection's incoming side over [source]; the copy never starts reading it. */
class ReaderSource(@JvmField val source: StreamSource)

/** Reads [connection]'s frames from [source]; nothing in the copy runs it. */
internal class ReaderRunnable(@JvmField val connection: Http2Connection, @JvmField val source: ReaderSource)

/** Tells the peer that [bytes] more may be sent on [streamId] (0: the connection). */
internal class WindowUpdateTask(
    name: String,
    @JvmField val connection: Http2Connection,
    @JvmField val streamId: Int,
    @JvmField val bytes: Long,
) : Task4(name) {
    override fun execute(): Long {
        try {
            connection.writer.windowUpdate(streamId, bytes)
        } catch (e: IOException) {
            connection.closeInternal(2, 2, e)
        }
        return -1L
    }
}

/** Writes on the connection's writer queue: kind 1 resets [streamId] with [errorCode]. */
internal class Http2WriteTask(
    name: String,
    @JvmField val connection: Http2Connection,
    @JvmField val streamId: Int,
    @JvmField val errorCode: Int,
    @JvmField val kind: Int,
) : Task4(name) {
    override fun execute(): Long {
        try {
            connection.writer.writeSynReset(streamId, errorCode)
        } catch (e: IOException) {
            connection.closeInternal(2, 2, e)
        }
        return -1L
    }
}
