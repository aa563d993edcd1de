package com.zaldavik.drama

/** The default preloading levels of PagingSettings: the state's and the configured type's, both full. */
enum class DefaultLevels(@JvmField val value: Int) {
    STATE(NetState.FULL.value),
    TYPE(NetType.FULL.value),
}
