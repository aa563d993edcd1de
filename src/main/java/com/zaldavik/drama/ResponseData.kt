package com.zaldavik.drama

import kotlin.coroutines.CoroutineContext

/** What an HTTP engine answered for a call, before it is a response ([RequestImpl]): status, headers, times, content. */
class ResponseData(
    @JvmField val retryPolicy: HttpStatus,
    @JvmField val body: GmtDate,
    @JvmField val headers: HeaderSet,
    @JvmField val cache: ByteReadChannel?,
    @JvmField val coroutineContext: CoroutineContext,
    @JvmField val fallbackBody: GmtDate
)
