package com.zaldavik.drama

/** The request a connection is made for (ProcessTraceHelper.invokeWithConnectTimeout reads its url and attributes). */
typealias PreloadSession = AdResponse2
