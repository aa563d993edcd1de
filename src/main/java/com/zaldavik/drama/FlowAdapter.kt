package com.zaldavik.drama

import java.lang.reflect.Type
import kotlinx.coroutines.flow.flow

/**
 * Call adapter of a service method returning a Flow that runs the call once per collection:
 * kind 0 emits an [Outcome] (the body with its status, or the failure with its code),
 * kind 1 emits the body itself and fails on a non-2xx status.
 */
class FlowAdapter(@JvmField val kind: Int, private val type: Type) : Converter {
    override fun getType(): Type = type

    override fun convert2(call: Call2): Any = flow {
        val value = try {
            resultOf(call.clone().awaitResponse())
        } catch (e: java.io.IOException) {
            failureOf(e)
        }
        emit(value)
    }

    /** What one run emits for [response]. */
    fun resultOf(response: ApiResponse<*>): Any? {
        if (kind == 0) {
            return if (response.isSuccess) {
                Outcome.Detail<Any?>(response.body, response.raw.code, response.raw.message)
            } else {
                Outcome.Failure(response.errorBody?.string() ?: response.raw.message, response.raw.code)
            }
        }
        if (!response.isSuccess) throw HttpStatusException(response)
        return response.body
    }

    /** What one run emits when the call failed with [e]: kind 0 a failed [Outcome]; kind 1 rethrows. */
    fun failureOf(e: Throwable): Any? {
        if (kind == 0 && e is java.io.IOException) return Outcome.Failure(e.message ?: e.javaClass.name, -1)
        throw e
    }
}
