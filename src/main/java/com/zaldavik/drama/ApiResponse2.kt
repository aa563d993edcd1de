package com.zaldavik.drama

/** The server's answer envelope (code, message, data) under the name the feed collectors read it by. */
typealias ApiResponse2 = ApiResult
