package com.zaldavik.drama

import com.yandex.div.data.Hashable
import com.yandex.div.json.JSONSerializable
import com.yandex.div.json.expressions.ExpressionResolver
import java.lang.reflect.Modifier

/**
 * A typed action (what an action does besides opening its url). Each kind holds its data in the one
 * field it declares; hash and comparison go through that field. Abstract, as the kinds are Java classes.
 */
abstract class BaseNode : Hashable {
    /** The data of this kind of action: the value of the one field the subclass declares. */
    val content: Any?
        get() = javaClass.declaredFields.firstOrNull { !Modifier.isStatic(it.modifiers) }?.let {
            it.isAccessible = true
            it.get(this)
        }

    override fun hash(): Int = javaClass.hashCode() + contentHash(content)

    /** The same kind with data of the same hash. */
    fun equalsResolved(other: BaseNode?, resolver: ExpressionResolver, otherResolver: ExpressionResolver): Boolean =
        other != null && other.javaClass == javaClass && contentHash(content) == contentHash(other.content)

    private fun contentHash(value: Any?): Int = (value as? Hashable)?.hash() ?: value.hashCode()

    /** The JSON of the data, where it can write itself. */
    fun contentJson(): Any? = (content as? JSONSerializable)?.writeToJSON()
}
