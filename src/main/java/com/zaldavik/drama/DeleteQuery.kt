/*
 * Acts as one callable whose behaviour depends on the constructor used. Built with a Ref.LongRef
 * and a FileChannel, it writes a ByteBuffer to the channel so that the running total never passes
 * offset. Built with SQL and ids, it runs the query on a SQLiteConnection and returns the first
 * column of the first row as an Int, or 0 when there is no row.
 */
package com.zaldavik.drama

import androidx.sqlite.SQLiteConnection
import java.nio.ByteBuffer
import java.nio.channels.FileChannel
import kotlin.jvm.internal.Ref

internal class DeleteQuery private constructor(
    private val offset: Long,
    private val state: Any,
    private val target: Any
) : (Any) -> Any {

    constructor(offset: Long, sql: String, ids: List<String>) : this(offset, sql as Any, ids as Any)

    constructor(offset: Long, written: Ref.LongRef, channel: FileChannel) : this(offset, written as Any, channel as Any)

    override fun invoke(db: Any): Any =
        if (state is Ref.LongRef && target is FileChannel) {
            db as ByteBuffer

            // Writes at most offset - written bytes of the buffer
            val bytes = offset - state.element
            val readBytes = db.remaining().toLong()
            val channel = target

            // For offset 100, written 90 and 30 bytes remaining, the limit is narrowed so only 10
            // bytes are written; written becomes 100, and the old limit is restored with the
            // position moved on by 10.
            if (bytes < readBytes) {
                val oldLimit = db.limit()
                db.limit(db.position() + bytes.toInt())
                while (db.hasRemaining()) {
                    channel.write(db)
                }
                db.limit(oldLimit)
                state.element += bytes
            } else {
                var bytesWritten: Long = 0
                while (db.hasRemaining()) {
                    bytesWritten += channel.write(db).toLong()
                }
                state.element += bytesWritten
            }
            Unit
        } else {
            db as SQLiteConnection
            state as String
            val ids = target as List<String>
            StringCodec.decode(byteArrayOf(48, 0, 94, 90, 90, 92, 12, 23, 88, 91, 90), ByteKeys.key)

            val stmt = db.prepare(state)
            try {
                // SQLite parameters are 1-based: offset binds to the first one, and the ids start
                // at the second.
                stmt.bindLong(1, offset)
                ids.forEachIndexed { idx, id ->
                    stmt.bindText(idx + 2, id)
                }
                if (stmt.step()) {
                    stmt.getLong(0).toInt()
                } else {
                    0
                }
            } finally {
                // Closing in finally releases the statement even when binding or step throws.
                stmt.close()
            }
        }
}
