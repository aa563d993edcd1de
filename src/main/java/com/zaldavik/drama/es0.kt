package com.zaldavik.drama

/** The clip box of the SVG style bag ([AdExtras.boxType]). */
class es0
