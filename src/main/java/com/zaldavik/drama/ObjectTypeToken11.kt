/*
 * Gson TypeToken subclass whose captured type argument is Any.
 */
package com.zaldavik.drama

import com.google.gson.reflect.TypeToken

class TypeRef: TypeToken<Any>()
