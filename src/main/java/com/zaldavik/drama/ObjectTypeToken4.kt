/*
 * Gson token whose generic superclass fixes the captured type to Any.
 */
package com.zaldavik.drama

import com.google.gson.reflect.TypeToken

class ObjectTypeToken4 : TypeToken<Any>()
