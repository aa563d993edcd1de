/*
 * Holds one boolean expression that says whether something is enabled and writes it to JSON under
 * the "is_enabled" key. Its hash is computed once and then reused.
 */
package com.zaldavik.drama

import com.yandex.div.data.Hashable
import com.yandex.div.internal.parser.JsonExpressionParser
import com.yandex.div.json.JSONSerializable
import com.yandex.div.json.expressions.Expression
import com.yandex.div.serialization.builtInParserComponent
import com.yandex.div.serialization.builtInParsingContext
import org.json.JSONObject

class EnabledCondition(
	@JvmField
	val isEnabled: Expression<Boolean>
) : JSONSerializable, Hashable {
	/**
	 * Stays null until hash() first runs; isEnabled cannot be reassigned, so the stored value is
	 * reused on every later call.
	 */
	private var cachedHash: Int? = null
	override fun hash(): Int {
		return cachedHash ?: run {
			val result = EnabledCondition::class.hashCode() + isEnabled.hashCode()
			cachedHash = result
			result
		}
	}
	override fun writeToJSON(): JSONObject {
		builtInParserComponent.Zzz22.value
		val context = builtInParsingContext
		// The result holds only the "is_enabled" entry.
		val data = JSONObject()
		JsonExpressionParser.writeExpression(context, data, "is_enabled", isEnabled)
		return data
	}
	companion object {
		@JvmField
		val DEFAULT_IS_ENABLED = Expression.constant(true)
	}
}
