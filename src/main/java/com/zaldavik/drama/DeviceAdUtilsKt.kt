package com.zaldavik.drama

/** Helpers that Kotlin and Java code reach as DeviceAdUtilsKt.NAME (members only as the callers use them). */
object DeviceAdUtilsKt {
    /** The failure of two loads run side by side: an error only when both failed (the first one's), else null. */
    @JvmStatic
    fun concatPair(first: ErrorInfo2?, second: ErrorInfo2?): ErrorInfo2? =
        if (first != null && second != null) first else null

    /** Throws when [offset] and [byteCount] do not lie within [size]. */
    @JvmStatic
    fun checkOffsetAndCount(size: Long, offset: Long, byteCount: Long) {
        if ((offset or byteCount) < 0 || offset > size || size - offset < byteCount) {
            throw ArrayIndexOutOfBoundsException("size=$size offset=$offset byteCount=$byteCount")
        }
    }
}
