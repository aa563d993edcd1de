package com.zaldavik.drama

/** One side of an image request's size ([Size2]): a pixel count ([PixelSize]) or [UnspecifiedDimension]. */
abstract class Dimension
