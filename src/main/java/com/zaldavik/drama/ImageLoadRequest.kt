package com.zaldavik.drama

/** The image request a [LifecycleRequestTarget] runs for its view. */
class ImageLoadRequest
