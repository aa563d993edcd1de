package com.zaldavik.drama

/** Converts one value of the REST client: a response body into an object, or an object into a request body. */
interface BodyConverter2<F, T> {
    fun convert(value: F): T?
}
