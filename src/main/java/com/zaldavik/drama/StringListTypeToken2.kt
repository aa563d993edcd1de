/*
 * Subclassing TypeToken keeps List<String> available at runtime for Gson deserialization.
 */
package com.zaldavik.drama

import com.google.gson.reflect.TypeToken

class StringListTypeToken2 : TypeToken<List<String>>()
