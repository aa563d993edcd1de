/*
 * Converts relative size data to and from JSON that holds a type marker and one numeric value
 * expression. serialize casts its argument and forwards it to toJson, while deserialize reads only
 * the value key.
 */
package com.zaldavik.drama;

import com.yandex.div.internal.parser.JsonExpressionParser;
import com.yandex.div.internal.parser.ParsingConvertersKt;
import com.yandex.div.internal.parser.TypeHelpersKt;
import com.yandex.div.serialization.Deserializer;
import com.yandex.div.serialization.ParsingContext;
import com.yandex.div.serialization.Serializer;

import org.json.JSONException;
import org.json.JSONObject;

public final class RelativeSizeSerializer implements Serializer, Deserializer {
	public JSONObject toJson(ParsingContext context, RelativeSizeData value) {
		// The object is seeded with type set to relative before value is added.
		JSONObject result = BuilderFinisher.createJsonObject(context, "type", "relative");
		JsonExpressionParser.writeExpression(context, result, "value", value.value);
		return result;
	}

	@Override
	public final Object deserialize(ParsingContext context, Object data) throws JSONException {
		JSONObject object = (JSONObject) data;
		// value is read as a double expression, with numbers converted to double; the type key is
		// not examined.
		return new RelativeSizeData(JsonExpressionParser.readExpression(context, object, "value",
				TypeHelpersKt.TYPE_HELPER_DOUBLE, ParsingConvertersKt.NUMBER_TO_DOUBLE));
	}

	@Override
	public final Object serialize(ParsingContext context, Object value) {
		return toJson(context, (RelativeSizeData) value);
	}

}
