package com.zaldavik.drama

import com.yandex.div.data.EntityTemplate

/**
 * A background as a template names it: a gradient ([WrappedGradientHolder]) or a radial gradient
 * ([TargetWrapper]); read and written by [BackgroundJsonConverter]. Abstract rather than sealed, as
 * several variants are Java classes.
 */
abstract class BaseValue : EntityTemplate<Any>

class WrappedGradientHolder(@JvmField val value: VariantPayload) : BaseValue()
