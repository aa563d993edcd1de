package com.zaldavik.drama

import org.json.JSONObject

/** Where log lines go: a plain message, or a tagged record with its detail. */
interface LogSink {
    fun log(message: String)

    fun log(tag: String, group: String?, message: String, detail: String?, json: JSONObject?, writeFile: Boolean)
}
