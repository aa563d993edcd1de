package com.zaldavik.drama

/** A paint of the SVG style bag ([AdExtras]: its fill, stroke and stop paints). */
open class Dh0
