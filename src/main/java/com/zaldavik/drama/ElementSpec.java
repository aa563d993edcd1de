package com.zaldavik.drama;

import com.yandex.div.json.expressions.Expression;

import java.util.List;

abstract public interface ElementSpec {
    List getAnimators();

    Expression getAlignmentHorizontal();

    TransitionData getTransitionIn();

    List getDisappearActions();

    Expression getAlignmentVertical();

    ActionModel getVisibilityAction();

    AccessibilityData getAccessibility();

    List getFunctions();

    StyleData getBorder();

    List getSelectedActions();

    List getTooltips();

    List getBackground();

    List getExtensions();

    SizeSpec getHeight();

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

    TransitionData getTransitionOut();

    List getVariableTriggers();

    TransformData getTransform();

    List getVisibilityActions();

    MarginsData getPaddings();

    TransitionChange getTransitionChange();
}
