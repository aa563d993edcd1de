package com.zaldavik.drama

/** Holds the shared default value that DrawAdProvider's context constructor stores for kinds other than 8. */
object DefaultHolder {
    @JvmField
    val value: Any = Any()
}
