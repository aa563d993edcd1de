package com.zaldavik.drama

/** The options of an image load ([SemaphoreLimiter], BitmapLoadTask); its callers only pass it on. */
class LoadOptions
