package com.zaldavik.drama

/** A decoded image resource, as a [TypeConverter] gives it ([PooledBitmap]). */
interface DecodedResource
