/*
 * Represents an HTTP method by its name. Equality and hashing use only that name, so two
 * separately built instances for the same verb are equal. The companion keeps shared constants, a
 * list of all seven, and a string check for request bodies.
 */
package com.zaldavik.drama

class HttpMethod(val name: String) {

    override fun toString(): String = name

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Comparing runtime classes instead of using is keeps a subclass instance from ever
        // equalling a base instance.
        if (other == null || javaClass != other.javaClass) return false

        val vp = other as HttpMethod

        return name == vp.name
    }

    override fun hashCode(): Int {
        return name.hashCode()
    }

    companion object {
        @JvmField
        val GET = HttpMethod("GET")
        val POST = HttpMethod("POST")
        private val PUT = HttpMethod("PUT")
        private val PATCH = HttpMethod("PATCH")
        private val DELETE = HttpMethod("DELETE")
        val HEAD = HttpMethod("HEAD")
        val OPTIONS = HttpMethod("OPTIONS")

        val VALUES = listOf(GET, POST, PUT, PATCH, DELETE, HEAD, OPTIONS)

        /** Whether a request of [method] may carry a body: all but GET and HEAD. */
        @JvmStatic
        fun permitsRequestBody(method: String): Boolean = method != "GET" && method != "HEAD"
    }
}
