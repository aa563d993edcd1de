/*
 * Parses a zip entry's extended-timestamp extra field from an okio source into Ref holders owned
 * by the caller, and leaves any time whose flag is unset untouched. It is called once per extra
 * field with that field's id and length. Other ids read nothing, and this id consumes only the
 * bytes its flags require.
 */
package com.zaldavik.drama

import java.io.IOException

import kotlin.jvm.internal.Ref

class ExtendedTimestampReader(
  private val source: okio.BufferedSource,
  private val modifiedTime: Ref.ObjectRef<Long?>,
  private val accessTime: Ref.ObjectRef<Long?>,
  private val createTime: Ref.ObjectRef<Long?>,
) : (Int, Long) -> Unit {

  override fun invoke(
    id: Int,
    length: Long,
  ) {
    when (id) {
      // 0x5455: extended timestamp extra field
      21589 -> {
        if (length < 1) throw IOException("bad zip: extended timestamp extra too short")

        // Flags byte: bit 0 = mtime, bit 1 = atime, bit 2 = ctime.
        val flags = source.readByte().toInt()

        val mtime = flags and 0x01 == 0x01
        val atime = flags and 0x02 == 0x02
        val ctime = flags and 0x04 == 0x04

        // The field needs one flags byte plus four bytes per time that is present: flags 0x05
        // needs 1+4+4 = 9 bytes, so a length of 5 throws.
        var expectedLength = when {
          mtime -> 5
          else -> 1
        }
        expectedLength += when {
          atime -> 4
          else -> 0
        }
        expectedLength += when {
          ctime -> 4
          else -> 0
        }

        if (length < expectedLength) {
          throw IOException("bad zip: extended timestamp extra too short")
        }

        if (mtime) {
          // The little-endian seconds are multiplied by 1000L, which gives Long milliseconds and
          // avoids Int overflow.
          modifiedTime.element = source.readIntLe() * 1000L
        }
        if (atime) {
          accessTime.element = source.readIntLe() * 1000L
        }
        if (ctime) {
          createTime.element = source.readIntLe() * 1000L
        }
      }
    }
  }
}
