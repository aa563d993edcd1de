/*
 * Holds a shared TypeHelper for AnimationCommand, built from the first enum constant and
 * EnumConverter.animationCommandChecker.
 */
package com.zaldavik.drama;

import com.yandex.div.internal.parser.TypeHelper;

import kotlin.collections.ArraysKt;

public abstract class TypeHelpers {
    public static final TypeHelper TYPE_HELPER = TypeHelper.Companion.from(ArraysKt.first(AnimationCommand.values()), EnumConverter.animationCommandChecker);
}
