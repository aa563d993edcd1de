/*
 * Builds a text component's data from JSON by merging a template with instance data. Each of the
 * sixty-nine template properties is resolved in turn through JsonFieldResolver, given the parsing
 * context, the template's matching field, the data object and the JSON key. Nested objects and
 * lists use a resolver/parser pair taken from the shared ParserComponent. Scalar expressions use a
 * type helper and converter, and sometimes a validator and default, from DivTextDefaults.
 * Properties with a default fall back to it when resolution yields null, and the collected values
 * go positionally into the TextComponentData constructor.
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
 * 包含一个 TemplateResolver 类的重写方法，负责根据模板解析文本内容。
 * Json 格式。
 */
public final class DivTextJsonResolver implements TemplateResolver {
   /**
    * Supplies every resolver/parser pair used below. resolveText only reads this field and writes
    * no state, so one instance can serve repeated calls.
    */
   public final ParserComponent parentTemplates;

   /**
    * The component set is kept as given. Any pair it lacks is only reached when the matching
    * property is resolved.
    */
   public DivTextJsonResolver(ParserComponent parentTemplates) {
      this.parentTemplates = parentTemplates;
   }

   /**
    * Bridges the generic TemplateResolver signature to resolveText. The casts throw
    * ClassCastException before any field is read if the template is not a ComponentTemplate2 or
    * the data is not a JSONObject.
    */
   @Override
   public Object resolve(ParsingContext context, EntityTemplate template, Object data) throws JSONException {
      return this.resolveText(context, (ComponentTemplate2) template, (JSONObject) data);
   }

