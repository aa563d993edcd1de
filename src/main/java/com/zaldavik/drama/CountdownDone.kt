package com.zaldavik.drama

/** The finished state of [CountdownViewModel]'s countdown. */
object CountdownDone
