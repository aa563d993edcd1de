/*
 * Turns a video element template plus a JSON object into a VideoData2 by resolving 47 properties
 * one after another. Each property reads the template's matching field together with a JSON key.
 * The value comes from a resolver and parser pair on the shared ParserComponent, from a type
 * helper with a converter and validator, or from a plain raw read. Properties that have a default
 * are set to that default when resolution yields null, while the rest may stay null. The results
 * feed one constructor call in the same order they were read.
 */
package com.zaldavik.drama;

import com.yandex.div.data.EntityTemplate;
import com.yandex.div.internal.parser.JsonFieldResolver;
import com.yandex.div.internal.parser.ParsingConvertersKt;
import com.yandex.div.internal.parser.TypeHelper;
import com.yandex.div.internal.parser.TypeHelpersKt;
import com.yandex.div.internal.template.Field;
import com.yandex.div.json.expressions.Expression;
import com.yandex.div.serialization.ParsingContext;
import com.yandex.div.serialization.TemplateResolver;

import java.util.List;

import kotlin.jvm.functions.Function1;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Keeps only the ParserComponent, which supplies every nested resolver and parser pair used below.
 */
public final class VideoTemplateResolver implements TemplateResolver {
    public final ParserComponent owner;

    public VideoTemplateResolver(ParserComponent parserComponent) {
        this.owner = parserComponent;
    }

    /**
     * Bridges the generic TemplateResolver call to resolveVideo. A template that is not a
     * DivElementTemplate, or data that is not a JSONObject, throws ClassCastException before any
     * property is read.
     */
    @Override // com.yandex.div.serialization.TemplateResolver
    public final Object resolve(ParsingContext context, EntityTemplate entityTemplate, Object obj) throws JSONException {
        return resolveVideo(context, (DivElementTemplate) entityTemplate, (JSONObject) obj);
    }

