package com.zaldavik.drama

import com.yandex.div.data.Hashable
import com.yandex.div.json.JSONSerializable
import com.yandex.div.json.expressions.ExpressionResolver
import java.lang.reflect.Modifier

/**
 * An element shown inside another (a tooltip's content). Each kind holds its element in the one field it
 * declares; hash, comparison and JSON go through that field. Abstract, as the kinds are Java classes.
 */
abstract class BaseTemplate3 : Hashable {
    /** The element of this kind: the value of the one field the subclass declares. */
    val content: Any?
        get() = javaClass.declaredFields.firstOrNull { !Modifier.isStatic(it.modifiers) }?.let {
            it.isAccessible = true
            it.get(this)
        }

    override fun hash(): Int = javaClass.hashCode() + contentHash(content)

    /** The same kind with an element of the same hash. */
    fun isEquivalentTo(other: BaseTemplate3?, resolver: ExpressionResolver, otherResolver: ExpressionResolver): Boolean =
        other != null && other.javaClass == javaClass && contentHash(content) == contentHash(other.content)

    private fun contentHash(value: Any?): Int = (value as? Hashable)?.hash() ?: value.hashCode()

    /** The JSON of the element, where it can write itself. */
    fun contentJson(): Any? = (content as? JSONSerializable)?.writeToJSON()
}
