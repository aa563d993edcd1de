package com.zaldavik.drama

/** State of a channel or stream once it is closed (or of one that holds a pending error). */
interface CloseState
