/*
 * Captures the generic type List<String> so Gson can deserialize into it.
 */
package com.zaldavik.drama

import com.google.gson.reflect.TypeToken

class StringListTypeToken3 : TypeToken<List<String>>()
