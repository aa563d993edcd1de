package com.zaldavik.drama

/** A registered factory of model loaders: the registry builds its loader when a model asks for one. */
interface Converter2 {
    fun build(registry: LoaderRegistry): Loader3
}
