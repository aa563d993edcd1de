package com.zaldavik.drama

import com.google.gson.reflect.TypeToken

// Gson TypeToken 辅助类
class ObjectTypeToken7 : TypeToken<Any>()
