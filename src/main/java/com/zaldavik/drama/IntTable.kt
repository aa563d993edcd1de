package com.zaldavik.drama

/**
 * A growable table of ints kept in pooled buffers of 768 (PoolConfigs.defaultPolicy's arrays):
 * index i lives in buffer i / 768 at i % 768.
 */
class IntTable {
    @JvmField
    var buffers: ArrayList<IntArray> = ArrayList()

    fun get(index: Int): Int = buffers[index / BUFFER_SIZE][index % BUFFER_SIZE]

    fun set(index: Int, value: Int) {
        buffers[index / BUFFER_SIZE][index % BUFFER_SIZE] = value
    }

    private companion object {
        const val BUFFER_SIZE = 768
    }
}
