package com.zaldavik.drama

import org.json.JSONObject

/**
 * A model that is read from JSON: an instance made by reflection is asked to [create] the
 * filled-in model from its JSON object.
 */
interface JsonParsable {
    fun create(json: JSONObject?): Any?
}
