package com.zaldavik.drama

import kotlinx.coroutines.Job

/**
 * The data of a request an engine runs ([SuspendHelper.runInScope], [RequestWrapper]): method, url, headers,
 * attributes and the request's job (ProcessTraceHelper.invokeWithConnectTimeout reads its url and attributes).
 */
class PreloadSession(
    @JvmField val url: HttpUrl,
    @JvmField val method: HttpMethod,
    @JvmField val headers: HeaderMap,
    @JvmField val attributes: Attributes,
    @JvmField val job: Job,
)
