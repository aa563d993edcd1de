/*
 * Immutable pair of a description expression and a value type that can write itself as JSON and
 * give a cached content hash. hash combines the class, description and type hashes once and then
 * reuses the stored sum. writeToJSON writes the same two fields under the keys description and
 * type.
 */
package com.zaldavik.drama;

import com.yandex.div.data.Hashable;
import com.yandex.div.internal.parser.JsonExpressionParser;
import com.yandex.div.internal.parser.JsonPropertyParser;
import com.yandex.div.json.JSONSerializable;
import com.yandex.div.json.expressions.Expression;
import com.yandex.div.serialization.BuiltInParserKt;
import com.yandex.div.serialization.ParsingContext;

import kotlin.jvm.internal.Reflection;

import org.json.JSONObject;

public final class DescribedType implements JSONSerializable, Hashable {
	public Integer cachedHash;
	public final Expression description;
	public final ValueType type;

	static {
		com.yandex.div.internal.parser.TypeHelper typeHelper = ValueType.typeHelper;
	}

	public DescribedType(Expression description, ValueType type) {
		this.description = description;
		this.type = type;
	}

	@Override
	public final int hash() {
		// The first call stores the sum in cachedHash, so later calls return it without
		// recomputing.
		Number v = cachedHash;
		if (v != null) {
			return v.intValue();
		} else {
			int hashCode = Reflection.getOrCreateKotlinClass(DescribedType.class).hashCode();
			Expression description = this.description;
			// A null description adds 0, but type has no such guard and must be non-null. Example:
			// class hash 10, description null and type hash 7 give 17.
			int partial = hashCode + (description != null ? description.hashCode() : 0);
			int result = this.type.hashCode() + partial;
			this.cachedHash = result;
			return result;
		}
	}

	@Override
	public final JSONObject writeToJSON() {
		TextTypeSerializer serializer = (TextTypeSerializer) BuiltInParserKt.getBuiltInParserComponent().textTypeSerializer.getValue();
		ParsingContext context = BuiltInParserKt.getBuiltInParsingContext();
		JSONObject result = new JSONObject();
		JsonExpressionParser.writeExpression(context, result, "description", this.description);
		kotlin.jvm.functions.Function1 typeWriter = ValueType.TO_STRING;
		// type is written as text through ValueType.TO_STRING rather than as a nested object.
		JsonPropertyParser.write(context, result, "type", this.type, typeWriter);
		return result;
	}

}
