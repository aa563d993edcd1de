package com.zaldavik.drama

/** The attributes a [Pipeline] keeps; it makes one as it is built. */
class PipelineAttributes
