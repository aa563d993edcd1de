/*
 * Gson type token for Any, used to deserialize into untyped values.
 */
package com.zaldavik.drama

import com.google.gson.reflect.TypeToken

internal class ObjectTypeToken : TypeToken<Any>()
