package com.zaldavik.drama

/** A named phase of a pipeline; pipelines tell their phases apart by identity. */
class PhaseName @JvmOverloads constructor(@JvmField var name: String? = null) {
    override fun toString(): String = "Phase('$name')"
}
