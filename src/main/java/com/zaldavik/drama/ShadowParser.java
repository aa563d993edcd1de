/*
 * Reads and writes a template with four properties, alpha, blur, color and offset, from and to
 * JSON. deserialize passes the matching field of a previous template as each property's fallback.
 * offset is handled by a parser supplied through the injected component. toJson writes the same
 * keys from the same fields, so the key-to-field mapping in both methods must stay aligned.
 */
package com.zaldavik.drama;

import com.yandex.div.data.EntityTemplate;
import com.yandex.div.internal.parser.JsonFieldParser;
import com.yandex.div.internal.parser.ParsingConvertersKt;
import com.yandex.div.internal.parser.TypeHelpersKt;
import com.yandex.div.serialization.ParsingContext;
import com.yandex.div.serialization.ParsingContextKt;
import com.yandex.div.serialization.Serializer;
import com.yandex.div.serialization.TemplateDeserializer;

import kotlin.Lazy;

import org.json.JSONException;
import org.json.JSONObject;

public final class ShadowParser implements Serializer, TemplateDeserializer {
	public final ParserComponent dependencies;

	public ShadowParser(ParserComponent component) {
		this.dependencies = component;
	}

	@Override
	public final EntityTemplate deserialize(ParsingContext context, EntityTemplate prev, Object data) throws JSONException {
		AnimationTemplate5 parent = (AnimationTemplate5) prev;
		JSONObject object = (JSONObject) data;
		// The override flag is taken from the caller's context before that context is replaced by
		// a restricted one, and the restricted one is what every nested field read receives.
		boolean allowOverride = context.getAllowPropertyOverride();
		ParsingContext restrictedContext = ParsingContextKt.restrictPropertyOverride(context);
		// Fields pair up by position: alpha with width, blur with height, color with duration and
		// offset with startDelay. Only alpha and blur are given defaults, and offset uses
		// readField rather than the optional reader. A null prev leaves every fallback null.
		return new AnimationTemplate5(JsonFieldParser.readOptionalFieldWithExpression(restrictedContext, object, "alpha",
				TypeHelpersKt.TYPE_HELPER_DOUBLE, allowOverride, parent != null ? parent.width : null,
				ParsingConvertersKt.NUMBER_TO_DOUBLE, ExpressionDefaults10.defaultEnterTransition),
				JsonFieldParser.readOptionalFieldWithExpression(restrictedContext, object, "blur", TypeHelpersKt.TYPE_HELPER_INT,
				allowOverride, parent != null ? parent.height : null, ParsingConvertersKt.NUMBER_TO_INT,
				ExpressionDefaults10.defaultExitTransition),
				JsonFieldParser.readOptionalFieldWithExpression(restrictedContext, object, "color",
				TypeHelpersKt.TYPE_HELPER_COLOR, allowOverride, parent != null ? parent.duration : null,
				ParsingConvertersKt.STRING_TO_COLOR_INT),
				JsonFieldParser.readField(restrictedContext, object, "offset",
				allowOverride, parent != null ? parent.startDelay : null, this.dependencies.offsetParser));
	}

	@Override
	public final Object serialize(ParsingContext context, Object value) {
		return toJson(context, (AnimationTemplate5) value);
	}

	public final JSONObject toJson(ParsingContext context, AnimationTemplate5 value) {
		JSONObject result = new JSONObject();
		JsonFieldParser.writeExpressionField(context, result, "alpha", value.width);
		JsonFieldParser.writeExpressionField(context, result, "blur", value.height);
		// Color is held as an int and turned back into a string for output, matching
		// STRING_TO_COLOR_INT on reading.
		JsonFieldParser.writeExpressionField(context, result, "color", value.duration, ParsingConvertersKt.COLOR_INT_TO_STRING);
		Lazy offsetParser = dependencies.offsetParser;
		JsonFieldParser.writeField(context, result, "offset", value.startDelay, offsetParser);
		return result;
	}
}
