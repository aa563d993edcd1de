package com.zaldavik.drama

/** What the content request answers: the API's reply, passed on as it comes. */
typealias ContentResponse = Any

/** [StartupTracker.sendRequest] without the drama name. */
suspend fun StartupTracker.sendRequestWithoutExtra(t: Int, ft: String, total: Int, current: Int): ContentResponse? =
    sendRequest(t, ft, total, current)
