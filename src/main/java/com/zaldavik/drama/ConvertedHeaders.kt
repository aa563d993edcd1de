package com.zaldavik.drama

/** Headers decoded into a read-only copy ([ReflectionUtils.convertHeaders]). */
internal class ConvertedHeaders(values: Map<String, List<String>>) : StringMultiMap(values), HeaderContainer
