/*
 * A Gson TypeToken that captures Any? as its target type.
 */
package com.zaldavik.drama

import com.google.gson.reflect.TypeToken

class ObjectTypeToken5 : TypeToken<Any?>()
