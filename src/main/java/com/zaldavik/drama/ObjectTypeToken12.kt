/*
 * A Gson type token for Any, so parsing yields untyped maps, lists or primitives.
 */
package com.zaldavik.drama

import com.google.gson.reflect.TypeToken

class ObjectTypeToken12 : TypeToken<Any>()
