/*
 * Holds an action's fields as DivKit expressions and nested models, exposes them through the
 * Actionable getters, and serializes itself through a serializer taken from the built-in parser
 * component. hash() adds up the hashes of every field and stores the sum in cachedHash, so later
 * calls return it directly. equalsResolved() compares two models by evaluating each expression
 * against a separate resolver for each side. It compares the nested reference and action through
 * their own equalsResolved.
 */
package com.zaldavik.drama

import android.net.Uri
import com.yandex.div.data.Hashable
import com.yandex.div.json.JSONSerializable
import com.yandex.div.json.expressions.Expression
import com.yandex.div.json.expressions.ExpressionResolver
import com.yandex.div.serialization.builtInParserComponent
import com.yandex.div.serialization.builtInParsingContext
import org.json.JSONObject

class ActionModel(
    @JvmField val action: BaseNode?,
    @JvmField val reference: ReferenceModel?,
    @JvmField val payload: Expression<Long>,
    @JvmField val isEnabledExpr: Expression<Boolean>,
    @JvmField val logExpr: Expression<*>,
    @JvmField val priority: Expression<Long>,
    @JvmField val fallbackUrlExpr: Expression<Uri>?,
    @JvmField val fallbackUrl: Expression<Uri>?,
    @JvmField val timeout: Expression<Long>,
    @JvmField val name: String?,
    @JvmField val duration: JSONObject?,
) : JSONSerializable, Hashable, Actionable {

    /**
     * The first hash() call fills this and later calls return it. hash() never clears it, so it
     * stays valid only because every field is a val.
     */
    @JvmField
    var cachedHash: Int? = null

    /**
     * Callers reading the payload through Actionable get the duration object, not the payload
     * expression.
     */
    override fun getPayload(): JSONObject? {
        return duration
    }

    override fun getUrl(): Expression<Uri>? {
        return fallbackUrl
    }

    override fun hash(): Int {
        cachedHash?.let { return it }
        val hashCode = ActionModel::class.hashCode()
        // The sum does not depend on field order and wraps on Int overflow. A null reference,
        // duration, URL, name or action adds 0.
        val result = hashCode + payload.hashCode() +
            (reference?.hash() ?: 0) +
            isEnabledExpr.hashCode() +
            logExpr.hashCode() +
            priority.hashCode() +
            (duration?.hashCode() ?: 0) +
            (fallbackUrlExpr?.hashCode() ?: 0) +
            (name?.hashCode() ?: 0) +
            (action?.hash() ?: 0) +
            (fallbackUrl?.hashCode() ?: 0) +
            timeout.hashCode()
        cachedHash = result
        return result
    }

    override fun isEnabled(): Expression<Boolean> {
        return isEnabledExpr
    }

    override fun writeToJSON(): JSONObject {
        // Throws ClassCastException if the component's value is not an ActionModelSerializer.
        return (builtInParserComponent.ZZzz.value as ActionModelSerializer)
            .serialize(builtInParsingContext, this)
    }

    override fun getLogExpr(): Expression<*> {
        return logExpr
    }

    /**
     * Returns false for a null other and stops at the first field that differs. Each side's
     * expressions are evaluated only through that side's resolver.
     */
    fun equalsResolved(other: ActionModel?, resolver: ExpressionResolver, otherResolver: ExpressionResolver): Boolean {
        if (other == null) {
            return false
        }
        if (payload.evaluate(resolver) != other.payload.evaluate(otherResolver)) {
            return false
        }
        // If both references are null they count as equal, while a null here against a non-null
        // other gives false.
        val referencesEqual = reference?.equalsResolved(other.reference, resolver, otherResolver)
            ?: (other.reference == null)
        // The duration object is compared directly with != because it is not an expression to
        // resolve.
        if (!referencesEqual ||
            isEnabledExpr.evaluate(resolver) != other.isEnabledExpr.evaluate(otherResolver) ||
            logExpr.evaluate(resolver) != other.logExpr.evaluate(otherResolver) ||
            priority.evaluate(resolver) != other.priority.evaluate(otherResolver) ||
            duration != other.duration
        ) {
            return false
        }
        // Optional URLs match when both are null or both evaluate to the same Uri.
        if (fallbackUrlExpr?.evaluate(resolver) != other.fallbackUrlExpr?.evaluate(otherResolver) ||
            name != other.name
        ) {
            return false
        }
        val actionsEqual = action?.equalsResolved(other.action, resolver, otherResolver)
            ?: (other.action == null)
        if (!actionsEqual) {
            return false
        }
        return fallbackUrl?.evaluate(resolver) == other.fallbackUrl?.evaluate(otherResolver) &&
            timeout.evaluate(resolver) == other.timeout.evaluate(otherResolver)
    }

    override fun getPriority(): Expression<Long> {
        return priority
    }

    override fun getReference(): ReferenceModel? {
        return reference
    }

    override fun getAction(): BaseNode? {
        return action
    }

    /**
     * The name string is reported as the track-first-frame value.
     */
    override fun getTrackFirstFrame(): String? {
        return name
    }

    private companion object {
        init {
            Expression.constant(800L)
            Expression.constant(true)
            Expression.constant(1L)
            Expression.constant(0L)
        }
    }
}
