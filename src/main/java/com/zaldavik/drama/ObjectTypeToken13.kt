/*
 * Gson type token for Any, which supplies a reflected Type for untyped deserialization.
 */
package com.zaldavik.drama

import com.google.gson.reflect.TypeToken

class ObjectTypeToken13 : TypeToken<Any>()
