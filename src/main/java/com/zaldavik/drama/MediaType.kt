package com.zaldavik.drama

import java.nio.charset.Charset
import java.util.Locale

/**
 * A content type such as "text/plain; charset=utf-8": [mediaType] is the whole text, [type] and
 * [subtype] are lower case, parameters are looked up by name.
 */
class MediaType private constructor(
    @JvmField val mediaType: String,
    @JvmField val type: String,
    @JvmField val subtype: String,
    private val parameterNamesAndValues: List<String>
) {
    /** The value of the named parameter, or null. */
    fun getParameter(name: String): String? {
        for (i in parameterNamesAndValues.indices step 2) {
            if (parameterNamesAndValues[i].equals(name, ignoreCase = true)) return parameterNamesAndValues[i + 1]
        }
        return null
    }

    /** The charset parameter, or [defaultValue] when it is missing or unknown. */
    @JvmOverloads
    fun charset(defaultValue: Charset? = null): Charset? {
        val name = getParameter("charset") ?: return defaultValue
        return try {
            Charset.forName(name)
        } catch (e: IllegalArgumentException) {
            defaultValue
        }
    }

    override fun equals(other: Any?): Boolean = other is MediaType && other.mediaType == mediaType

    override fun hashCode(): Int = mediaType.hashCode()

    override fun toString(): String = mediaType

    companion object {
        private val TOKEN = "([a-zA-Z0-9-!#$%&'*+.^_`{|}~]+)"
        private val QUOTED = "\"([^\"]*)\""
        private val TYPE_SUBTYPE = Regex("$TOKEN/$TOKEN")
        private val PARAMETER = Regex(";\\s*(?:$TOKEN=(?:$TOKEN|$QUOTED))?")

        /** Parses the text; throws IllegalArgumentException when it is not a content type. */
        @JvmStatic
        fun get(text: String): MediaType {
            val typeSubtype = TYPE_SUBTYPE.matchAt(text, 0)
                ?: throw IllegalArgumentException("No subtype found for: \"$text\"")
            val type = typeSubtype.groupValues[1].lowercase(Locale.US)
            val subtype = typeSubtype.groupValues[2].lowercase(Locale.US)
            val parameters = mutableListOf<String>()
            var pos = typeSubtype.range.last + 1
            while (pos < text.length) {
                val parameter = PARAMETER.matchAt(text, pos)
                    ?: throw IllegalArgumentException("Parameter is not formatted correctly: \"${text.substring(pos)}\" for: \"$text\"")
                val name = parameter.groups[1]?.value
                if (name != null) {
                    val value = parameter.groups[2]?.value ?: parameter.groups[3]!!.value
                    parameters += name
                    parameters += value
                }
                pos = parameter.range.last + 1
            }
            return MediaType(text, type, subtype, parameters)
        }

        /** Parses the text; null when it is not a content type. */
        @JvmStatic
        fun parse(text: String): MediaType? =
            try {
                get(text)
            } catch (e: IllegalArgumentException) {
                null
            }
    }
}
