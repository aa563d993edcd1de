package com.zaldavik.drama

/** One parameter of a header value, such as charset=utf-8 in a Content-Type. */
data class HeaderParam(val name: String, val value: String?)
