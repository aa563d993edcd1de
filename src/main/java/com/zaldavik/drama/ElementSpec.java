/*
 * Read-only contract for one layout element's properties. Scalar settings such as alignment,
 * alpha, visibility, spans and reuse id come back as Expression objects for later evaluation.
 * Collections such as actions, tooltips, variables and backgrounds come back as untyped Lists.
 */
package com.zaldavik.drama;

import com.yandex.div.json.expressions.Expression;

import java.util.List;

abstract public interface ElementSpec {
    List getAnimators();

    Expression getAlignmentHorizontal();

    TextStyleRef getTransitionIn();

    List getDisappearActions();

    Expression getAlignmentVertical();

    ActionModel getVisibilityAction();

    Accessibility getAccessibility();

    List getFunctions();

    StyleData getBorder();

    List getSelectedActions();

    List getTooltips();

    List getBackground();

    List getExtensions();

    SizeSpec getHeight();

    /**
     * Unlike most scalar getters here, the id is a plain String rather than an Expression.
     */
    String getId();

    Expression getVisibility();

    SizeSpec getWidth();

    List getTransitionTriggers();

    Expression getAlpha();

    Expression getColumnSpan();

    Expression getRowSpan();

    FocusData getFocus();

    MarginsData getMargins();

    Expression getReuseId();

    LayoutProviderData getLayoutProvider();

    List getVariables();

    TextStyleRef getTransitionOut();

    List getVariableTriggers();

    RangeValue getTransform();

    List getVisibilityActions();

    MarginsData getPaddings();

    TransitionChange getTransitionChange();
}
