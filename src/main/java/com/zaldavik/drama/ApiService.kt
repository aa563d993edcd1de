package com.zaldavik.drama

import java.util.HashMap

interface ApiService {

    @xJ
    suspend fun fetchMap(@Ku0 url: String): HashMap<String, Any>
}
