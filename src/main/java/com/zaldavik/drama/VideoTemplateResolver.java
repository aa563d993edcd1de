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

public final class VideoTemplateResolver implements TemplateResolver {
    public final ParserComponent owner;

    public VideoTemplateResolver(ParserComponent parserComponent) {
        this.owner = parserComponent;
    }

    @Override // com.yandex.div.serialization.TemplateResolver
    public final Object resolve(ParsingContext context, EntityTemplate entityTemplate, Object obj) throws JSONException {
        return resolveVideo(context, (DivElementTemplate) entityTemplate, (JSONObject) obj);
    }

    public final VideoData2 resolveVideo(ParsingContext parsingContext, DivElementTemplate template, JSONObject object) throws JSONException {
        Field field = template.accessibilityField;
        ParserComponent parserComponent = this.owner;
        StyledExpressionModel resolveOptional = (StyledExpressionModel) JsonFieldResolver.resolveOptional(parsingContext, field, object, "accessibility", parserComponent.accessibilityReader, parserComponent.accessibilityValidator);

        TypeHelper typeHelper = ExpressionDefaults3.scaleTypeValidator;
        EnumConverter enumConverter = HorizontalAlignment.converter;
        Expression resolveOptionalExpression = JsonFieldResolver.resolveOptionalExpression(parsingContext, template.horizontalAlignmentField, object, "alignment_horizontal", typeHelper, enumConverter);

        TypeHelper typeHelper2 = ExpressionDefaults3.alignmentValidator;
        EnumConverter enumConverter2 = VerticalAlignment.converter;
        Expression resolveOptionalExpression2 = JsonFieldResolver.resolveOptionalExpression(parsingContext, template.verticalAlignmentField, object, "alignment_vertical", typeHelper2, enumConverter2);

        Function1 function1 = ParsingConvertersKt.NUMBER_TO_DOUBLE;
        RangeValidator rangeValidator = ExpressionDefaults3.minLengthValidator;
        Expression expression = ExpressionDefaults3.defaultScale;
        Expression resolveOptionalExpression3 = JsonFieldResolver.resolveOptionalExpression(parsingContext, template.alphaField, object, "alpha", TypeHelpersKt.TYPE_HELPER_DOUBLE, function1, rangeValidator, expression);
        if (resolveOptionalExpression3 != null) {
            expression = resolveOptionalExpression3;
        }

        List resolveOptionalList = JsonFieldResolver.resolveOptionalList(parsingContext, template.animatorsField, object, "animators", parserComponent.animatorsReader, parserComponent.animatorsValidator);

        AspectData aspectData = (AspectData) JsonFieldResolver.resolveOptional(parsingContext, template.aspectField, object, "aspect", parserComponent.aspectReader, parserComponent.aspectValidator);

        Function1 function12 = ParsingConvertersKt.ANY_TO_BOOLEAN;
        Expression expression2 = ExpressionDefaults3.defaultEnabled;
        Expression resolveOptionalExpression4 = JsonFieldResolver.resolveOptionalExpression(parsingContext, template.autostartField, object, "autostart", TypeHelpersKt.TYPE_HELPER_BOOLEAN, function12, expression2);
        Expression expression3 = resolveOptionalExpression4 != null ? resolveOptionalExpression4 : expression2;
        
        List resolveOptionalList2 = JsonFieldResolver.resolveOptionalList(parsingContext, template.backgroundField, object, "background", parserComponent.backgroundReader, parserComponent.backgroundValidator);

        StyleData styleData = (StyleData) JsonFieldResolver.resolveOptional(parsingContext, template.borderField, object, "border", parserComponent.borderReader, parserComponent.borderValidator);
        
        List resolveOptionalList3 = JsonFieldResolver.resolveOptionalList(parsingContext, template.bufferingActionsField, object, "buffering_actions", parserComponent.actionsReader, parserComponent.actionsValidator);

        Expression resolveOptionalExpression5 = JsonFieldResolver.resolveOptionalExpression(parsingContext, template.columnSpanField, object, "column_span", TypeHelpersKt.TYPE_HELPER_INT, ParsingConvertersKt.NUMBER_TO_INT, ExpressionDefaults3.maxLengthValidator);
        
        List resolveOptionalList4 = JsonFieldResolver.resolveOptionalList(parsingContext, template.disappearActionsField, object, "disappear_actions", parserComponent.disappearReader, parserComponent.disappearValidator);

        String str = (String) JsonFieldResolver.resolveOptional(parsingContext, template.elapsedTimeVariableField, object, "elapsed_time_variable");
        List resolveOptionalList5 = JsonFieldResolver.resolveOptionalList(parsingContext, template.endActionsField, object, "end_actions", parserComponent.actionsReader, parserComponent.actionsValidator);

        List resolveOptionalList6 = JsonFieldResolver.resolveOptionalList(parsingContext, template.extensionsField, object, "extensions", parserComponent.extensionsReader, parserComponent.extensionsValidator);

        List resolveOptionalList7 = JsonFieldResolver.resolveOptionalList(parsingContext, template.fatalActionsField, object, "fatal_actions", parserComponent.actionsReader, parserComponent.actionsValidator);
        
        FocusData3 focusData3 = (FocusData3) JsonFieldResolver.resolveOptional(parsingContext, template.focusField, object, "focus", parserComponent.focusReader, parserComponent.focusValidator);

        List resolveOptionalList8 = JsonFieldResolver.resolveOptionalList(parsingContext, template.functionsField, object, "functions", parserComponent.functionsReader, parserComponent.functionsValidator);

        SizeSpec sizeSpec = (SizeSpec) JsonFieldResolver.resolveOptional(parsingContext, template.heightField, object, "height", parserComponent.sizeReader, parserComponent.sizeValidator);
        if (sizeSpec == null) {
            sizeSpec = ExpressionDefaults3.defaultMargins;
        }

        String str2 = (String) JsonFieldResolver.resolveOptional(parsingContext, template.nameField, object, "");

        LayoutProviderData layoutProviderData = (LayoutProviderData) JsonFieldResolver.resolveOptional(parsingContext, template.layoutProviderField, object, "layout_provider", parserComponent.layoutProviderReader, parserComponent.layoutProviderValidator);

        MarginsData marginsData = (MarginsData) JsonFieldResolver.resolveOptional(parsingContext, template.marginsField, object, "margins", parserComponent.marginsReader, parserComponent.marginsValidator);

        Expression expression4 = ExpressionDefaults3.defaultAutoplay;
        Expression resolveOptionalExpression6 = JsonFieldResolver.resolveOptionalExpression(parsingContext, template.mutedField, object, "muted", TypeHelpersKt.TYPE_HELPER_BOOLEAN, function12, expression4);
        Expression expression5 = resolveOptionalExpression6 != null ? resolveOptionalExpression6 : expression4;
        
        MarginsData marginsData2 = (MarginsData) JsonFieldResolver.resolveOptional(parsingContext, template.paddingsField, object, "paddings", parserComponent.marginsReader, parserComponent.marginsValidator);

        List resolveOptionalList9 = JsonFieldResolver.resolveOptionalList(parsingContext, template.pauseActionsField, object, "pause_actions", parserComponent.actionsReader, parserComponent.actionsValidator);
        JSONObject jSONObject = (JSONObject) JsonFieldResolver.resolveOptional(parsingContext, template.playerSettingsPayloadField, object, "player_settings_payload");
        Expression expression6 = ExpressionDefaults3.defaultLooped;
        Expression resolveOptionalExpression7 = JsonFieldResolver.resolveOptionalExpression(parsingContext, template.preloadRequiredField, object, "preload_required", TypeHelpersKt.TYPE_HELPER_BOOLEAN, function12, expression6);
        Expression expression7 = resolveOptionalExpression7 != null ? resolveOptionalExpression7 : expression6;
        Expression resolveOptionalExpression8 = JsonFieldResolver.resolveOptionalExpression(parsingContext, template.previewField, object, "preview", TypeHelpersKt.TYPE_HELPER_STRING);
        
        Expression expression8 = ExpressionDefaults3.defaultMuted;
        
        Expression resolveOptionalExpression9 = JsonFieldResolver.resolveOptionalExpression(parsingContext, template.repeatableField, object, "repeatable", TypeHelpersKt.TYPE_HELPER_BOOLEAN, function12, expression8);
        Expression expression9 = resolveOptionalExpression9 != null ? resolveOptionalExpression9 : expression8;
        List resolveOptionalList10 = JsonFieldResolver.resolveOptionalList(parsingContext, template.resumeActionsField, object, "resume_actions", parserComponent.actionsReader, parserComponent.actionsValidator);
        Expression resolveOptionalExpression10 = JsonFieldResolver.resolveOptionalExpression(parsingContext, template.reuseIdField, object, "reuse_id", TypeHelpersKt.TYPE_HELPER_STRING);

        RangeValidator rangeValidator2 = ExpressionDefaults3.nonNegativeValidator;
        Expression resolveOptionalExpression11 = JsonFieldResolver.resolveOptionalExpression(parsingContext, template.rowSpanField, object, "row_span", TypeHelpersKt.TYPE_HELPER_INT, ParsingConvertersKt.NUMBER_TO_INT, rangeValidator2);
        
        TypeHelper typeHelper3 = ExpressionDefaults3.fitValidator;
        PropertyNames propertyNames = ScaleMode.alternateMode;
        Expression expression10 = ExpressionDefaults3.defaultScaleType;
        Expression resolveOptionalExpression12 = JsonFieldResolver.resolveOptionalExpression(parsingContext, template.scaleField, object, "scale", typeHelper3, propertyNames, expression10);
        if (resolveOptionalExpression12 != null) {
            expression10 = resolveOptionalExpression12;
        }

        List resolveOptionalList11 = JsonFieldResolver.resolveOptionalList(parsingContext, template.selectedActionsField, object, "selected_actions", parserComponent.actionsReader, parserComponent.actionsValidator);
        List resolveOptionalList12 = JsonFieldResolver.resolveOptionalList(parsingContext, template.tooltipsField, object, "tooltips", parserComponent.tooltipsReader, parserComponent.tooltipsValidator);

        TransformData transformData = (TransformData) JsonFieldResolver.resolveOptional(parsingContext, template.transformField, object, "transform", parserComponent.transformReader, parserComponent.transformValidator);

        TransitionChangeData transitionChangeData = (TransitionChangeData) JsonFieldResolver.resolveOptional(parsingContext, template.transitionChangeField, object, "transition_change", parserComponent.transitionChangeReader, parserComponent.transitionChangeValidator);

        TransitionData transitionData = (TransitionData) JsonFieldResolver.resolveOptional(parsingContext, template.transitionInField, object, "transition_in", parserComponent.transitionReader, parserComponent.transitionValidator);
        TransitionData transitionData2 = (TransitionData) JsonFieldResolver.resolveOptional(parsingContext, template.transitionOutField, object, "transition_out", parserComponent.transitionReader, parserComponent.transitionValidator);
        PropertyNames propertyNames2 = TransitionTriggerConverter.converter;
        RangeValidator rangeValidator3 = ExpressionDefaults3.positiveValidator;
        List resolveOptionalList13 = JsonFieldResolver.resolveOptionalList(parsingContext, template.transitionTriggersField, object, "transition_triggers", propertyNames2, rangeValidator3);
        List resolveOptionalList14 = JsonFieldResolver.resolveOptionalList(parsingContext, template.variableTriggersField, object, "variable_triggers", parserComponent.variableTriggersReader, parserComponent.variableTriggersValidator);

        List resolveOptionalList15 = JsonFieldResolver.resolveOptionalList(parsingContext, template.variablesField, object, "variables", parserComponent.variablesReader, parserComponent.variablesValidator);

        List resolve = JsonFieldResolver.resolveList(parsingContext, template.videoSourcesField, object, "video_sources", parserComponent.videoSourcesReader, parserComponent.videoSourcesValidator, ExpressionDefaults3.unitIntervalValidator);
        TypeHelper typeHelper4 = ExpressionDefaults3.visibilityValidator;
        PropertyNames propertyNames3 = Visibility.converter;
        Expression expression11 = ExpressionDefaults3.defaultVisibility;
        Expression resolveOptionalExpression13 = JsonFieldResolver.resolveOptionalExpression(parsingContext, template.visibilityField, object, "visibility", typeHelper4, propertyNames3, expression11);
        Expression expression12 = resolveOptionalExpression13 != null ? resolveOptionalExpression13 : expression11;
        AnimationSpec animationSpec = (AnimationSpec) JsonFieldResolver.resolveOptional(parsingContext, template.visibilityActionField, object, "visibility_action", parserComponent.visibilityActionReader, parserComponent.visibilityActionValidator);
        List resolveOptionalList16 = JsonFieldResolver.resolveOptionalList(parsingContext, template.visibilityActionsField, object, "visibility_actions", parserComponent.visibilityActionReader, parserComponent.visibilityActionValidator);

        SizeSpec sizeSpec2 = (SizeSpec) JsonFieldResolver.resolveOptional(parsingContext, template.widthField, object, "width", parserComponent.sizeReader, parserComponent.sizeValidator);
        if (sizeSpec2 == null) {
            sizeSpec2 = ExpressionDefaults3.defaultTransition;
        }
        return new VideoData2(resolveOptional, resolveOptionalExpression, resolveOptionalExpression2, expression, resolveOptionalList, aspectData, expression3, resolveOptionalList2, styleData, resolveOptionalList3, resolveOptionalExpression5, resolveOptionalList4, str, resolveOptionalList5, resolveOptionalList6, resolveOptionalList7, focusData3, resolveOptionalList8, sizeSpec, str2, layoutProviderData, marginsData, expression5, marginsData2, resolveOptionalList9, jSONObject, expression7, resolveOptionalExpression8, expression9, resolveOptionalList10, resolveOptionalExpression10, resolveOptionalExpression11, expression10, resolveOptionalList11, resolveOptionalList12, transformData, transitionChangeData, transitionData, transitionData2, resolveOptionalList13, resolveOptionalList14, resolveOptionalList15, resolve, expression12, animationSpec, resolveOptionalList16, sizeSpec2);
    }
}
