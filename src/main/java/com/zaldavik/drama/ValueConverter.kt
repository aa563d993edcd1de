package com.zaldavik.drama

/**
 * Converts a value into another form: an enum to or from its JSON name, a body into its model. As a converter of the
 * REST client it is a [BodyConverter2] (the Optional wrapper that TypeConverterFactory makes is one).
 */
interface ValueConverter : BodyConverter2<Any?, Any?> {
    override fun convert(value: Any?): Any?

    companion object {
        /** [AutoMode] to its JSON name. */
        @JvmField
        val TO_JSON: ValueConverter = object : ValueConverter {
            override fun convert(value: Any?): Any? = (value as AutoMode).value
        }

        /** A JSON name to its [AutoMode], null for an unknown name. */
        @JvmField
        val FROM_JSON: ValueConverter = object : ValueConverter {
            override fun convert(value: Any?): Any? = AutoMode.entries.firstOrNull { it.value == value }
        }
    }
}
