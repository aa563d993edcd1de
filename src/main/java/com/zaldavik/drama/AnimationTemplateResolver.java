/*
 * Turns an AnimationTemplate plus its JSON data into a FadeSpec by resolving four optional
 * expression fields through the div library's JsonFieldResolver: alpha, duration, interpolator and
 * start_delay. Each field is checked by its TransitionDefaults validator and falls back to the
 * matching TransitionDefaults value when absent. resolve is the TemplateResolver entry point; it
 * only casts its arguments and delegates to parseAnimationTemplate.
 */
package com.zaldavik.drama;

import com.yandex.div.data.EntityTemplate;
import com.yandex.div.internal.parser.JsonFieldResolver;
import com.yandex.div.internal.parser.ParsingConvertersKt;
import com.yandex.div.internal.parser.TypeHelpersKt;
import com.yandex.div.json.expressions.Expression;
import com.yandex.div.serialization.ParsingContext;
import com.yandex.div.serialization.TemplateResolver;

import kotlin.jvm.functions.Function1;

import org.json.JSONException;
import org.json.JSONObject;

public final class AnimationTemplateResolver implements TemplateResolver {

    public static FadeSpec parseAnimationTemplate(ParsingContext context, AnimationTemplate template, JSONObject data) throws JSONException {
        Expression alpha = JsonFieldResolver.resolveOptionalExpression(
                context, template.startValue, data, "alpha",
                TypeHelpersKt.TYPE_HELPER_DOUBLE,
                ParsingConvertersKt.NUMBER_TO_DOUBLE,
                TransitionDefaults.alphaValidator, TransitionDefaults.alpha
        );
        // The default is also handed to the resolver, but this check still swaps in
        // TransitionDefaults.alpha if the resolver returns null, so FadeSpec is not built with a
        // null here.
        alpha = alpha != null ? alpha : TransitionDefaults.alpha;

        Expression duration = JsonFieldResolver.resolveOptionalExpression(
                context, template.duration, data, "duration",
                TypeHelpersKt.TYPE_HELPER_INT,
                ParsingConvertersKt.NUMBER_TO_INT,
                TransitionDefaults.durationValidator, TransitionDefaults.duration
        );
        duration = duration != null ? duration : TransitionDefaults.duration;

        // Unlike the numeric fields, the interpolator string is converted through
        // EasingType.FROM_STRING and takes no type helper.
        Expression interpolator = JsonFieldResolver.resolveOptionalExpression(
                context, template.interpolator, data, "interpolator",
                TransitionDefaults.interpolatorValidator,
                (Function1) EasingType.FROM_STRING,
                TransitionDefaults.interpolator
        );
        interpolator = interpolator != null ? interpolator : TransitionDefaults.interpolator;

        Expression startDelay = JsonFieldResolver.resolveOptionalExpression(
                context, template.startDelay, data, "start_delay",
                TypeHelpersKt.TYPE_HELPER_INT,
                ParsingConvertersKt.NUMBER_TO_INT,
                TransitionDefaults.startDelayValidator, TransitionDefaults.startDelay
        );
        startDelay = startDelay != null ? startDelay : TransitionDefaults.startDelay;

        return new FadeSpec(alpha, duration, interpolator, startDelay);
    }

    @Override // com.yandex.div.serialization.TemplateResolver
    public final Object resolve(ParsingContext context, EntityTemplate template, Object data) throws JSONException {
        // The casts throw ClassCastException if the template is not an AnimationTemplate or the
        // data is not a JSONObject.
        return parseAnimationTemplate(context, (AnimationTemplate) template, (JSONObject) data);
    }
}
