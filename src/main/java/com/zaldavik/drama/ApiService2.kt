/*
 * Declares suspending HTTP call signatures that each resolve a url argument to a HashMap<String,
 * Any> response. Methods marked @GetRequest pass extra values as named @QueryParam arguments or as
 * a string map under @ParamEncoding. Methods marked @ApiEndpoint take a data object ahead of the
 * url. Several pairs share identical signatures and differ only in name.
 */
package com.zaldavik.drama

interface ApiService2 {
    // 带语言参数
    @GetRequest
    suspend fun fetchLanguageData(
        @RuntimeMarker url: String,
        @QueryParam("language") language: String
    ): HashMap<String, Any>

    /**
     * Unlike the query methods, the payload comes first and the url second, so positional callers
     * must keep that order.
     */
    @ApiEndpoint
    suspend fun postData(
        @RuntimeMarker4 data: Any,
        @RuntimeMarker url: String
    ): HashMap<String, Any>

    // 多参数分页
    @GetRequest
    suspend fun fetchPage(
        @RuntimeMarker url: String,
        @QueryParam("language") language: String,
        @QueryParam("page") page: Int,
        @QueryParam("pageSize") pageSize: Int
    ): HashMap<String, Any>

    // 带 Int 类型参数
    @GetRequest
    suspend fun fetchFiltered(
        @RuntimeMarker url: String,
        @QueryParam("type") type: Int,
        @QueryParam("need_demotion") needDemotion: Boolean,
        @QueryParam("language") language: String,
        @QueryParam("source") source: Int,
        @QueryParam("page") page: Int,
        @QueryParam("pageSize") pageSize: Int
    ): HashMap<String, Any>

    // 带 Map 参数
    @GetRequest
    suspend fun queryMap(
        @RuntimeMarker url: String,
        @ParamEncoding data: Map<String, String>
    ): HashMap<String, Any>

    // 带语言参数
    @GetRequest
    suspend fun fetchByLanguage(
        @RuntimeMarker url: String,
        @QueryParam("language") language: String
    ): HashMap<String, Any>

    /**
     * Same signature and annotations as postData; only the method name tells them apart.
     */
    @ApiEndpoint
    suspend fun postForm(
        @RuntimeMarker4 data: Any,
        @RuntimeMarker url: String
    ): HashMap<String, Any>

    @ApiEndpoint
    suspend fun putData(
        @RuntimeMarker4 data: Any,
        @RuntimeMarker url: String
    ): HashMap<String, Any>

    // 带 Map 参数
    @GetRequest
    suspend fun queryWithParams(
        @RuntimeMarker url: String,
        @ParamEncoding data: Map<String, String>
    ): HashMap<String, Any>

    // 带 tid 和语言参数
    @GetRequest
    suspend fun fetchByTid(
        @RuntimeMarker url: String,
        @QueryParam("tid") id: String,
        @QueryParam("language") lang: String
    ): HashMap<String, Any>
}
