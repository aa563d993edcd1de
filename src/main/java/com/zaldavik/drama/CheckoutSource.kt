package com.zaldavik.drama

/** Where a checkout came from: the player or the front page ad ([AdPosition]). */
typealias CheckoutSource = AdPosition
