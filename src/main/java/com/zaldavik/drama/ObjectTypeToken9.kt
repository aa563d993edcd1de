/*
 * Subclasses Gson's TypeToken so the captured generic type is Any?, for parsing JSON into untyped
 * objects.
 */
package com.zaldavik.drama

import com.google.gson.reflect.TypeToken

class ObjectTypeToken9 : TypeToken<Any?>()
