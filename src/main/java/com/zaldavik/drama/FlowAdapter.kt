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
        if (kind == 0) {
            val outcome: Outcome<Any?> = try {
                val response = call.clone().awaitResponse()
                if (response.isSuccess) {
                    Outcome.Detail<Any?>(response.body, response.raw.code, response.raw.message)
                } else {
                    Outcome.Failure(response.errorBody?.string() ?: response.raw.message, response.raw.code)
                }
            } catch (e: java.io.IOException) {
                Outcome.Failure(e.message ?: e.javaClass.name, -1)
            }
            emit(outcome)
        } else {
            val response = call.clone().awaitResponse()
            if (!response.isSuccess) throw HttpStatusException(response)
            emit(response.body)
        }
    }
}
