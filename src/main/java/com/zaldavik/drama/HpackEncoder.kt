package com.zaldavik.drama

import java.util.ArrayList
import okio.ByteString
import java.util.Arrays

internal class HpackEncoder(
    private val out: SinkBuffer
) {
    /** True if the dynamic table size has been changed since the last header block. */
    private var tableSizeChanged = false

    private var headerCount: Int = 0
    private var dynamicTableByteCount: Int = 0
    private var nextHeaderIndex = 7
    /** The lowest dynamic table size setting since the last header block. */
    private var smallestHeaderTableSizeSetting = Int.MAX_VALUE
    private var maxDynamicTableByteCount = 4096
    private var dynamicTable = arrayOfNulls<HeaderEntry>(8)

    /** Writes the HPACK-encoded header block to [out]. */
    fun writeHeaders(requestHeaders: ArrayList<HeaderEntry>) {
        if (tableSizeChanged) {
            if (smallestHeaderTableSizeSetting < maxDynamicTableByteCount) {
                writeInt(smallestHeaderTableSizeSetting, 31, 0x20)
            }
            tableSizeChanged = false
            smallestHeaderTableSizeSetting = Int.MAX_VALUE
            writeInt(maxDynamicTableByteCount, 31, 0x20)
        }

        for (i in 0 until requestHeaders.size) {
            val header = requestHeaders[i]
            val name = header.name.toAsciiLowercase()
            val value = header.value
            var headerIndex = -1
            var headerNameIndex = -1

            val staticIndex = StaticHeaderTable.nameToIndex[name]
            if (staticIndex != null) {
                headerNameIndex = staticIndex + 1
                if (headerNameIndex in 2..7) { // Only search a subset of the static header table.
                    if (StaticHeaderTable.entries[headerNameIndex - 1].value == value) {
                        headerIndex = headerNameIndex
                    } else if (StaticHeaderTable.entries[headerNameIndex].value == value) {
                        headerIndex = headerNameIndex + 1
                    }
                }
            }

            if (headerIndex == -1) {
                // Scan the dynamic table for candidates. Note that the dynamic table indexes don't have
                // a fixed starting position in the header block.

                for (j in nextHeaderIndex + 1..<dynamicTable.size) {
                    // As we scan, remember the first entry that has the correct name. We'll use that
                    // as the name reference if we can't find a complete match.
                    if (dynamicTable[j]!!.name == name) {
                        if (dynamicTable[j]!!.value == value) {
                            headerIndex = j - nextHeaderIndex +
                                    StaticHeaderTable.entries.size
                            break
                        } else if (headerNameIndex == -1) {
                            headerNameIndex = j - nextHeaderIndex + StaticHeaderTable.entries.size
                        }
                    }
                }
            }

            if (headerIndex != -1) {
                // Indexed Header Field.
                writeInt(headerIndex, 127, 0x80)
            } else if (headerNameIndex == -1) {
                // Literal Header Field with Incremental Indexing - New Name.
                out.writeByte(0x40)
                writeByteString(name)
                writeByteString(value)
                insertIntoDynamicTable(header)
            } else if (name.rangeEquals(0, HeaderEntry.PSEUDO_PREFIX, 0, HeaderEntry.PSEUDO_PREFIX.size) &&
                name != HeaderEntry.TARGET_HOST
            ) {
                // Literal Header Field without Indexing - Indexed Name.
                writeInt(headerNameIndex, 15, 0)
                writeByteString(value)
            } else {
                // Literal Header Field with Incremental Indexing - Indexed Name.
                writeInt(headerNameIndex, 63, 0x40)
                writeByteString(value)
                insertIntoDynamicTable(header)
            }
        }
    }

    private fun writeInt(value: Int, prefixMask: Int, bits: Int) {
        // Write the raw value for a single byte value.
        if (value < prefixMask) {
            out.writeByte(bits or value)
            return
        }

        // Write the mask to start a multibyte value.
        out.writeByte(bits or prefixMask)
        var value = value
        value -= prefixMask

        // Write 7 bits at a time 'til we're done.
        while (value >= 0x80) {
            val b = value and 0x7f
            out.writeByte(b or 0x80) // Set the high bit.
            value = value ushr 7
        }
        out.writeByte(value)
    }

    private fun writeByteString(data: ByteString) {
        // Length of the Huffman-encoded form, in bits.
        var bitCount = 0L
        for (i in 0 until data.size) {
            bitCount += HuffmanTable.codeLengths[data[i].toInt() and 0xff].toLong()
        }

        if (((bitCount + 7) shr 3).toInt() < data.size) {
            // Huffman encoded is shorter.
            val huffmanBuffer = SinkBuffer()
            var accumulator = 0L
            var accumulatorBitCount = 0
            for (i in 0 until data.size) {
                val symbol = data[i].toInt() and 0xff
                val code = HuffmanTable.codes[symbol]
                val codeBitCount = HuffmanTable.codeLengths[symbol].toInt()
                accumulator = (accumulator shl codeBitCount) or code.toLong()
                accumulatorBitCount += codeBitCount
                while (accumulatorBitCount >= 8) {
                    accumulatorBitCount -= 8
                    huffmanBuffer.writeByte((accumulator shr accumulatorBitCount).toInt())
                }
            }
            if (accumulatorBitCount > 0) {
                // Pad the last byte with ones.
                huffmanBuffer.writeByte(
                    ((0xffL ushr accumulatorBitCount) or (accumulator shl (8 - accumulatorBitCount))).toInt()
                )
            }
            val encodedData = huffmanBuffer.readByteString(huffmanBuffer.size)
            writeInt(encodedData.size, 127, 128)
            encodedData.writeTo(out, encodedData.size)
        } else {
            // Huffman encoded is longer. Use verbatim bytes.
            writeInt(data.size, 127, 0)
            data.writeTo(out, data.size)
        }
    }

    private fun insertIntoDynamicTable(entry: HeaderEntry) {
        val delta = entry.size

        // Clean out entries to make room for the new entry.
        if (delta > maxDynamicTableByteCount) {
            dynamicTable.fill(null)
            nextHeaderIndex = dynamicTable.size - 1
            headerCount = 0
            dynamicTableByteCount = 0
            return
        }

        val bytesToRecover = (dynamicTableByteCount + delta) - maxDynamicTableByteCount
        evictToFit(bytesToRecover)

        if (headerCount + 1 > dynamicTable.size) { // Need to grow the dynamic table.
            val doubled = arrayOfNulls<HeaderEntry>(dynamicTable.size * 2)
            System.arraycopy(dynamicTable, 0, doubled, dynamicTable.size, dynamicTable.size)
            nextHeaderIndex = dynamicTable.size - 1
            dynamicTable = doubled
        }
        dynamicTable[nextHeaderIndex--] = entry
        headerCount++
        dynamicTableByteCount += delta
    }

    private fun evictToFit(headerSize: Int) {
        var headerSize = headerSize
        if (headerSize <= 0) {
            return
        }
        var entriesEvicted = 0
        for (j in dynamicTable.size - 1 downTo nextHeaderIndex) {
            if (headerSize <= 0) break
            headerSize -= dynamicTable[j]!!.size
            dynamicTableByteCount -= dynamicTable[j]!!.size
            headerCount--
            entriesEvicted++
        }
        System.arraycopy(
            dynamicTable,
            nextHeaderIndex + 1,
            dynamicTable,
            nextHeaderIndex + 1 + entriesEvicted,
            headerCount
        )
        Arrays.fill(dynamicTable, nextHeaderIndex + 1, nextHeaderIndex + 1 + entriesEvicted, null)
        nextHeaderIndex += entriesEvicted
    }
}
