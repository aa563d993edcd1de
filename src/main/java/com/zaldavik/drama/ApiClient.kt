package com.zaldavik.drama

/** The app server's API as the drama-list request (StateEmitter) reaches it: ServiceLocator's service. */
object ApiClient {
    val instance: ApiClient
        get() = this

    val api: ApiService2
        get() = ServiceLocator.apiService2
}

/** The drama list of a request given as query parameters. */
suspend fun ApiService2.fetchDramaList(path: String, params: Map<String, String>): HashMap<String, Any> = queryMap(path, params)
