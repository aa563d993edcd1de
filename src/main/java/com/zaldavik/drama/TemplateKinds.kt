package com.zaldavik.drama

import com.yandex.div.json.JsonTemplate

// The bases of templates and values that come in kinds, each kind wrapping the model of that kind.

/**
 * A scroll destination's template: its kinds "offset" [ValueHolder9], "index" [IndexRange], "start" [DelegatingNode] and
 * "end" [EndRange] ([RangeSerializer]).
 */
abstract class AbstractValueHolder : JsonTemplate<Any> {
    /** The template of the kind. */
    fun getValue(): Any? = when (this) {
        is ValueHolder9 -> item
        is IndexRange -> template
        is DelegatingNode -> delegate
        is EndRange -> value
        else -> null
    }
}

/** An appearance transition's template: [ValueHolder7], [TransitionHolder] and [DelegateWrapper] wrap its kinds. */
abstract class BaseValueHolder : JsonTemplate<Any>

/** A value that comes in kinds: its fixed kind is [TemplateHolder3]. */
abstract class AbstractTemplateHolder

/** A template that comes in kinds: [SourceHolder] wraps an [AnimationSetTemplate]. */
abstract class SourceContainer : JsonTemplate<Any>

/** A stroke style's template: its solid kind is [ModelWrapper]. */
abstract class ModelBase : JsonTemplate<Any>
