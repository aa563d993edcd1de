/*
 * Reads and writes slide transition templates as JSON. writeTemplate stores distance through the
 * parser held by the injected component, and duration and start_delay as expression fields. It
 * writes edge and interpolator through their enum writers, then type slide. readTemplate reads the
 * same five keys as optional fields, each paired with the matching field of the parent template
 * when one is given. It uses integer conversion and validators from TransitionDefaults3.
 */
package com.zaldavik.drama;

import com.yandex.div.data.EntityTemplate;
import com.yandex.div.internal.parser.JsonFieldParser;
import com.yandex.div.internal.parser.JsonPropertyParser;
import com.yandex.div.internal.parser.ParsingConvertersKt;
import com.yandex.div.internal.parser.TypeHelper;
import com.yandex.div.internal.parser.TypeHelpersKt;
import com.yandex.div.internal.template.Field;
import com.yandex.div.serialization.ParsingContext;
import com.yandex.div.serialization.ParsingContextKt;
import com.yandex.div.serialization.Serializer;
import com.yandex.div.serialization.TemplateDeserializer;

import kotlin.jvm.functions.Function1;

import org.json.JSONException;
import org.json.JSONObject;

public final class SlideTemplateSerializer implements Serializer, TemplateDeserializer {
    /**
     * Component supplying the parser for the nested distance object; its distanceParser is used
     * for both reading and writing.
     */
    public final ParserComponent distanceParser;

    public SlideTemplateSerializer(ParserComponent componentHolder) {
        this.distanceParser = componentHolder;
    }

    @Override
    public final Object serialize(ParsingContext context, Object obj) {
        // Casts and delegates; an argument of any other type fails with ClassCastException.
        return writeTemplate(context, (TransitionTemplate4) obj);
    }

    @Override
    public final EntityTemplate deserialize(ParsingContext context, EntityTemplate entityTemplate, Object data) throws JSONException {
        return readTemplate(context, (TransitionTemplate4) entityTemplate, (JSONObject) data);
    }

    public final JSONObject writeTemplate(ParsingContext context, TransitionTemplate4 value) {
        JSONObject json = new JSONObject();

        ParserComponent holder = this.distanceParser;
        // distance is a nested object, so it goes through writeField with a parser rather than as
        // an expression field.
        JsonFieldParser.writeField(context, json, "distance", value.distance, holder.distanceParser);

        JsonFieldParser.writeExpressionField(context, json, "duration", value.duration);
        // Enum fields need a writer that turns each constant into its JSON string.
        JsonFieldParser.writeExpressionField(context, json, "edge", (Field) value.edge, Edge.WRITER);
        JsonFieldParser.writeExpressionField(context, json, "interpolator", (Field) value.interpolator, EasingType.WRITER);
        JsonFieldParser.writeExpressionField(context, json, "start_delay", value.startDelay);

        JsonPropertyParser.write(context, json, "type", "slide");
        return json;
    }

    public final TransitionTemplate4 readTemplate(ParsingContext context, TransitionTemplate4 template, JSONObject json) throws JSONException {
        // The flag is read before restricting, so the caller's override setting applies to this
        // template's fields, while readCtx carries the restricted setting into nested reads such
        // as distance.
        boolean allowValidation = context.getAllowPropertyOverride();
        ParsingContext readCtx = ParsingContextKt.restrictPropertyOverride(context);

        ParserComponent holder = this.distanceParser;
        // duration and start_delay share the int helper and the NUMBER_TO_INT converter but are
        // checked by separate validators.
        TypeHelper intHelper = TypeHelpersKt.TYPE_HELPER_INT;
        Function1 intConverter = ParsingConvertersKt.NUMBER_TO_INT;

        // Arguments follow the order distance, duration, edge, interpolator, start_delay; a null
        // template leaves every parent field null. Every read uses the optional variant.
        return new TransitionTemplate4(
                JsonFieldParser.readOptionalField(readCtx, json, "distance", allowValidation, template != null ? template.distance : null, holder.distanceParser),
                JsonFieldParser.readOptionalFieldWithExpression(readCtx, json, "duration", intHelper, allowValidation, template != null ? template.duration : null, intConverter, TransitionDefaults3.durationValidator),
                JsonFieldParser.readOptionalFieldWithExpression(readCtx, json, "edge", TransitionDefaults3.sideValidator, allowValidation, template != null ? template.edge : null, Edge.READER),
                JsonFieldParser.readOptionalFieldWithExpression(readCtx, json, "interpolator", TransitionDefaults3.interpolatorValidator, allowValidation, template != null ? template.interpolator : null, (Function1) EasingType.READER),
                JsonFieldParser.readOptionalFieldWithExpression(readCtx, json, "start_delay", intHelper, allowValidation, template != null ? template.startDelay : null, intConverter, TransitionDefaults3.delayValidator));
    }
}
