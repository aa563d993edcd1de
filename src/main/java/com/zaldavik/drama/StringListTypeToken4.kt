/*
 * Gson type token that captures List<String> for generic deserialization.
 */
package com.zaldavik.drama

import com.google.gson.reflect.TypeToken

class StringListTypeToken4 : TypeToken<List<String>>()
