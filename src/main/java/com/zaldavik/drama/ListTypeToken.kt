package com.zaldavik.drama

import com.google.gson.reflect.TypeToken

/** Gson's type of a config's tag list. */
class ListTypeToken : TypeToken<List<Any?>>()
