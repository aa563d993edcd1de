package com.zaldavik.drama

import com.google.gson.reflect.TypeToken

/**
 * 泛型：Object - 使用 Gson TypeToken 获取泛型信息
 */
class ObjectTypeToken6 : TypeToken<Any?>()
