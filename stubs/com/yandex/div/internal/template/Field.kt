// Stand-in for DivKit (com.yandex.div, not served here): a property of a template, which holds a
// value, names the data key to take it from ("$key": "name"), or is absent.
package com.yandex.div.internal.template

sealed class Field<out T> {
    /** Whether data that uses the template may give this property its own value. */
    abstract val overridable: Boolean

    class Null(override val overridable: Boolean) : Field<Nothing>()

    class Value<T>(override val overridable: Boolean, val value: T) : Field<T>()

    class Reference(override val overridable: Boolean, val reference: String) : Field<Nothing>()

    /** Takes [overridable] as this field's flag. */
    fun <R> withOverridable(overridable: Boolean): Field<R> {
        @Suppress("UNCHECKED_CAST")
        return when (this) {
            is Null -> Null(overridable)
            is Value -> Value(overridable, value as R)
            is Reference -> Reference(overridable, reference)
        }
    }
}
