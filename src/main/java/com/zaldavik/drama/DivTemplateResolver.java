/*
 * Turns a parsed background template into its resolved value. resolve casts the generic inputs and
 * hands them to resolveTemplate, which branches on the template's variant. Each field is then
 * resolved against the JSON through the library's expression resolver, using a type helper and a
 * string or number converter.
 */
package com.zaldavik.drama;

import com.yandex.div.data.EntityTemplate;
import com.yandex.div.internal.parser.JsonFieldResolver;
import com.yandex.div.internal.parser.ParsingConvertersKt;
import com.yandex.div.internal.parser.TypeHelpersKt;
import com.yandex.div.serialization.ParsingContext;
import com.yandex.div.serialization.TemplateResolver;

import kotlin.NoWhenBranchMatchedException;

import org.json.JSONException;
import org.json.JSONObject;

public final class DivTemplateResolver implements TemplateResolver {

    public final ParserComponent holder;

    public DivTemplateResolver(ParserComponent holder) {
        this.holder = holder;
    }

    @Override
    public Object resolve(ParsingContext parsingContext, EntityTemplate entityTemplate, Object o) throws JSONException {
        // Assumes a ShapeEntity and a JSONObject; any other type throws ClassCastException
        // here.
        return resolveTemplate(parsingContext, (ShapeEntity) entityTemplate, (JSONObject) o);
    }

    public final Background resolveTemplate(ParsingContext parsingContext, ShapeEntity template, JSONObject jSONObject) throws JSONException {
        // Each variant has its own fields and result wrapper; an unrecognised variant throws
        // NoWhenBranchMatchedException.
        if (template instanceof SolidShapeEntity) {
            // Solid variant: only the color is resolved, taken from the template's edge under the
            // JSON key color and converted from a string to a color int.
            return new SolidBackground(new Payload(JsonFieldResolver.resolveExpression(parsingContext, ((SolidShapeEntity) template).edge.color, jSONObject, "color", TypeHelpersKt.TYPE_HELPER_COLOR, ParsingConvertersKt.STRING_TO_COLOR_INT)));
        } else if (template instanceof CloudShapeEntity) {
            CloudEntity cloud = ((CloudShapeEntity) template).cloud;
            // Cloud variant: color and corner_radius are resolved as expressions, while paddings
            // is copied as a raw JSON object, so a missing key yields null instead of an error.
            return new CloudBackground(new CloudBackgroundValue(
                    JsonFieldResolver.resolveExpression(parsingContext, cloud.color, jSONObject, "color", TypeHelpersKt.TYPE_HELPER_COLOR, ParsingConvertersKt.STRING_TO_COLOR_INT),
                    JsonFieldResolver.resolveExpression(parsingContext, cloud.cornerRadius, jSONObject, "corner_radius", TypeHelpersKt.TYPE_HELPER_INT, ParsingConvertersKt.NUMBER_TO_INT),
                    jSONObject.optJSONObject("paddings")));
        } else {
            throw new NoWhenBranchMatchedException();
        }
    }

}
