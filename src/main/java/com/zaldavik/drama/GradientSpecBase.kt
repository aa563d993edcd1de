package com.zaldavik.drama

/** A gradient of an SVG document ([LinearGradientSpec]); [getTypeName] is its element's name. */
abstract class GradientSpecBase {
    abstract fun getTypeName(): String
}
