/*
 * A Gson type token for HashMap<String, Any>, so JSON maps deserialize with their generic type
 * kept.
 */
package com.zaldavik.drama

import com.google.gson.reflect.TypeToken

internal class StringObjectMapTypeToken : TypeToken<HashMap<String, Any>>()
