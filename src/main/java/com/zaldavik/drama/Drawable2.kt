package com.zaldavik.drama

import com.yandex.div.json.expressions.ExpressionResolver

import com.yandex.div.data.Hashable
import com.yandex.div.json.JSONSerializable
import com.yandex.div.serialization.builtInParserComponent
import com.yandex.div.serialization.builtInParsingContext
import org.json.JSONObject

/** A drawable given in JSON; its one kind is a shape drawable ([ResolvedItem]). Read and written by [DrawableSerializer]. */
sealed class Drawable2 : JSONSerializable, Hashable {
    private var cachedHash: Int? = null

    override fun hash(): Int = cachedHash ?: (this::class.hashCode() + when (this) {
        is ResolvedItem -> value.hash()
    }).also { cachedHash = it }

    override fun writeToJSON(): JSONObject =
        builtInParserComponent.drawableSerializer.value.serialize(builtInParsingContext, this)

    /** The same kind with a value of the same hash. */
    fun equals(other: Drawable2?, resolver: ExpressionResolver, otherResolver: ExpressionResolver): Boolean =
        other != null && other.javaClass == javaClass && other.hash() == hash()

    class ResolvedItem(@JvmField val value: ParameterizedEntity) : Drawable2()
}
