package com.zaldavik.drama

suspend fun fetchFirst(query: String) = DramaUtils.repository().findFirst(query)
