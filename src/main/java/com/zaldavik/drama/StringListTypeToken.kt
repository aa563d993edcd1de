/*
 * Subclassing keeps List<String> available to Gson at runtime despite generic erasure.
 */
package com.zaldavik.drama

import com.google.gson.reflect.TypeToken

class StringListTypeToken : TypeToken<List<String>>()
