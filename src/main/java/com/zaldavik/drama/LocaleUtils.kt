package com.zaldavik.drama

/** The locale helpers go by both names; their body is CurrentUserId. */
typealias LocaleUtils = CurrentUserId
