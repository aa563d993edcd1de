package com.zaldavik.drama

// A filter over the fields the reflection helpers walk.
interface FieldFilter {
    fun matches(g: FieldInfo): Boolean
}
