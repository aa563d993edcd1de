package com.zaldavik.drama

import kotlinx.io.Buffer

/**
 * 包装一个 ByteReadChannel，缓冲读取的数据并统计已消费的字节数
 */
class BufferedSourceWrapper(private val source: ByteReadChannel) : ByteReadChannel {

    private val buffer: Buffer = Buffer()

    private var totalCount = 0L

    private var lastBufferSize = 0L

    override fun getCloseCause(): Throwable? {
        return source.getCloseCause()
    }

    override fun isClosedForRead(): Boolean {
        return buffer.exhausted() && source.isClosedForRead()
    }

    override suspend fun awaitRead(min: Int): Boolean {
        fillBuffer()
        if(buffer.size >= min){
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

    override fun getBuffer(): Buffer {
        fillBuffer()
        return buffer
    }

    fun fillBuffer(){
        updateCounters()
        val bytesRead = buffer.transferFrom(source.getBuffer())
        lastBufferSize += bytesRead
    }

    // 累计自上次填充以来已从缓冲区消费的字节数
    fun updateCounters() {
        totalCount += lastBufferSize - buffer.size
        lastBufferSize = buffer.size
    }



}
