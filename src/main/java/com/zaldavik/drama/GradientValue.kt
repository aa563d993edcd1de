package com.zaldavik.drama

/** One coordinate of a gradient's geometry (LinearGradientSpec's start and end points). */
class GradientValue
