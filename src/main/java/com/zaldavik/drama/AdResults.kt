package com.zaldavik.drama

/** What became of a shown or loaded ad: the ad callbacks' results are [ActivityAdState]. */
typealias AdResults = ActivityAdState
