package com.zaldavik.drama

import java.io.IOException

/** Holds the [error] a load ended with, if any. */
class IoErrorHolder {
    @JvmField var error: IOException? = null
}
