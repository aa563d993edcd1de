package com.zaldavik.drama

import com.yandex.div.data.Hashable

/** The model [ProviderHolder3] holds; no line reads a member of it but its hash. */
class DataProvider : Hashable {
    override fun hash(): Int = DataProvider::class.hashCode()
}