   /**
    * Properties are resolved one by one in alphabetical key order, matching templateProperty01
    * through templateProperty69. A JSONException from any call aborts the whole build, so no
    * partial TextComponentData is returned and later keys are never read. Of all the properties,
    * only text is read through resolveExpression rather than an optional call.
    */
   public TextComponentData resolveText(ParsingContext context, ComponentTemplate2 template, JSONObject data) throws JSONException {
      // Object-valued properties pass the template field, the JSON key and a resolver/parser pair
      // from parentTemplates. Each result is cast to the expected model type, so a pair that
      // produces another type fails at the cast.
      Field accessibilityField = template.templateProperty01;
      ParserComponent components = this.parentTemplates;
      Accessibility accessibility = (Accessibility) JsonFieldResolver.resolveOptional(context, accessibilityField, data, "accessibility", components.accessibilityResolver, components.accessibilityParser);
      ChildSpec action = (ChildSpec) JsonFieldResolver.resolveOptional(context, template.templateProperty02, data, "action", components.actionResolver, components.actionParser);
      // action_animation is resolved first and defaulted on the next line, so the value stored in
      // the result is never the raw null.
      ActionAnimation resolvedAnimation = (ActionAnimation) JsonFieldResolver.resolveOptional(context, template.templateProperty03, data, "action_animation", components.animationResolver,
              components.animationParser);
      // A null result is replaced by DEFAULT_ACTION_ANIMATION. Properties without such a line,
      // like accessibility and action above, are passed on exactly as returned.
      ActionAnimation animation = resolvedAnimation == null ? DivTextDefaults.DEFAULT_ACTION_ANIMATION : resolvedAnimation;
      // This action resolver/parser pair also serves action, doubletap_actions, hover_end_actions,
      // hover_start_actions, longtap_actions, press_end_actions, press_start_actions and
      // selected_actions.
      List actions = JsonFieldResolver.resolveOptionalList(context, template.templateProperty04, data, "actions", components.actionResolver, components.actionParser);
      // Enum expressions pair a type helper with the enum's converter. Both converters are kept in
      // locals because text_alignment_horizontal and text_alignment_vertical reuse them later with
      // their own helpers.
      TypeHelper horizontalHelper = DivTextDefaults.HORIZONTAL_ALIGNMENT_TYPE_HELPER;
      EnumConverter horizontalConverter = HorizontalAlignment.CONVERTER;
      Expression alignmentHorizontal = JsonFieldResolver.resolveOptionalExpression(context, template.templateProperty05, data,
              "alignment_horizontal", horizontalHelper, horizontalConverter);
      TypeHelper verticalHelper = DivTextDefaults.VERTICAL_ALIGNMENT_TYPE_HELPER;
      EnumConverter verticalConverter = VerticalAlignment.CONVERTER;
      Expression alignmentVertical = JsonFieldResolver.resolveOptionalExpression(context, template.templateProperty06, data,
              "alignment_vertical", verticalHelper, verticalConverter);
      // The double helper and converter are fetched once and reused for letter_spacing further
      // down.
      TypeHelper doubleHelper = TypeHelpersKt.TYPE_HELPER_DOUBLE;
      Function1 toDouble = ParsingConvertersKt.NUMBER_TO_DOUBLE;
      ValueValidator alphaValidator = DivTextDefaults.ALPHA_VALIDATOR;
      Expression defaultAlpha = DivTextDefaults.DEFAULT_ALPHA;
      // The default is passed into the call, and the next line still checks for null. Either way,
      // a null result ends up as DEFAULT_ALPHA.
      Expression resolvedAlpha = JsonFieldResolver.resolveOptionalExpression(context, template.templateProperty07, data, "alpha",
              doubleHelper, toDouble, alphaValidator, defaultAlpha);
      Expression alpha = resolvedAlpha == null ? defaultAlpha : resolvedAlpha;
      List animators = JsonFieldResolver.resolveOptionalList(context, template.templateProperty08, data, "animators", components.animatorResolver,
              components.animatorParser);
      // The boolean helper and ANY_TO_BOOLEAN serve auto_ellipsize, capture_focus_on_action,
      // selectable and tighten_width. auto_ellipsize is the only one with no fallback step.
      TypeHelper booleanHelper = TypeHelpersKt.TYPE_HELPER_BOOLEAN;
      Function1 toBoolean = ParsingConvertersKt.ANY_TO_BOOLEAN;
      Expression autoEllipsize = JsonFieldResolver.resolveOptionalExpression(context, template.templateProperty09, data,
              "auto_ellipsize", booleanHelper, toBoolean);
      List background = JsonFieldResolver.resolveOptionalList(context, template.templateProperty10, data, "background", components.backgroundResolver,
              components.backgroundParser);
      StyleData border = (StyleData) JsonFieldResolver.resolveOptional(context, template.templateProperty11, data, "border", components.borderResolver, components.borderParser);
      // Same pattern as alpha: the default goes into the call, and a null result is replaced
      // afterwards.
      Expression defaultCaptureFocus = DivTextDefaults.DEFAULT_CAPTURE_FOCUS;
      Expression resolvedCaptureFocus = JsonFieldResolver.resolveOptionalExpression(context, template.templateProperty12, data,
              "capture_focus_on_action", booleanHelper, toBoolean, defaultCaptureFocus);
      Expression captureFocus = resolvedCaptureFocus == null ? defaultCaptureFocus : resolvedCaptureFocus;
      // The int helper and NUMBER_TO_INT are shared by column_span, font_size, font_weight_value,
      // line_height, max_lines, min_hidden_lines and row_span, each with its own validator from
      // DivTextDefaults. Of these, only font_size has a default.
      TypeHelper intHelper = TypeHelpersKt.TYPE_HELPER_INT;
      Function1 toInt = ParsingConvertersKt.NUMBER_TO_INT;
      ValueValidator columnSpanValidator = DivTextDefaults.COLUMN_SPAN_VALIDATOR;
      Expression columnSpan = JsonFieldResolver.resolveOptionalExpression(context, template.templateProperty13, data, "column_span",
              intHelper, toInt, columnSpanValidator);
      // disappear_actions has its own resolver/parser, separate from the action pair used by the
      // other action lists.
      List disappearActions = JsonFieldResolver.resolveOptionalList(context, template.templateProperty14, data, "disappear_actions", components.disappearActionResolver,
              components.disappearActionParser);
      List doubletapActions = JsonFieldResolver.resolveOptionalList(context, template.templateProperty15, data, "doubletap_actions", components.actionResolver,
              components.actionParser);
      MultiListHashedEntity ellipsis = (MultiListHashedEntity) JsonFieldResolver.resolveOptional(context, template.templateProperty16, data, "ellipsis", components.ellipsisResolver,
              components.ellipsisParser);
      List extensions = JsonFieldResolver.resolveOptionalList(context, template.templateProperty17, data, "extensions", components.extensionResolver,
              components.extensionParser);
      FocusData focus = (FocusData) JsonFieldResolver.resolveOptional(context, template.templateProperty18, data, "focus", components.focusResolver, components.focusParser);
      // Colors are read through STRING_TO_COLOR_INT. focused_text_color has no fallback, while
      // text_color below falls back to DEFAULT_TEXT_COLOR.
      TypeHelper colorHelper = TypeHelpersKt.TYPE_HELPER_COLOR;
      Function1 toColor = ParsingConvertersKt.STRING_TO_COLOR_INT;
      Expression focusedTextColor = JsonFieldResolver.resolveOptionalExpression(context, template.templateProperty19, data,
              "focused_text_color", colorHelper, toColor);
      // The string helper is used without a converter for font_family, font_feature_settings,
      // reuse_id and text.
      TypeHelper stringHelper = TypeHelpersKt.TYPE_HELPER_STRING;
      Expression fontFamily = JsonFieldResolver.resolveOptionalExpression(context, template.templateProperty20, data, "font_family",
              stringHelper);
      Expression fontFeatureSettings = JsonFieldResolver.resolveOptionalExpression(context, template.templateProperty21, data,
              "font_feature_settings", stringHelper);
      ValueValidator fontSizeValidator = DivTextDefaults.FONT_SIZE_VALIDATOR;
      Expression defaultFontSize = DivTextDefaults.DEFAULT_FONT_SIZE;
      Expression resolvedFontSize = JsonFieldResolver.resolveOptionalExpression(context, template.templateProperty22, data, "font_size",
              intHelper, toInt, fontSizeValidator, defaultFontSize);
      // Same fallback as alpha with the condition written the other way round. A non-null result
      // is kept; for example, a missing font_size yields null here and DEFAULT_FONT_SIZE is used
      // instead.
      Expression fontSize = resolvedFontSize != null ? resolvedFontSize : defaultFontSize;
      TypeHelper fontSizeUnitHelper = DivTextDefaults.FONT_SIZE_UNIT_TYPE_HELPER;
      // DimensionUnit.DEFAULT_VALUE serves as the converter for font_size_unit, whose null result
      // falls back to DEFAULT_FONT_SIZE_UNIT.
      UnitConverter fontSizeUnitConverter = DimensionUnit.DEFAULT_VALUE;
      Expression defaultFontSizeUnit = DivTextDefaults.DEFAULT_FONT_SIZE_UNIT;
      Expression resolvedFontSizeUnit = JsonFieldResolver.resolveOptionalExpression(context, template.templateProperty23, data,
              "font_size_unit", fontSizeUnitHelper, fontSizeUnitConverter, defaultFontSizeUnit);
      Expression fontSizeUnit = resolvedFontSizeUnit == null ? defaultFontSizeUnit : resolvedFontSizeUnit;
      // font_variation_settings is read as a dictionary expression with no converter, validator or
      // default.
      TypeHelper dictHelper = TypeHelpersKt.TYPE_HELPER_DICT;
      Expression fontVariationSettings = JsonFieldResolver.resolveOptionalExpression(context, template.templateProperty24, data,
              "font_variation_settings", dictHelper);
      TypeHelper fontWeightHelper = DivTextDefaults.FONT_WEIGHT_TYPE_HELPER;
      // font_weight converts through FontWeight.serifFamily. The numeric font_weight_value below
      // is a separate int property, and both are passed on independently.
      TypeChecks fontWeightConverter = FontWeight.serifFamily;
      Expression fontWeight = JsonFieldResolver.resolveOptionalExpression(context, template.templateProperty25, data, "font_weight",
              fontWeightHelper, fontWeightConverter);
      ValueValidator fontWeightValueValidator = DivTextDefaults.FONT_WEIGHT_VALUE_VALIDATOR;
      Expression fontWeightValue = JsonFieldResolver.resolveOptionalExpression(context, template.templateProperty26, data,
              "font_weight_value", intHelper, toInt, fontWeightValueValidator);
      // functions, like the other list properties, gets no fallback and is passed on as returned.
      List functions = JsonFieldResolver.resolveOptionalList(context, template.templateProperty27, data, "functions", components.functionResolver,
              components.functionParser);
      // height and width share sizeResolver and sizeParser but fall back to different defaults:
      // DEFAULT_HEIGHT here and DEFAULT_WIDTH at the end.
      SizeSpec resolvedHeight = (SizeSpec) JsonFieldResolver.resolveOptional(context, template.templateProperty28, data, "height", components.sizeResolver, components.sizeParser);
      SizeSpec height = resolvedHeight == null ? DivTextDefaults.DEFAULT_HEIGHT : resolvedHeight;
      List hoverEndActions = JsonFieldResolver.resolveOptionalList(context, template.templateProperty29, data, "hover_end_actions", components.actionResolver,
              components.actionParser);
      List hoverStartActions = JsonFieldResolver.resolveOptionalList(context, template.templateProperty30, data, "hover_start_actions", components.actionResolver,
              components.actionParser);
      // id is resolved with no resolver, parser or helper, and the result is cast directly to
      // String.
      String id = (String) JsonFieldResolver.resolveOptional(context, template.templateProperty31, data, "id");
      List images = JsonFieldResolver.resolveOptionalList(context, template.templateProperty32, data, "images", components.imageResolver, components.imageParser);
      TransitionSpec layoutProvider = (TransitionSpec) JsonFieldResolver.resolveOptional(context, template.templateProperty33, data, "layout_provider", components.layoutProviderResolver,
              components.layoutProviderParser);
      // letter_spacing reuses the double helper and converter with a default but, unlike alpha, no
      // validator.
      Expression defaultLetterSpacing = DivTextDefaults.DEFAULT_LETTER_SPACING;
      Expression resolvedLetterSpacing = JsonFieldResolver.resolveOptionalExpression(context, template.templateProperty34, data,
              "letter_spacing", doubleHelper, toDouble, defaultLetterSpacing);
      Expression letterSpacing = resolvedLetterSpacing == null ? defaultLetterSpacing : resolvedLetterSpacing;
      ValueValidator lineHeightValidator = DivTextDefaults.LINE_HEIGHT_VALIDATOR;
      // line_height, max_lines and min_hidden_lines carry validators but no defaults, so they
      // reach the result as returned.
      Expression lineHeight = JsonFieldResolver.resolveOptionalExpression(context, template.templateProperty35, data, "line_height",
              intHelper, toInt, lineHeightValidator);
      List longtapActions = JsonFieldResolver.resolveOptionalList(context, template.templateProperty36, data, "longtap_actions", components.actionResolver,
              components.actionParser);
      // margins and paddings use the same edge-insets resolver and parser, so both come back as
      // ExpressionBundle2.
      ExpressionBundle2 margins = (ExpressionBundle2) JsonFieldResolver.resolveOptional(context, template.templateProperty37, data, "margins", components.edgeInsetsResolver, components.insetsParser);
      ValueValidator maxLinesValidator = DivTextDefaults.MAX_LINES_VALIDATOR;
      Expression maxLines = JsonFieldResolver.resolveOptionalExpression(context, template.templateProperty38, data, "max_lines",
              intHelper, toInt, maxLinesValidator);
      ValueValidator minHiddenLinesValidator = DivTextDefaults.MIN_HIDDEN_LINES_VALIDATOR;
      Expression minHiddenLines = JsonFieldResolver.resolveOptionalExpression(context, template.templateProperty39, data,
              "min_hidden_lines", intHelper, toInt, minHiddenLinesValidator);
      ExpressionBundle2 paddings = (ExpressionBundle2) JsonFieldResolver.resolveOptional(context, template.templateProperty40, data, "paddings", components.edgeInsetsResolver, components.insetsParser);
      List pressEndActions = JsonFieldResolver.resolveOptionalList(context, template.templateProperty41, data, "press_end_actions", components.actionResolver,
              components.actionParser);
      List pressStartActions = JsonFieldResolver.resolveOptionalList(context, template.templateProperty42, data, "press_start_actions",
              components.actionResolver, components.actionParser);
      // ranges has its own resolver/parser pair from the component set.
      List ranges = JsonFieldResolver.resolveOptionalList(context, template.templateProperty43, data, "ranges", components.rangeResolver, components.rangeParser);
      Expression reuseId = JsonFieldResolver.resolveOptionalExpression(context, template.templateProperty44, data, "reuse_id",
              stringHelper);
      ValueValidator rowSpanValidator = DivTextDefaults.ROW_SPAN_VALIDATOR;
      // row_span mirrors column_span: an int with a validator and no fallback.
      Expression rowSpan = JsonFieldResolver.resolveOptionalExpression(context, template.templateProperty45, data, "row_span",
              intHelper, toInt, rowSpanValidator);
      Expression defaultSelectable = DivTextDefaults.DEFAULT_SELECTABLE;
      Expression resolvedSelectable = JsonFieldResolver.resolveOptionalExpression(context, template.templateProperty46, data, "selectable",
              booleanHelper, toBoolean, defaultSelectable);
      // selectable takes DEFAULT_SELECTABLE when the call yields null.
      Expression selectable = resolvedSelectable == null ? defaultSelectable : resolvedSelectable;
      //表示一个DivAction列表的属性模板，当元素被选中的时候执行
      List selectedActions = JsonFieldResolver.resolveOptionalList(context, template.templateProperty47, data, "selected_actions", components.actionResolver,
              components.actionParser);
      // strike and underline share ConstantsHolder.TYPE_CONSTANTS as the line-style converter,
      // each with its own type helper and default.
      TypeHelper strikeHelper = DivTextDefaults.STRIKE_TYPE_HELPER;
      LineStyleConverter lineStyleConverter = ConstantsHolder.TYPE_CONSTANTS;
      Expression defaultStrike = DivTextDefaults.DEFAULT_STRIKE;
      Expression resolvedStrike = JsonFieldResolver.resolveOptionalExpression(context, template.templateProperty48, data, "strike",
              strikeHelper, lineStyleConverter, defaultStrike);
      Expression strike = resolvedStrike == null ? defaultStrike : resolvedStrike;
      //表示文本内容的属性模板。
      Expression text = JsonFieldResolver.resolveExpression(context, template.templateProperty49, data, "text", stringHelper);
      // The text alignments reuse the converters from alignment_horizontal and alignment_vertical
      // with separate helpers and add defaults, which the plain alignment properties lack.
      TypeHelper textHorizontalHelper = DivTextDefaults.TEXT_ALIGNMENT_HORIZONTAL_TYPE_HELPER;
      Expression defaultTextAlignmentHorizontal = DivTextDefaults.DEFAULT_TEXT_ALIGNMENT_HORIZONTAL;
      Expression resolvedTextAlignmentHorizontal = JsonFieldResolver.resolveOptionalExpression(context, template.templateProperty50, data,
              "text_alignment_horizontal", textHorizontalHelper, horizontalConverter, defaultTextAlignmentHorizontal);
      Expression textAlignmentHorizontal = resolvedTextAlignmentHorizontal == null ? defaultTextAlignmentHorizontal : resolvedTextAlignmentHorizontal;
      TypeHelper textVerticalHelper = DivTextDefaults.TEXT_ALIGNMENT_VERTICAL_TYPE_HELPER;
      Expression defaultTextAlignmentVertical = DivTextDefaults.DEFAULT_TEXT_ALIGNMENT_VERTICAL;
      Expression resolvedTextAlignmentVertical = JsonFieldResolver.resolveOptionalExpression(context, template.templateProperty51, data,
              "text_alignment_vertical", textVerticalHelper, verticalConverter, defaultTextAlignmentVertical);
      Expression textAlignmentVertical = resolvedTextAlignmentVertical == null ? defaultTextAlignmentVertical : resolvedTextAlignmentVertical;
      //表示文本颜色的属性模板。
      Expression default_text_color_value = DivTextDefaults.DEFAULT_TEXT_COLOR;
      Expression text_color_value = JsonFieldResolver.resolveOptionalExpression(context, template.templateProperty52, data, "text_color",
              colorHelper, toColor, default_text_color_value);
      Expression textColor = text_color_value == null ? default_text_color_value : text_color_value;
      //表示文本梯度的属性模板。
      HashedJsonEntity textGradient = (HashedJsonEntity) JsonFieldResolver.resolveOptional(context, template.templateProperty53, data, "text_gradient", components.textGradientResolver,
              components.textGradientParser);
      //表示文本阴影的属性模板。
      ExpressionHashable2 textShadow = (ExpressionHashable2) JsonFieldResolver.resolveOptional(context, template.templateProperty54, data, "text_shadow", components.shadowResolver,
              components.shadowModelParser);
      Expression defaultTightenWidth = DivTextDefaults.DEFAULT_TIGHTEN_WIDTH;
      Expression resolvedTightenWidth = JsonFieldResolver.resolveOptionalExpression(context, template.templateProperty55, data,
              "tighten_width", booleanHelper, toBoolean, defaultTightenWidth);
      // tighten_width uses the same boolean fallback as selectable, with DEFAULT_TIGHTEN_WIDTH as
      // the default.
      Expression tighten_width = resolvedTightenWidth == null ? defaultTightenWidth : resolvedTightenWidth;
      List tooltips = JsonFieldResolver.resolveOptionalList(context, template.templateProperty56, data, "tooltips", components.tooltipResolver,
              components.tooltipParser);
      RangeValue transform = (RangeValue) JsonFieldResolver.resolveOptional(context, template.templateProperty57, data, "transform", components.transformResolver, components.transformParser);
      // transition_change has its own resolver/parser, while transition_in and transition_out
      // below share the appearance-transition pair.
      TransitionChange transitionChange = (TransitionChange) JsonFieldResolver.resolveOptional(context, template.templateProperty58, data, "transition_change", components.changeTransitionResolver,
              components.changeTransitionParser);
      TextStyleRef transitionIn = (TextStyleRef) JsonFieldResolver.resolveOptional(context, template.templateProperty59, data, "transition_in", components.appearanceTransitionResolver,
              components.appearanceTransitionParser);
      TextStyleRef transitionOut = (TextStyleRef) JsonFieldResolver.resolveOptional(context, template.templateProperty60, data, "transition_out", components.appearanceTransitionResolver,
              components.appearanceTransitionParser);
      PropertyNames triggerConverter = TransitionTriggerConverter.CONVERTER;
      ValueValidator triggersValidator = DivTextDefaults.TRANSITION_TRIGGERS_VALIDATOR;
      // transition_triggers is a list of plain values. It passes a converter and a list validator
      // instead of a resolver/parser pair, and has no default.
      List transitionTriggers = JsonFieldResolver.resolveOptionalList(context, template.templateProperty61, data, "transition_triggers", triggerConverter, triggersValidator);
      TypeHelper truncateHelper = DivTextDefaults.TRUNCATE_TYPE_HELPER;
      // truncate converts through PositionMark.LAST_BOUND and falls back to DEFAULT_TRUNCATE.
      TruncateConverter truncateConverter = PositionMark.LAST_BOUND;
      Expression defaultTruncate = DivTextDefaults.DEFAULT_TRUNCATE;
      Expression resolvedTruncate = JsonFieldResolver.resolveOptionalExpression(context, template.templateProperty62, data, "truncate",
              truncateHelper, truncateConverter, defaultTruncate);
      Expression truncate = resolvedTruncate == null ? defaultTruncate : resolvedTruncate;
      TypeHelper underlineHelper = DivTextDefaults.UNDERLINE_TYPE_HELPER;
      Expression defaultUnderline = DivTextDefaults.DEFAULT_UNDERLINE;
      Expression resolvedUnderline = JsonFieldResolver.resolveOptionalExpression(context, template.templateProperty63, data, "underline",
              underlineHelper, lineStyleConverter, defaultUnderline);
      Expression underline = resolvedUnderline == null ? defaultUnderline : resolvedUnderline;
      // variable_triggers and variables each use their own resolver/parser and have no fallback.
      List variableTriggers = JsonFieldResolver.resolveOptionalList(context, template.templateProperty64, data, "variable_triggers", components.variableTriggerResolver,
              components.variableTriggerParser);
      List variables = JsonFieldResolver.resolveOptionalList(context, template.templateProperty65, data, "variables", components.variableTemplateResolver,
              components.variableParser);
      TypeHelper visibilityHelper = DivTextDefaults.VISIBILITY_TYPE_HELPER;
      PropertyNames visibilityConverter = Visibility.CONVERTER;
      Expression defaultVisibility = DivTextDefaults.DEFAULT_VISIBILITY;
      Expression resolvedVisibility = JsonFieldResolver.resolveOptionalExpression(context, template.templateProperty66, data, "visibility",
              visibilityHelper, visibilityConverter, defaultVisibility);
      // visibility is written like font_size: a non-null result is kept, otherwise
      // DEFAULT_VISIBILITY is used.
      Expression visibility_enum = resolvedVisibility != null ? resolvedVisibility : defaultVisibility;
      // visibility_action and visibility_actions share one resolver/parser: the first yields a
      // single ActionModel, the second a list.
      ActionModel visibilityAction = (ActionModel) JsonFieldResolver.resolveOptional(context, template.templateProperty67, data, "visibility_action", components.visibilityActionResolver,
              components.visibilityActionParser);
      List visibilityActions = JsonFieldResolver.resolveOptionalList(context, template.templateProperty68, data, "visibility_actions", components.visibilityActionResolver,
              components.visibilityActionParser);
      SizeSpec resolvedWidth = (SizeSpec) JsonFieldResolver.resolveOptional(context, template.templateProperty69, data, "width", components.sizeResolver, components.sizeParser);
      SizeSpec width = resolvedWidth == null ? DivTextDefaults.DEFAULT_WIDTH : resolvedWidth;

      // The sixty-nine arguments follow the order in which the properties were resolved. They are
      // positional, and many neighbours share the type Expression or List, so a reordering would
      // still compile but bind values to the wrong constructor parameters.
      return new TextComponentData(
              accessibility,
              action,
              animation,
              actions,
              alignmentHorizontal,
              alignmentVertical,
              alpha,
              animators,
              autoEllipsize,
              background,
              border,
              captureFocus,
              columnSpan,
              disappearActions,
              doubletapActions,
              ellipsis,
              extensions,
              focus,
              focusedTextColor,
              fontFamily,
              fontFeatureSettings,
              fontSize,
              fontSizeUnit,
              fontVariationSettings,
              fontWeight,
              fontWeightValue,
              functions,
              height,
              hoverEndActions,
              hoverStartActions,
              id,
              images,
              layoutProvider,
              letterSpacing,
              lineHeight,
              longtapActions,
              margins,
              maxLines,
              minHiddenLines,
              paddings,
              pressEndActions,
              pressStartActions,
              ranges,
              reuseId,
              rowSpan,
              selectable,
              selectedActions,
              strike,
              text,
              textAlignmentHorizontal,
              textAlignmentVertical,
              textColor,
              textGradient,
              textShadow,
              tighten_width,
              tooltips,
              transform,
              transitionChange,
              transitionIn,
              transitionOut,
              transitionTriggers,
              truncate,
              underline,
              variableTriggers,
              variables,
              visibility_enum,
              visibilityAction,
              visibilityActions,
              width
      );
   }
}
