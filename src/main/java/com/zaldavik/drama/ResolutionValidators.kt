package com.zaldavik.drama

/** The checks of a video resolution's sides ([ResolutionParser]): both must be above 0. */
object ResolutionValidators {
    @JvmField
    val heightValidator = ExpressionDefaults.positiveValidator

    @JvmField
    val widthValidator = ExpressionDefaults.positiveValidator
}
