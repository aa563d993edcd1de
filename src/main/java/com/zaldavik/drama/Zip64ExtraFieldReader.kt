/*
 * Handles one extra field of a zip entry, given its header id and data size, and acts only on the
 * zip64 field with id 1. It throws an IOException if that field appears twice or is shorter than
 * minLength. It then reads a 64-bit little-endian value for each 32-bit size or offset that was
 * saturated at 0xFFFFFFFF, and writes the results back through the shared Ref holders.
 */
package com.zaldavik.drama

import java.io.IOException
import kotlin.jvm.internal.Ref

class Zip64ExtraFieldReader(
    private val zip64Seen: Ref.BooleanRef,
    private val minLength: Long,
    private val uncompressedSize: Ref.LongRef,
    private val source: okio.BufferedSource,
    private val compressedSize: Ref.LongRef,
    private val localHeaderOffset: Ref.LongRef
) : Function2<Int, Long, Unit> {
    override fun invoke(headerId: Int, dataSize: Long) {
        if (headerId != 1) return
        // zip64Seen is shared across the calls for one entry, which is what detects a repeated
        // zip64 field.
        if (zip64Seen.element) throw IOException("bad zip: zip64 extra repeated")
        zip64Seen.element = true
        if (dataSize < minLength) throw IOException("bad zip: zip64 extra too short")
        // Zip64 values appear in the order uncompressed size, compressed size, local header
        // offset, and only for fields saturated at 0xFFFFFFFF, so these reads must keep this
        // order.
        if (uncompressedSize.element == 0xFFFFFFFFL) {
            uncompressedSize.element = source.readLongLe()
        }
        if (compressedSize.element == 0xFFFFFFFFL) {
            compressedSize.element = source.readLongLe()
        } else {
            compressedSize.element = 0L
        }
        if (localHeaderOffset.element == 0xFFFFFFFFL) {
            localHeaderOffset.element = source.readLongLe()
        } else {
            localHeaderOffset.element = 0L
        }
    }
}
