package com.zaldavik.drama

import com.google.gson.reflect.TypeToken

import java.util.HashMap

// Gson TypeToken 辅助类
class HashMapTypeToken : TypeToken<HashMap<String, Any>>()
