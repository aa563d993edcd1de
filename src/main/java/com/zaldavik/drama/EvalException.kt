package com.zaldavik.drama

/** A call of the app's server that answered without success (or without a body); [response] is that answer. */
class EvalException(@JvmField val response: ApiResponse<*>) : RuntimeException()
