package com.zaldavik.drama

/** A request's answer that came with [data] ([ioFetchCoroutine] reads it). */
class Success<T>(val data: T)
