package com.zaldavik.drama

/** Turns a decoded resource into the resource class a request asked for ([ClassBinding]). */
interface ClassConverter {
    fun transcode(resource: ValueSource, options: EncodeOptions): ValueSource?
}
