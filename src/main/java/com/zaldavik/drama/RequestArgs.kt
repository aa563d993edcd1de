package com.zaldavik.drama

/** The two parameters of a signed content query ([DramaShareAdCallbacks.result]). */
data class RequestArgs(val primary: String, val secondary: String)
