package com.zaldavik.drama

import com.google.gson.Gson

/**
 * One class for several small jobs, told apart by [kind]. Kind 1 is the database's list converter:
 * it turns the JSON text stored in a list column back into the list.
 */
class MultiTypeWrapper(@JvmField val kind: Int) {
    /** The Gson of the list converter, made when it is first used. */
    @JvmField
    val gson: Lazy<Gson> = lazy { Gson() }

    /** Kind 0, an image request's parameters being built: their entries, copied from the request's. */
    @JvmField
    var delegate: MutableMap<String, Any?>? = null

    constructor(parameters: Parameters) : this(0) {
        delegate = parameters.entries.toMutableMap()
    }

    /** The string list stored as [json], or null when there is none. */
    fun toStringList(json: String?): List<String>? =
        if (json == null) null else gson.value.fromJson<List<String>>(json, StringListTypeToken().type)

    /** The list stored as [json], or null when there is none. */
    fun toList(json: String?): List<String>? =
        if (json == null) null else gson.value.fromJson<List<String>>(json, StringListTypeToken2().type)
}
