package com.zaldavik.drama

/** An episode's stored play position (ms) and when it was stored (epoch ms). */
data class SavedProgress(val position: Long, val savedAt: Long)
