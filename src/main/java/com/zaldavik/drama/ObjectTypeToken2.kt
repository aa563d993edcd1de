package com.zaldavik.drama

import com.google.gson.reflect.TypeToken

/**
 * Gson 类型令牌 | Gson type token for untyped values
 */
internal class ObjectTypeToken2() : TypeToken<Any?>() {}
