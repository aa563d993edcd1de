package com.zaldavik.drama

/** One registration of [LoaderRegistry]: the model and data classes a [factory] loads between. */
class LoaderEntry(
    @JvmField val modelClass: Class<*>,
    @JvmField val dataClass: Class<*>,
    @JvmField val factory: Converter2,
)
