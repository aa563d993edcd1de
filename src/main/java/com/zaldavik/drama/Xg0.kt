package com.zaldavik.drama

/** A colour paint of the SVG style bag ([AdExtras]); [Z2Z] is the one its default style sets. */
class Xg0 : Dh0() {
    companion object {
        @JvmField
        val Z2Z = Xg0()
    }
}
