package com.zaldavik.drama

/** The stored user name, read as a function. */
fun SessionPrefs.getUserName(): String = userName
