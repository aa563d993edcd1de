package com.zaldavik.drama

/**
 * A recommended drama as [WidgetRenderer] reads it ([SeedSampler.sample]): its id ([track]), cover ([id]), title
 * ([isFirstFetch]) and description ([poolSize]), under the names its caller gives them.
 */
class DramaSample(
    @JvmField val track: String,
    @JvmField val id: String,
    @JvmField val isFirstFetch: String,
    @JvmField val poolSize: String,
)
