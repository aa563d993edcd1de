package com.zaldavik.drama

import com.google.gson.reflect.TypeToken

/**
 * Gson 泛型引用类
 * 用于反序列化 List<Int> 类型的数据
 */
class IntegerListTypeToken : TypeToken<List<Int>>()
