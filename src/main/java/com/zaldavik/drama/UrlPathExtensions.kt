package com.zaldavik.drama

/** This URL or path with a slash at its end ([PathUtils.ensureTrailingSlash]). */
fun String.ensureTrailingSlash(): String = PathUtils.ensureTrailingSlash(this)
