package com.zaldavik.drama

/** The step of an ad load that an analytics event reports; [code] is the number it carries. */
enum class LoadStage(@JvmField val code: Int) {
    REQUEST(0),
}
