/*
 * Keeps a table of streams by id, counts outgoing data against the peer's window, and shuts the
 * connection down. Resets and window updates are scheduled as tasks on writerPingQueue and are not
 * written on the caller's thread. writeData waits on the connection's monitor until bytesWritten
 * is below peerWindowLimit, and removeStream's notifyAll wakes those waiters so they can check
 * again. On the receiving side, addBytesToWindow collects read bytes and schedules a
 * connection-level window update once enough have built up. closeInternal sends one goaway, closes
 * each open stream, and then closes the writer and socket and shuts down the three queues.
 */
package com.zaldavik.drama

import java.io.Closeable
import java.io.IOException
import java.io.InterruptedIOException
import java.net.Socket
import java.util.LinkedHashSet

internal class Http2Connection(builder: Http2Builder) : Closeable {

    val listener: EventHandler2 = builder.listener

    val streams = linkedMapOf<Int, Http2Stream>()

    val connectionName: String = builder.connectionName

    var nextStreamId: Int = 3

    var lastGoodStreamId: Int = 0

    var isShutdown: Boolean = false

    val pingQueueFactory: TaskRunner3 = builder.taskRunner

    val writerPingQueue: TaskQueue = pingQueueFactory.newQueue()

    val settingsQueue: TaskQueue = pingQueueFactory.newQueue()

    val pushObserverQueue: TaskQueue = pingQueueFactory.newQueue()

    val pushObserver: BodyConverter = BodyConverter.VOID

    val okHttpSettings = Settings().apply {
        set(7, 16777216) // 16 MiB
    }

    var peerSettings = DEFAULT_SETTINGS

    var bytesRead: Long = 0L

    var unacknowledgedBytes: Long = 0L

    var peerWindowReceived: Long = 0L

    // Bytes added through addBytesToWindow.
    var peerWindowAvailable: Long = 0L

    // Part of peerWindowAvailable already announced through a window update.
    var windowUpdateSent: Long = 0L

    var windowUpdateReceived: Long = 0L

    /**
     * Read once, when the object is built, from DEFAULT_SETTINGS, and used as the ceiling for
     * bytesWritten in writeData.
     */
    var peerWindowLimit: Long = peerSettings.windowSize().toLong()

    val socket: Socket = builder.socket
    val writer: FrameWriter = FrameWriter(builder.sink)
    val reader: ReaderRunnable = ReaderRunnable(this, ReaderSource(builder.source))

    val currentPushRequests: LinkedHashSet<Int> = LinkedHashSet()

    /**
     * The task is scheduled with zero delay, so the reset is written later on the queue's thread,
     * not here.
     */
    fun writeSynReset(streamId: Int, errorCode: Int) {
        val task = Http2WriteTask("$connectionName[$streamId] writeSynReset", this, streamId, errorCode, 1)
        writerPingQueue.schedule(task, 0L)
    }

    @Throws(IOException::class)
    fun sendGoAway(statusCode: Int) {
        // The writer lock is taken before the connection lock. isShutdown is tested and set under
        // the connection lock, so only the first call writes a goaway and any later call returns
        // without writing.
        synchronized(writer) {
            var lastId: Int
            synchronized(this) {
                if (isShutdown) {
                    return
                }
                isShutdown = true
                lastId = lastGoodStreamId
            }
            writer.goAway(lastId, statusCode, Util2.debugData)
        }
    }

    fun writeWindowUpdateLater(streamId: Int, unacknowledgedBytesRead: Long) {
        val task = WindowUpdateTask("$connectionName[$streamId] windowUpdate", this, streamId, unacknowledgedBytesRead)
        writerPingQueue.schedule(task, 0L)
    }

    /**
     * Example: if okHttpSettings.windowSize() gave 1000, the threshold would be 500. Adding 300
     * leaves 300 buffered and sends nothing. Adding 250 more makes 550, which schedules an update
     * for 550 and raises windowUpdateSent to 550, so the buffered amount drops back to 0.
     */
    @Synchronized
    fun addBytesToWindow(byteCount: Long) {
        peerWindowAvailable += byteCount
        val bytesBuffered = peerWindowAvailable - windowUpdateSent
        if (bytesBuffered >= okHttpSettings.windowSize() / 2) {
            writeWindowUpdateLater(0, bytesBuffered)
            windowUpdateSent += bytesBuffered
        }
    }

