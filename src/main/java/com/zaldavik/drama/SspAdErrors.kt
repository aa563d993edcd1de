package com.zaldavik.drama

data class SspAdErrors(val errorCode: Any, val message: String)
