// Mapper's model-loader factory role, moved here unchanged out of the build: it hands the tree's copy of
// Glide's byte-array model loader (MultiTypeModelLoader over the copied fetchers, LoadPriority, LoadCallback2,
// StreamDataFetcher: Glide internals that no file declares in full) to the copy of Glide's loader registry.
// Nothing in the app builds a registry that asks a Converter2 for its loader; Mapper keeps its converter role.
package com.zaldavik.drama

private class MapperInternals : Converter2 {
    override fun build(fetcherFactory: LoaderRegistry): Loader3 {
        return MultiTypeModelLoader(SdkHelper(), 0)
    }
}
