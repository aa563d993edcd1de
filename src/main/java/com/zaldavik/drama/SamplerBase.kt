package com.zaldavik.drama

/** The base of the app's drama samplers; [kind] is the sampler's role ([SeedSampler] is 4). */
open class SamplerBase(@JvmField val kind: Int)
