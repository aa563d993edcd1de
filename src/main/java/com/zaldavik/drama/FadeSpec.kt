package com.zaldavik.drama

import com.yandex.div.json.expressions.Expression

/** A fade transition: the [alpha] it starts from, its [duration], [interpolator] and [startDelay] (AnimationTemplateResolver). */
class FadeSpec(
    @JvmField val alpha: Expression<Double>,
    @JvmField val duration: Expression<Long>,
    @JvmField val interpolator: Expression<EasingType>,
    @JvmField val startDelay: Expression<Long>,
)
