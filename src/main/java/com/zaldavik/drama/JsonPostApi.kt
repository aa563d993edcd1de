package com.zaldavik.drama

interface JsonPostApi {
    @kN("Content-Type: application/json")
    @v70
    suspend fun postJson(@Ku0 url: String, @z5525 body: String): String

    @kN("Content-Type: application/json")
    @v70
    suspend fun postJsonMap(@Ku0 url: String, @z5525 body: Map<String, String>): String
}
