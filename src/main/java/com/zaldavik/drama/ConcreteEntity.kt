package com.zaldavik.drama

/** The gradient of a text: linear (type "gradient"). */
class ConcreteEntityA(@JvmField val content: VariantPayload) : HashedJsonEntity()

/** The gradient of a text: radial (type "radial_gradient"). */
class ConcreteEntityB(@JvmField val content: RadialGradient) : HashedJsonEntity()
