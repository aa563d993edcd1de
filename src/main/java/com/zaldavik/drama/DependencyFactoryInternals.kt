// Kinds 21 and 22 of DependencyFactory moved here unchanged, out of the build: they call kotlinx-serialization's
// internal createAnnotatedEnumSerializer (kotlinc: internal), which no public API reaches. Nothing builds these kinds.
package com.zaldavik.drama

import kotlinx.serialization.internal.createAnnotatedEnumSerializer

class DependencyFactoryInternals(@JvmField val factoryId: Int) : () -> Any? {
    override fun invoke(): Any? {
        return when (factoryId) {
            21 -> createAnnotatedEnumSerializer(
                "com.moloco.sdk.internal.ortb.model.VerticalAlignment",
                com.moloco.sdk.internal.ortb.model.zz5zz.values(),
                arrayOf("top", "center", "bottom"),
                arrayOf<Array<Annotation>?>(null, null, null)
            )
            22 -> createAnnotatedEnumSerializer(
                "com.moloco.sdk.internal.ortb.model.HorizontalAlignment",
                com.moloco.sdk.internal.ortb.model.Z2z.values(),
                arrayOf("start", "center", "end", "left", "right"),
                arrayOf<Array<Annotation>?>(null, null, null, null, null)
            )
            else -> null
        }
    }
}
