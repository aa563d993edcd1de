package com.zaldavik.drama

import com.google.gson.reflect.TypeToken

/**
 * 继承 TypeToken< Object > 的空类型标记，
 * 供 Gson 按 Object 类型解析时使用
 */
class ObjectTypeToken3 : TypeToken<Any>()
