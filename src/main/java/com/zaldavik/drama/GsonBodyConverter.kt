package com.zaldavik.drama

import com.google.gson.Gson
import com.google.gson.TypeAdapter
import java.io.StringWriter

/** Writes a value as the JSON request body of a service call, with [adapter] of [gson]. */
class GsonBodyConverter(
    private val gson: Gson,
    private val adapter: TypeAdapter<Any?>,
) : BodyConverter2<Any?, HttpRequestBody> {
    override fun convert(value: Any?): HttpRequestBody {
        val out = StringWriter()
        val writer = gson.newJsonWriter(out)
        adapter.write(writer, value)
        writer.close()
        return HttpRequestBody.create(out.toString(), MEDIA_TYPE)
    }

    companion object {
        private val MEDIA_TYPE: MediaType = MediaType.get("application/json; charset=UTF-8")
    }
}
