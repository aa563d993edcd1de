/*
 * Subclasses Gson's TypeToken so the type argument Any is captured in the generic superclass and
 * can be read at runtime.
 */
package com.zaldavik.drama

import com.google.gson.reflect.TypeToken

class ObjectTypeToken14 : TypeToken<Any>()