    override fun close() {
        closeInternal(1, 9, null)
    }

    fun flush() {
        writer.flush()
    }

    @Synchronized
    operator fun get(id: Int): Http2Stream? {
        return streams[id]
    }

    @Synchronized
    fun removeStream(streamId: Int): Http2Stream? {
        // notifyAll wakes any writeData caller waiting for window space. That caller then sees the
        // stream is gone and throws "stream closed".
        val stream = streams.remove(streamId)
        (this as java.lang.Object).notifyAll()
        return stream
    }

    /**
     * Each step swallows its own IOException, so a failed goaway or stream close doesn't stop the
     * writer, the socket and the queues from being closed.
     */
    fun closeInternal(statusCode: Int, streamStatusCode: Int, cause: IOException?) {
        try {
            sendGoAway(statusCode)
        } catch (e: IOException) {
            // Ignored.
        }

        // The streams are copied and the table is cleared under the lock, but each one is closed
        // outside it, so stream close code never runs while this monitor is held.
        var streamsCopy: Array<Http2Stream>? = null
        synchronized(this) {
            if (streams.isNotEmpty()) {
                streamsCopy = streams.values.toTypedArray()
                streams.clear()
            }
        }

        if (streamsCopy != null) {
            for (stream in streamsCopy!!) {
                try {
                    stream.close(streamStatusCode, cause)
                } catch (e: IOException) {
                    // Ignored.
                }
            }
        }

        // Close the writer.
        try {
            writer.close()
        } catch (e: IOException) {
            // Ignored.
        }

        // Close the socket.
        try {
            socket.close()
        } catch (e: IOException) {
            // Ignored.
        }

        // Release the queues.
        writerPingQueue.shutdown()
        settingsQueue.shutdown()
        pushObserverQueue.shutdown()
    }

    @Throws(IOException::class)
    fun writeData(streamId: Int, outFinished: Boolean, source: SinkBuffer, byteCount: Long) {
        // Writes right away, with no lock and no window check, even when the window is used up.
        if (byteCount == 0L) { // Empty data frames are not flow-controlled.
            writer.data(outFinished, streamId, source, 0)
            return
        }

        var byteCount = byteCount
        while (byteCount > 0L) {
            var toWrite: Int
            synchronized(this@Http2Connection) {
                try {
                    // The only way out of this loop is for bytesWritten to fall below
                    // peerWindowLimit or for the stream to be removed from the table.
                    while (bytesWritten >= peerWindowLimit) {
                        if (!streams.containsKey(streamId)) {
                            throw IOException("stream closed")
                        }
                        (this as java.lang.Object).wait()
                    }
                } catch (e: InterruptedException) {
                    Thread.currentThread().interrupt() // Retain interrupted status.
                    throw InterruptedIOException()
                }

                // Example: with byteCount 50000, a limit of 65535, bytesWritten 30000 and
                // maxFrameSize 16384, the window allows 35535, and the frame limit cuts that to
                // 16384. Space is reserved under the lock before the write, so concurrent writers
                // can't together pass the limit.
                toWrite =
                    Math.min(Math.min(byteCount, peerWindowLimit - bytesWritten).toInt(), writer.maxFrameSize)
                bytesWritten += toWrite.toLong()
            }

            byteCount -= toWrite.toLong()
            // The finished flag goes only on the frame that uses up the last of byteCount.
            writer.data(outFinished && byteCount == 0L, streamId, source, toWrite)
        }
    }

    /**
     * A running total of data bytes reserved by writeData across all streams, and compared against
     * peerWindowLimit.
     */
    var bytesWritten: Long = 0L

    companion object {

        val DEFAULT_SETTINGS: Settings = Settings().apply {
            set(7, 65535)
            set(5, 16384)
        }
    }
}
