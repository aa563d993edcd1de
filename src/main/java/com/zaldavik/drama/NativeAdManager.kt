package com.zaldavik.drama

/** The native ad manager goes by both names; its body is AdConfig2. */
typealias NativeAdManager = AdConfig2
