package com.zaldavik.drama

/** Headers decoded into a read-only copy ([ReflectionUtils.convertHeaders]). */
internal class ConvertedHeaders(values: Map<String, List<String>>) : StringMultiMap(values), HeaderContainer {
    /** Headers from the map a builder keeps its values in. */
    @Suppress("UNCHECKED_CAST")
    constructor(data: Any?) : this(data as Map<String, List<String>>)
}
