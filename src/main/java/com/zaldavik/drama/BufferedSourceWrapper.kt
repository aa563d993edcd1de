/*
 * Wraps a ByteReadChannel so reads go through a local Buffer, refilled by moving all bytes the
 * source currently buffers, while counting the bytes callers have consumed. Every buffer access
 * and awaitRead refills first, and every refill settles the count before moving new bytes in.
 */
package com.zaldavik.drama

import kotlinx.io.Buffer

/**
 * 包装一个 ByteReadChannel，缓冲读取的数据并统计已消费的字节数
 */
class BufferedSourceWrapper(private val source: ByteReadChannel) : ByteReadChannel {

    private val buffered: Buffer = Buffer()

    private var totalCount = 0L

    private var lastBufferSize = 0L

    override val closeCause: Throwable?
        get() = source.closeCause

    override val isClosedForRead: Boolean
        get() = buffered.exhausted() && source.isClosedForRead

    override suspend fun awaitRead(min: Int): Boolean {
        fillBuffer()
        if(buffered.size >= min){
            return true
        }
        val result = source.awaitRead(min)
        if(result){
            fillBuffer()
            return true
        }
        return false
    }

    override fun cancel(cause: Throwable?) {
        source.cancel(cause)
    }

    override val buffer: Buffer
        get() {
            fillBuffer()
            return buffered
        }

    fun fillBuffer(){
        updateCounters()
        val bytesRead = buffered.transferFrom(source.buffer)
        lastBufferSize += bytesRead
    }

    // 累计自上次填充以来已从缓冲区消费的字节数
    fun updateCounters() {
        // Consumed bytes are the drop in local size since the last update, e.g. 10 held then and 4
        // left now adds 6.
        totalCount += lastBufferSize - buffered.size
        lastBufferSize = buffered.size
    }



}
