package com.zaldavik.drama

/** Receives the result of a share dialog ([CommonUtils.handleShareActivityResult] reports it through the app events instead). */
interface ShareResultHandler