    /**
     * Properties are read in alphabetical key order, field01 through field47, and the constructor
     * at the end takes them in that same order. A new property must go into both at the matching
     * position, or values land in the wrong slots. A JSONException from any read propagates, so no
     * partial result is returned.
     */
    public final VideoData2 resolveVideo(ParsingContext parsingContext, DivElementTemplate template, JSONObject object) throws JSONException {
        Field field = template.field01;
        ParserComponent parserComponent = this.owner;
        // Object-valued properties such as accessibility are kept exactly as resolveOptional
        // returns them. Nothing here substitutes a default, so VideoData2 may receive null.
        Accessibility resolveOptional = (Accessibility) JsonFieldResolver.resolveOptional(parsingContext, field, object, "accessibility", parserComponent.accessibilityResolver, parserComponent.accessibilityParser);

        TypeHelper typeHelper = ExpressionDefaults3.scaleTypeValidator;
        EnumConverter enumConverter = HorizontalAlignment.converter;
        // The alignment expressions take a type helper and an enum converter but no default, so
        // both may be null.
        Expression resolveOptionalExpression = JsonFieldResolver.resolveOptionalExpression(parsingContext, template.field02, object, "alignment_horizontal", typeHelper, enumConverter);

        TypeHelper typeHelper2 = ExpressionDefaults3.alignmentValidator;
        EnumConverter enumConverter2 = VerticalAlignment.converter;
        Expression resolveOptionalExpression2 = JsonFieldResolver.resolveOptionalExpression(parsingContext, template.field03, object, "alignment_vertical", typeHelper2, enumConverter2);

        Function1 function1 = ParsingConvertersKt.NUMBER_TO_DOUBLE;
        RangeValidator rangeValidator = ExpressionDefaults3.minLengthValidator;
        Expression expression = ExpressionDefaults3.defaultScale;
        // Alpha passes a number-to-double converter, a range validator and defaultScale as its
        // default. The null check after the call makes the result non-null: an absent alpha yields
        // defaultScale, while a value such as 0.5 that converts and validates is kept.
        Expression resolveOptionalExpression3 = JsonFieldResolver.resolveOptionalExpression(parsingContext, template.field04, object, "alpha", TypeHelpersKt.TYPE_HELPER_DOUBLE, function1, rangeValidator, expression);
        if (resolveOptionalExpression3 != null) {
            expression = resolveOptionalExpression3;
        }

        // Lists are resolved item by item with the component's resolver and parser. They have no
        // default, so they may also be null.
        List resolveOptionalList = JsonFieldResolver.resolveOptionalList(parsingContext, template.field05, object, "animators", parserComponent.animatorResolver, parserComponent.animatorParser);

        RatioExpression aspectData = (RatioExpression) JsonFieldResolver.resolveOptional(parsingContext, template.field06, object, "aspect", parserComponent.aspectResolver, parserComponent.aspectParser);

        // This converter is shared by the four boolean properties below: autostart, muted,
        // preload_required and repeatable.
        Function1 function12 = ParsingConvertersKt.ANY_TO_BOOLEAN;
        Expression expression2 = ExpressionDefaults3.defaultEnabled;
        Expression resolveOptionalExpression4 = JsonFieldResolver.resolveOptionalExpression(parsingContext, template.field07, object, "autostart", TypeHelpersKt.TYPE_HELPER_BOOLEAN, function12, expression2);
        // This uses the same fallback as alpha. The default is both handed to the resolver and
        // substituted for a null result, so autostart is never null.
        Expression expression3 = resolveOptionalExpression4 != null ? resolveOptionalExpression4 : expression2;
        
        List resolveOptionalList2 = JsonFieldResolver.resolveOptionalList(parsingContext, template.field08, object, "background", parserComponent.backgroundResolver, parserComponent.backgroundParser);

        StyleData styleData = (StyleData) JsonFieldResolver.resolveOptional(parsingContext, template.field09, object, "border", parserComponent.borderResolver, parserComponent.borderParser);
        
        // The six action lists all use the same action resolver and parser pair: buffering, end,
        // fatal, pause, resume and selected.
        List resolveOptionalList3 = JsonFieldResolver.resolveOptionalList(parsingContext, template.field10, object, "buffering_actions", parserComponent.actionResolver, parserComponent.actionParser);

        // Column span is an integer expression converted from a number and checked by a validator.
        // It has no default.
        Expression resolveOptionalExpression5 = JsonFieldResolver.resolveOptionalExpression(parsingContext, template.field11, object, "column_span", TypeHelpersKt.TYPE_HELPER_INT, ParsingConvertersKt.NUMBER_TO_INT, ExpressionDefaults3.maxLengthValidator);
        
        List resolveOptionalList4 = JsonFieldResolver.resolveOptionalList(parsingContext, template.field12, object, "disappear_actions", parserComponent.disappearActionResolver, parserComponent.disappearActionParser);

        // Plain reads without a parser cast the raw value to String, as id does below.
        String str = (String) JsonFieldResolver.resolveOptional(parsingContext, template.field13, object, "elapsed_time_variable");
        List resolveOptionalList5 = JsonFieldResolver.resolveOptionalList(parsingContext, template.field14, object, "end_actions", parserComponent.actionResolver, parserComponent.actionParser);

        List resolveOptionalList6 = JsonFieldResolver.resolveOptionalList(parsingContext, template.field15, object, "extensions", parserComponent.extensionResolver, parserComponent.extensionParser);

        List resolveOptionalList7 = JsonFieldResolver.resolveOptionalList(parsingContext, template.field16, object, "fatal_actions", parserComponent.actionResolver, parserComponent.actionParser);
        
        FocusData focusData3 = (FocusData) JsonFieldResolver.resolveOptional(parsingContext, template.field17, object, "focus", parserComponent.focusResolver, parserComponent.focusParser);

        List resolveOptionalList8 = JsonFieldResolver.resolveOptionalList(parsingContext, template.field18, object, "functions", parserComponent.functionResolver, parserComponent.functionParser);

        SizeSpec sizeSpec = (SizeSpec) JsonFieldResolver.resolveOptional(parsingContext, template.field19, object, "height", parserComponent.sizeResolver, parserComponent.sizeParser);
        // A missing height falls back to the defaultMargins size from ExpressionDefaults3. Width
        // does the same with defaultTransition.
        if (sizeSpec == null) {
            sizeSpec = ExpressionDefaults3.defaultMargins;
        }

        String str2 = (String) JsonFieldResolver.resolveOptional(parsingContext, template.field20, object, "id");

        TransitionSpec layoutProviderData = (TransitionSpec) JsonFieldResolver.resolveOptional(parsingContext, template.field21, object, "layout_provider", parserComponent.layoutProviderResolver, parserComponent.layoutProviderParser);

        // Margins and paddings share the edge-insets resolver and the insets parser, and neither
        // has a default.
        ExpressionBundle2 marginsData = (ExpressionBundle2) JsonFieldResolver.resolveOptional(parsingContext, template.field22, object, "margins", parserComponent.edgeInsetsResolver, parserComponent.insetsParser);

        Expression expression4 = ExpressionDefaults3.defaultAutoplay;
        Expression resolveOptionalExpression6 = JsonFieldResolver.resolveOptionalExpression(parsingContext, template.field23, object, "muted", TypeHelpersKt.TYPE_HELPER_BOOLEAN, function12, expression4);
        // Muted keeps the defaultAutoplay expression when resolution returns null.
        Expression expression5 = resolveOptionalExpression6 != null ? resolveOptionalExpression6 : expression4;
        
        ExpressionBundle2 marginsData2 = (ExpressionBundle2) JsonFieldResolver.resolveOptional(parsingContext, template.field24, object, "paddings", parserComponent.edgeInsetsResolver, parserComponent.insetsParser);

        List resolveOptionalList9 = JsonFieldResolver.resolveOptionalList(parsingContext, template.field25, object, "pause_actions", parserComponent.actionResolver, parserComponent.actionParser);
        // The player settings payload is taken as a raw JSONObject with no parsing.
        JSONObject jSONObject = (JSONObject) JsonFieldResolver.resolveOptional(parsingContext, template.field26, object, "player_settings_payload");
        Expression expression6 = ExpressionDefaults3.defaultLooped;
        Expression resolveOptionalExpression7 = JsonFieldResolver.resolveOptionalExpression(parsingContext, template.field27, object, "preload_required", TypeHelpersKt.TYPE_HELPER_BOOLEAN, function12, expression6);
        // Preload_required falls back to defaultLooped.
        Expression expression7 = resolveOptionalExpression7 != null ? resolveOptionalExpression7 : expression6;
        // Preview and reuse_id are string expressions without a default, so either may be null.
        Expression resolveOptionalExpression8 = JsonFieldResolver.resolveOptionalExpression(parsingContext, template.field28, object, "preview", TypeHelpersKt.TYPE_HELPER_STRING);
        
        Expression expression8 = ExpressionDefaults3.defaultMuted;
        
        Expression resolveOptionalExpression9 = JsonFieldResolver.resolveOptionalExpression(parsingContext, template.field29, object, "repeatable", TypeHelpersKt.TYPE_HELPER_BOOLEAN, function12, expression8);
        // Repeatable falls back to defaultMuted.
        Expression expression9 = resolveOptionalExpression9 != null ? resolveOptionalExpression9 : expression8;
        List resolveOptionalList10 = JsonFieldResolver.resolveOptionalList(parsingContext, template.field30, object, "resume_actions", parserComponent.actionResolver, parserComponent.actionParser);
        Expression resolveOptionalExpression10 = JsonFieldResolver.resolveOptionalExpression(parsingContext, template.field31, object, "reuse_id", TypeHelpersKt.TYPE_HELPER_STRING);

        RangeValidator rangeValidator2 = ExpressionDefaults3.nonNegativeValidator;
        // Row span mirrors column span but uses a different validator from ExpressionDefaults3.
        Expression resolveOptionalExpression11 = JsonFieldResolver.resolveOptionalExpression(parsingContext, template.field32, object, "row_span", TypeHelpersKt.TYPE_HELPER_INT, ParsingConvertersKt.NUMBER_TO_INT, rangeValidator2);
        
        TypeHelper typeHelper3 = ExpressionDefaults3.fitValidator;
        PropertyNames propertyNames = ScaleMode.alternateMode;
        Expression expression10 = ExpressionDefaults3.defaultScaleType;
        // Scale uses a type helper, the ScaleMode.alternateMode converter and defaultScaleType. It
        // has the same null fallback as alpha.
        Expression resolveOptionalExpression12 = JsonFieldResolver.resolveOptionalExpression(parsingContext, template.field33, object, "scale", typeHelper3, propertyNames, expression10);
        if (resolveOptionalExpression12 != null) {
            expression10 = resolveOptionalExpression12;
        }

        List resolveOptionalList11 = JsonFieldResolver.resolveOptionalList(parsingContext, template.field34, object, "selected_actions", parserComponent.actionResolver, parserComponent.actionParser);
        List resolveOptionalList12 = JsonFieldResolver.resolveOptionalList(parsingContext, template.field35, object, "tooltips", parserComponent.tooltipResolver, parserComponent.tooltipParser);

        RangeValue transformData = (RangeValue) JsonFieldResolver.resolveOptional(parsingContext, template.field36, object, "transform", parserComponent.transformResolver, parserComponent.transformParser);

        TransitionChange transitionChangeData = (TransitionChange) JsonFieldResolver.resolveOptional(parsingContext, template.field37, object, "transition_change", parserComponent.changeTransitionResolver, parserComponent.changeTransitionParser);

        // Transition_in and transition_out share one appearance-transition resolver and parser
        // pair.
        TextStyleRef transitionData = (TextStyleRef) JsonFieldResolver.resolveOptional(parsingContext, template.field38, object, "transition_in", parserComponent.appearanceTransitionResolver, parserComponent.appearanceTransitionParser);
        TextStyleRef transitionData2 = (TextStyleRef) JsonFieldResolver.resolveOptional(parsingContext, template.field39, object, "transition_out", parserComponent.appearanceTransitionResolver, parserComponent.appearanceTransitionParser);
        PropertyNames propertyNames2 = TransitionTriggerConverter.converter;
        RangeValidator rangeValidator3 = ExpressionDefaults3.positiveValidator;
        // Transition triggers are converted item by item from raw values with a converter and a
        // validator, not with a resolver and parser pair.
        List resolveOptionalList13 = JsonFieldResolver.resolveOptionalList(parsingContext, template.field40, object, "transition_triggers", propertyNames2, rangeValidator3);
        List resolveOptionalList14 = JsonFieldResolver.resolveOptionalList(parsingContext, template.field41, object, "variable_triggers", parserComponent.variableTriggerResolver, parserComponent.variableTriggerParser);

        List resolveOptionalList15 = JsonFieldResolver.resolveOptionalList(parsingContext, template.field42, object, "variables", parserComponent.variableTemplateResolver, parserComponent.variableParser);

        // Video sources are the only list read through resolveList rather than
        // resolveOptionalList. This call also adds a list validator as the last argument.
        List resolve = JsonFieldResolver.resolveList(parsingContext, template.field43, object, "video_sources", parserComponent.videoSourceResolver, parserComponent.videoSourceParser, ExpressionDefaults3.unitIntervalValidator);
        TypeHelper typeHelper4 = ExpressionDefaults3.visibilityValidator;
        PropertyNames propertyNames3 = Visibility.converter;
        Expression expression11 = ExpressionDefaults3.defaultVisibility;
        Expression resolveOptionalExpression13 = JsonFieldResolver.resolveOptionalExpression(parsingContext, template.field44, object, "visibility", typeHelper4, propertyNames3, expression11);
        // Visibility keeps defaultVisibility when resolution yields null.
        Expression expression12 = resolveOptionalExpression13 != null ? resolveOptionalExpression13 : expression11;
        // The single visibility_action and the visibility_actions list use the same
        // visibility-action resolver and parser.
        ActionModel animationSpec = (ActionModel) JsonFieldResolver.resolveOptional(parsingContext, template.field45, object, "visibility_action", parserComponent.visibilityActionResolver, parserComponent.visibilityActionParser);
        List resolveOptionalList16 = JsonFieldResolver.resolveOptionalList(parsingContext, template.field46, object, "visibility_actions", parserComponent.visibilityActionResolver, parserComponent.visibilityActionParser);

        SizeSpec sizeSpec2 = (SizeSpec) JsonFieldResolver.resolveOptional(parsingContext, template.field47, object, "width", parserComponent.sizeResolver, parserComponent.sizeParser);
        if (sizeSpec2 == null) {
            sizeSpec2 = ExpressionDefaults3.defaultTransition;
        }
        // Argument order mirrors the read order above. Many neighbouring arguments share a type,
        // such as the List values, so a swapped pair would still compile.
        return new VideoData2(resolveOptional, resolveOptionalExpression, resolveOptionalExpression2, expression, resolveOptionalList, aspectData, expression3, resolveOptionalList2, styleData, resolveOptionalList3, resolveOptionalExpression5, resolveOptionalList4, str, resolveOptionalList5, resolveOptionalList6, resolveOptionalList7, focusData3, resolveOptionalList8, sizeSpec, str2, layoutProviderData, marginsData, expression5, marginsData2, resolveOptionalList9, jSONObject, expression7, resolveOptionalExpression8, expression9, resolveOptionalList10, resolveOptionalExpression10, resolveOptionalExpression11, expression10, resolveOptionalList11, resolveOptionalList12, transformData, transitionChangeData, transitionData, transitionData2, resolveOptionalList13, resolveOptionalList14, resolveOptionalList15, resolve, expression12, animationSpec, resolveOptionalList16, sizeSpec2);
    }
}
