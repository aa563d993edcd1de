package com.zaldavik.drama

/** The stored drama this widget key names, or null. */
suspend fun String.toMediaResource(): DramaSummary? = AppContextProvider.getRepository().findFirst(this)
