package com.zaldavik.drama

/** [RecyclerFragmentCallbacks] under the name the recommended-drama card and [RecyclerImageFader] use. */
typealias AdjustHelper = RecyclerFragmentCallbacks
